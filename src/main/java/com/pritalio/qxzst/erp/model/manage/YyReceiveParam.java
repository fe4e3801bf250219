/*
 * Carries a mobile value, a plate number, a vin and an appointment id for one request; the same
 * three string fields also appear in OwnerCarApplyResult, and appointId is a boxed Integer that
 * reads null when omitted.
 */
package com.pritalio.qxzst.erp.model.manage;

public class YyReceiveParam {
    private String mobile;
    private String plateNo;
    private Integer appointId;
    private String vin;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public Integer getAppointId() {
        return appointId;
    }

    public void setAppointId(Integer appointId) {
        this.appointId = appointId;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
