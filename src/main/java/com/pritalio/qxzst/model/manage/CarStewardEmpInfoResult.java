/*
 * Data holder for one employee row with id, name and owner count, accessed only through its
 * getters and setters.
 */
package com.pritalio.qxzst.model.manage;

/**
 * A service adviser (car steward) and how many clients he looks after.
 */
public class CarStewardEmpInfoResult {

    /**
     * Fields are boxed, so any of them may be null, and unboxing a null into int throws
     * NullPointerException.
     */
    private Integer empId;

    private String empName;

    private Integer ownerNum;

    public Integer getEmpId() {
        return empId;
    }

    public void setEmpId(Integer empId) {
        this.empId = empId;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public Integer getOwnerNum() {
        return ownerNum;
    }

    public void setOwnerNum(Integer ownerNum) {
        this.ownerNum = ownerNum;
    }
}
