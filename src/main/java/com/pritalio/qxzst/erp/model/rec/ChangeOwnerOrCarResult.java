/*
 * Bundles one owner's base info with a list of that owner's cars and a message. It serves as the
 * result of changing an owner or a car.
 */
package com.pritalio.qxzst.erp.model.rec;

import java.util.List;

public class ChangeOwnerOrCarResult {

    /** 车主 */
    private OwnerBaseInfoResult owner;
    /** 车辆 */
    private List<CarBaseInfoResult> cars;
    /**
     * msg is null until set, and no accessor supplies a default.
     */
    private String msg;

    public OwnerBaseInfoResult getOwner() {
        return owner;
    }

    public void setOwner(OwnerBaseInfoResult owner) {
        this.owner = owner;
    }

    public List<CarBaseInfoResult> getCars() {
        return cars;
    }

    /**
     * The list is stored by reference and may be null or empty. Later changes to the caller's list
     * show through getCars.
     */
    public void setCars(List<CarBaseInfoResult> cars) {
        this.cars = cars;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
