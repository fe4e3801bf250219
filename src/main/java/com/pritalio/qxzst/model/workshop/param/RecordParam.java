/*
 * Input bean with a nullable Integer fuel and a free-text remark. Neither value is checked or
 * given a default here.
 */
package com.pritalio.qxzst.model.workshop.param;

public class RecordParam {


    private Integer fuel;

    private String remark;

    public Integer getFuel() {
        return fuel;
    }

    public String getRemark() {
        return remark;
    }

    public void setFuel(Integer fuel) {
        this.fuel = fuel;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
