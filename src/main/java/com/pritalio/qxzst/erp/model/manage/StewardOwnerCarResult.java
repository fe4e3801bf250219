/*
 * Carries one vehicle owner's car record: owner and car identifiers, plate and frame numbers,
 * contact details, series name, insurance expiry times, last inspection time and bind time. Each
 * field is a plain getter and setter pair with no checks or conversion.
 */
package com.pritalio.qxzst.erp.model.manage;

public class StewardOwnerCarResult {
    // 车辆业主ID
    private int ownerId;

    /**
     * ownerId is a primitive int, so an unset owner reads as 0 rather than null.
     */
    public int getOwnerId() {
        return ownerId;
    }
    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    // 车辆交强险到期时间
    private Long compInsurExpireTime;

    /**
     * The time fields are boxed Long, so a missing expiry or inspection time stays null; unboxing
     * one to long without a check throws NullPointerException.
     */
    public Long getCompInsurExpireTime() {
        return compInsurExpireTime;
    }

    public void setCompInsurExpireTime(Long compInsurExpireTime) {
        this.compInsurExpireTime = compInsurExpireTime;
    }

    // 车辆商业险到期时间
    private Long commInsurExpireTime;

    public Long getCommInsurExpireTime() {
        return commInsurExpireTime;
    }

    public void setCommInsurExpireTime(Long commInsurExpireTime) {
        this.commInsurExpireTime = commInsurExpireTime;
    }

    // 车系名称
    private String serialName;

    public String getSerialName() {
        return serialName;

    }

    public void setSerialName(String serialName){
        this.serialName = serialName;
    }

    // 最近检车时间
    private Long checkTime;

    public Long getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(Long checkTime) {
        this.checkTime = checkTime;
    }

    // 车辆id
    private String carUuid;

    /**
     * The car id is a String while ownerId is an int, so the two ids are not interchangeable.
     */
    public String getCarUuid() {
        return carUuid;
    }

    public void setCarUuid(String carUuid) {
        this.carUuid = carUuid;
    }

    // 车牌号
    private String plateNo;

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    // 车架号
    private String vin;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    // 车主手机号
    private String mobile;

    /**
     * Stored as given, with no format check.
     */
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile){
        this.mobile = mobile;
    }

    // 车主姓名
    private String ownerName;

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    // 头像
    private String avatarId;

    public String getAvatarId() {
        return avatarId;
    }

    public void setAvatarId(String avatarId) {
        this.avatarId = avatarId;
    }

    // 管家与车主在一起关系绑定的时间点;
    private Long bindTime;

    /**
     * Null until set; like the other time fields, nothing here fixes its unit or checks it against
     * the other timestamps.
     */
    public Long getBindTime() {
        return bindTime;
    }

    public void setBindTime(Long bindTime) {
        this.bindTime = bindTime;
    }
}
