/*
 * Holds one reminder record for a car: who owns it, its adviser, the reminder type and content,
 * when it was recorded, and, once handled, who handled it, when and with what note. Every numeric
 * field is boxed, so any value missing from the source stays null. All accessors are plain getters
 * and setters with no defaulting.
 */
package com.pritalio.qxzst.erp.model;

public class RemindRecordResult {
    /**
     * 车品牌id
     */
    private Integer brandId;
    /**
     * 提醒消息id
     */
    private String uuid;
    /**
     * 门店id
     */
    private Integer shopId;
    /**
     * 提醒类型编码
     */
    private String remaindTypeCode;
    /**
     * 服务顾问
     */
    private String stewardName;
    /**
     * 服务顾问id
     */
    private String stewardId;
    /**
     * 车牌号
     */
    private String plateNo;
    /**
     * 车成员id
     */
    private String carUuid;
    /**
     * 车主名称
     */
    private String ownerName;
    /**
     * 车主id
     */
    private Integer ownerId;
    /**
     * 车主电话
     */
    private String mobile;
    /**
     * 提醒对象类型名称
     */
    private String remaindTypeContent;
    /**
     * 有效期天数
     */
    private Integer expiredDays;
    /**
     * 提醒内容
     */
    private String remaindContent;
    /**
     * 提醒时间
     */
    private Long recordTime;
    /**
     * 处理时间
     */
    private Long dealTime;
    /**
     * 处理人id
     */
    private Integer dealEmpId;
    /**
     * 处理人名称
     */
    private String dealEmpName;
    /**
     * 处理内容
     */
    private String dealMemo;
    /**
     * 状态  1：待处理  2：已处理
     */
    private Integer status;
    /**
     * Has no description; it is only stored and returned.
     */
    private String staName;

    /**
     * The brand id getter and setter come first; all the other setters follow after the full block
     * of getters.
     */
    public Integer getBrandId() {
        return brandId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Like every Integer getter here, this returns null when the value is unset. Unboxing it into
     * an int throws NullPointerException, so check for null first.
     */
    public Integer getShopId() {
        return shopId;
    }

    public String getRemaindTypeCode() {
        return remaindTypeCode;
    }

    public String getStewardName() {
        return stewardName;
    }

    /**
     * The adviser id is stored as a String, while the owner and handler ids are Integers; compare
     * them with the matching type.
     */
    public String getStewardId() {
        return stewardId;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public String getCarUuid() {
        return carUuid;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public Integer getOwnerId() {
        return ownerId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRemaindTypeContent() {
        return remaindTypeContent;
    }

    /**
     * A null result means the value was never set, not that zero days remain.
     */
    public Integer getExpiredDays() {
        return expiredDays;
    }

    public String getRemaindContent() {
        return remaindContent;
    }

    /**
     * The time is a boxed Long with no unit conversion here; it stays null until set.
     */
    public Long getRecordTime() {
        return recordTime;
    }

    /**
     * The handling time, handler id, handler name and memo are only meaningful once the record has
     * been handled; before that they are normally null.
     */
    public Long getDealTime() {
        return dealTime;
    }

    public Integer getDealEmpId() {
        return dealEmpId;
    }

    public String getDealEmpName() {
        return dealEmpName;
    }

    public String getDealMemo() {
        return dealMemo;
    }

    /**
     * The status is a boxed Integer, so compare it with equals, not ==; for example,
     * status.equals(2) tests for handled.
     */
    public Integer getStatus() {
        return status;
    }

    public String getStaName() {
        return staName;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public void setRemaindTypeCode(String remaindTypeCode) {
        this.remaindTypeCode = remaindTypeCode;
    }

    public void setStewardName(String stewardName) {
        this.stewardName = stewardName;
    }

    public void setStewardId(String stewardId) {
        this.stewardId = stewardId;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public void setCarUuid(String carUuid) {
        this.carUuid = carUuid;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setOwnerId(Integer ownerId) {
        this.ownerId = ownerId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRemaindTypeContent(String remaindTypeContent) {
        this.remaindTypeContent = remaindTypeContent;
    }

    public void setExpiredDays(Integer expiredDays) {
        this.expiredDays = expiredDays;
    }

    public void setRemaindContent(String remaindContent) {
        this.remaindContent = remaindContent;
    }

    public void setRecordTime(Long recordTime) {
        this.recordTime = recordTime;
    }

    public void setDealTime(Long dealTime) {
        this.dealTime = dealTime;
    }

    public void setDealEmpId(Integer dealEmpId) {
        this.dealEmpId = dealEmpId;
    }

    public void setDealEmpName(String dealEmpName) {
        this.dealEmpName = dealEmpName;
    }

    public void setDealMemo(String dealMemo) {
        this.dealMemo = dealMemo;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStaName(String staName) {
        this.staName = staName;
    }
}
