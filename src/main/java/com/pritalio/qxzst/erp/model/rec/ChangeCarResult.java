/*
 * Holds the outcome of swapping cars: the new car's and the old car's base info plus a message
 * string. All three fields are plain references, null until set.
 */
package com.pritalio.qxzst.erp.model.rec;

/**
 * 换车返回实体
 */
public class ChangeCarResult {
    /** 新车对象 */
    private CarBaseInfoResult newCar;
    /** 旧车对象 */
    private CarBaseInfoResult oldCar;
    /**
     * msg is a free-text message. It is stored and returned unchanged, with no null default.
     */
    private String msg;

    public CarBaseInfoResult getNewCar() {
        return newCar;
    }

    public void setNewCar(CarBaseInfoResult newCar) {
        this.newCar = newCar;
    }

    public CarBaseInfoResult getOldCar() {
        return oldCar;
    }

    public void setOldCar(CarBaseInfoResult oldCar) {
        this.oldCar = oldCar;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
