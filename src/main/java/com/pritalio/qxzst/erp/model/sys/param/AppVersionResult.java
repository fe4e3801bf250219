/*
 * Bean for an app version answer: a numeric version number, a name, a remark and an Integer
 * isMust, all null until set and carried without logic.
 */
package com.pritalio.qxzst.erp.model.sys.param;

public class AppVersionResult {
    private Integer number;
    private String remark;
    private String name;
    /**
     * Integer rather than boolean, so it can be null and callers test its value themselves.
     */
    private Integer isMust;

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getIsMust() {
        return isMust;
    }

    public void setIsMust(Integer isMust) {
        this.isMust = isMust;
    }
}
