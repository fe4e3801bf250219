/*
 * Holds one application record for display: a mobile value, a plate number, a vin, an id, a
 * creation time, a name and a reject reason. Each value sits in a boxed or reference field and is
 * returned exactly as stored, so fields never set read as null.
 */
package com.pritalio.qxzst.erp.model.manage;

public class OwnerCarApplyResult {
    private String mobile;
    private String plateNo;
    private String vin;
    private Integer id;
    private Long createTime;
    private String name;
    /**
     * Stays null unless its setter fills it; nothing here ties it to any status field.
     */
    private String rejectReason;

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

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }
}
