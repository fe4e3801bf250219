/*
 * Bean linking an employee, by id and name, to an Integer ratio, all stored as given through plain
 * getters and setters with no range check.
 */
package com.pritalio.qxzst.erp.model.workshop;

public class EmpRatio {
    private Integer ratio;
    private String empName;
    private Integer empId;

    public Integer getRatio() {
        return ratio;
    }

    public void setRatio(Integer ratio) {
        this.ratio = ratio;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public Integer getEmpId() {
        return empId;
    }

    public void setEmpId(Integer empId) {
        this.empId = empId;
    }
}
