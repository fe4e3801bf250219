/*
 * Carries an empId with a mobile value and three password strings for one request: newPsw, oldPsw
 * and password are separate fields, and nothing here compares them or checks their length.
 */
package com.pritalio.qxzst.erp.model.manage.param;

public class SpEmpPswParam {
    private String newPsw;
    private String oldPsw;
    private String mobile;
    private String password;
    /**
     * A boxed Integer, so a request without it reads as null rather than zero.
     */
    private Integer empId;

    public String getNewPsw() {
        return newPsw;
    }

    public void setNewPsw(String newPsw) {
        this.newPsw = newPsw;
    }

    public String getOldPsw() {
        return oldPsw;
    }

    public void setOldPsw(String oldPsw) {
        this.oldPsw = oldPsw;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Integer getEmpId() {
        return empId;
    }

    public void setEmpId(Integer empId) {
        this.empId = empId;
    }
}
