/*
 * Holds one remark entry for display: an id, the remark text, an empName and a pic string, each
 * returned exactly as set and null until set.
 */
package com.pritalio.qxzst.erp.model.jiadao;

public class SpOrderRemarkAdviseResult {
    private String pic;
    private Integer id;
    private String remark;
    private String empName;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }
}
