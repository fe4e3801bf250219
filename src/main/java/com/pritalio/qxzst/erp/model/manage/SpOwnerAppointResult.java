/*
 * Holds one appointment row as plain mutable state: each private field is filled through its
 * setter and read back through its getter, and the methods share nothing beyond those fields. No
 * call order is required, but reading a field before setting it gives that field's default.
 */
package com.pritalio.qxzst.erp.model.manage;

/**
 * Base appointment row, extended by SpOwnerAppointAuditResult. AppointAuditResult pages hold this
 * type directly.
 */
public class SpOwnerAppointResult {
    /**
     * The id fields are boxed Integer and stay null until set, so check them before unboxing or
     * comparing with ==.
     */
    private Integer id;
    private Integer brandId;
    private Integer auditorId;
    /**
     * The setters store contact and vehicle strings as given, with no trimming, format check or
     * null check.
     */
    private String mobile;
    private String plateNo;
    private String vin;
    private String refuseReason;
    private String remark;
    private String staName;
    private String address;
    /**
     * startTime, endTime, createTime and auditTime are primitive long, so an unset time reads 0.
     * The receiveTime added in the subclass is a boxed Long and reads null instead.
     */
    private long startTime;
    private long endTime;
    private long createTime;
    private String auditorName;
    private long auditTime;
    /**
     * isDoorToDoor is a boxed Integer and stays null unless set, so check it before unboxing.
     */
    private Integer isDoorToDoor;
    private String brandName;
    /**
     * name, staName and auditorName are independent strings. Setting one leaves the others
     * untouched.
     */
    private String name;
    public String getAddress() {
        return address;
    }
    /**
     * Returns 0 when setAuditTime was never called, so an unaudited row cannot be told apart from
     * one audited at time 0.
     */
    public long getAuditTime() {
        return auditTime;
    }
    public Integer getAuditorId() {
        return auditorId;
    }
    public String getAuditorName() {
        return auditorName;
    }
    public Integer getBrandId() {
        return brandId;
    }
    public String getBrandName() {
        return brandName;
    }
    public long getCreateTime() {
        return createTime;
    }
    public long getEndTime() {
        return endTime;
    }
    public Integer getId() {
        return id;
    }
    public Integer getIsDoorToDoor() {
        return isDoorToDoor;
    }
    public String getMobile() {
        return mobile;
    }
    public String getName() {
        return name;
    }
    public String getPlateNo() {
        return plateNo;
    }
    public String getRefuseReason() {
        return refuseReason;
    }
    public String getRemark() {
        return remark;
    }
    public String getStaName() {
        return staName;
    }
    public long getStartTime() {
        return startTime;
    }

    public String getVin() {
        return vin;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Stores any long without checking it against createTime.
     */
    public void setAuditTime(long auditTime) {
        this.auditTime = auditTime;
    }
    public void setAuditorId(Integer auditorId) {
        this.auditorId = auditorId;
    }
    public void setAuditorName(String auditorName) {
        this.auditorName = auditorName;
    }
    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
    /**
     * Stores the value without comparing it to startTime, so startTime 100 with endTime 50 is kept
     * as is.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Stores any Integer, null included, with no range check on the value.
     */
    public void setIsDoorToDoor(Integer isDoorToDoor) {
        this.isDoorToDoor = isDoorToDoor;
    }
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }
    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }
    public void setStaName(String staName) {
        this.staName = staName;
    }
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Declared after the other accessors but is an ordinary private field, null until setModelName
     * runs, and subclasses reach it only through these two methods.
     */
    private String modelName;

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }
}
