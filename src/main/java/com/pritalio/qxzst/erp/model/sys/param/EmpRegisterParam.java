/*
 * Two-field bean carrying a mobile number and a password for registration, with plain getters and
 * setters and no checks.
 */
package com.pritalio.qxzst.erp.model.sys.param;

public class EmpRegisterParam {
    private String mobile;
    private String password;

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
}
