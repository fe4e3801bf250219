/*
 * Pairs a car's uuid and plate number with a ChangeCarResult and an int status, so a car change
 * can be reported per car.
 */
package com.pritalio.qxzst.erp.model.rec;

public class ChangeCarMegerResult {

    private String carUuid;
    private String plateNo;
    private ChangeCarResult result;
    /**
     * A primitive int with no initial value, so status is 0 until setStatus is called. It can
     * never be null.
     */
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCarUuid() {
        return carUuid;
    }

    public void setCarUuid(String carUuid) {
        this.carUuid = carUuid;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    /**
     * result is a nested object that may be null. It is returned by reference, not copied.
     */
    public ChangeCarResult getResult() {
        return result;
    }

    public void setResult(ChangeCarResult result) {
        this.result = result;
    }
}
