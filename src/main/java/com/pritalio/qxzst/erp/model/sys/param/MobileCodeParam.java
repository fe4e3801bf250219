/*
 * Bean pairing a mobile number with a code, plus an Integer use and a String debug passed along as
 * they are, with only getters and setters.
 */
package com.pritalio.qxzst.erp.model.sys.param;

public class MobileCodeParam {
    private String code;
    private String mobile;
    private Integer use;
    private String debug;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Integer getUse() {
        return use;
    }

    public void setUse(Integer use) {
        this.use = use;
    }

    public String getDebug() {
        return debug;
    }

    public void setDebug(String debug) {
        this.debug = debug;
    }
}
