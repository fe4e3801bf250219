/*
 * Holds two request values: a fuel amount as a boxed Integer, which is null when absent, and a
 * free-text remark, each with a plain getter and setter.
 */
package com.pritalio.qxzst.erp.model.workshop.param;

public class RecordParam {

    /**
     * 燃油油量
     */
    private Integer fuel;

    /**
     * 备注
     */
    private String remark;

    public Integer getFuel() {
        return fuel;
    }

    public void setFuel(Integer fuel) {
        this.fuel = fuel;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
