/*
 * Carries one vehicle order together with its owner, counts, money totals and visit history as a
 * bean. Many getters turn a null field into zero, so callers can do arithmetic on those values
 * without null checks. Other getters return the stored value unchanged and may return null. total
 * starts as BigDecimal.ZERO rather than null, and lastSatisfaction is a primitive that starts at
 * 0.0.
 */
package com.pritalio.qxzst.erp.model.rec;

import java.math.BigDecimal;

public class CarOrderResult {

    private String uuid;
    private String carUuid;
    private String carBrand;
    private String plateNo;
    private Integer ownerId;
    private String ownerName;
    private String ownerMobile;
    private Integer mileage;
    private Integer dailyMileage;
    private String trouble;
    private String troubleVoice;
    private Integer status;
    private Long estimateTime;
    private Integer itemAmount;
    private Integer addItemAmount;
    private Integer partInquiryAmount;
    /**
     * total starts at BigDecimal.ZERO, so getTotal returns zero on a new object. getTotal has no
     * null fallback, so after setTotal(null) it returns null.
     */
    private BigDecimal total = BigDecimal.ZERO;
    private String vin;
    private String engineNo;
    private Integer receiveId;
    private Integer isRescue;
    private Integer source;
    private Integer remindAmount;
    private Integer totalTimes;
    /**
     * totalConsumption has no initial value, but its getter substitutes BigDecimal.ZERO. arrears
     * has neither, so getArrears can return null.
     */
    private BigDecimal totalConsumption;
    private BigDecimal arrears;
    private Long lastComeTime;
    private String sourceName;
    private String balanceAttId;
    /**
     * A primitive double, so it can never be null and reads 0.0 until set. A stored 0.0 therefore
     * looks the same as "never set".
     */
    private double lastSatisfaction;

    public String getBalanceAttId() {
        return balanceAttId;
    }

    public void setBalanceAttId(String balanceAttId) {
        this.balanceAttId = balanceAttId;
    }

    /**
     * Returns 0 when the field is null. The stored field stays null, so the substitution happens
     * again on every call.
     */
    public Integer getPartInquiryAmount() {
        return partInquiryAmount == null ? 0 : partInquiryAmount;
    }

    public void setPartInquiryAmount(Integer partInquiryAmount) {
        this.partInquiryAmount = partInquiryAmount;
    }

    /**
     * source, status, isRescue, ownerId, mileage and lastComeTime have no fallback. Their getters
     * can return null, and unboxing that result into a primitive throws NullPointerException.
     */
    public Integer getSource() {
        return source;
    }

    public void setSource(Integer source) {
        this.source = source;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    /**
     * Returns 0 for an unset receiveId. A caller therefore cannot tell "never set" from an
     * explicit 0 through this getter.
     */
    public Integer getReceiveId() {
        return receiveId == null ? 0 : receiveId;
    }

    public void setReceiveId(Integer receiveId) {
        this.receiveId = receiveId;
    }

    public Integer getIsRescue() {
        return isRescue;
    }

    public void setIsRescue(Integer isRescue) {
        this.isRescue = isRescue;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCarUuid() {
        return carUuid;
    }

    public void setCarUuid(String carUuid) {
        this.carUuid = carUuid;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public Integer getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Integer ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerMobile() {
        return ownerMobile;
    }

    public void setOwnerMobile(String ownerMobile) {
        this.ownerMobile = ownerMobile;
    }

    public Integer getMileage() {
        return mileage;
    }

    public void setMileage(Integer mileage) {
        this.mileage = mileage;
    }

    /**
     * dailyMileage reads as 0 when unset. Mileage itself has no such default.
     */
    public Integer getDailyMileage() {
        return dailyMileage == null ? 0 : dailyMileage;
    }

    public void setDailyMileage(Integer dailyMileage) {
        this.dailyMileage = dailyMileage;
    }

    public String getTrouble() {
        return trouble;
    }

    public void setTrouble(String trouble) {
        this.trouble = trouble;
    }

    public String getTroubleVoice() {
        return troubleVoice;
    }

    public void setTroubleVoice(String troubleVoice) {
        this.troubleVoice = troubleVoice;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * The ternary mixes an int literal with a Long. Java unboxes estimateTime to long, picks 0L
     * when it is null, and boxes the result back into a Long. A new object therefore returns 0L,
     * not null.
     */
    public Long getEstimateTime() {
        return estimateTime == null ? 0 :  estimateTime;
    }

    public void setEstimateTime(Long estimateTime) {
        this.estimateTime = estimateTime;
    }

    /**
     * itemAmount, addItemAmount, remindAmount and totalTimes all use the same null-to-0 rule. For
     * example, an order with only itemAmount set to 3 reports 3 items and 0 added items.
     */
    public Integer getItemAmount() {
        return itemAmount == null ? 0 :  itemAmount;
    }

    public void setItemAmount(Integer itemAmount) {
        this.itemAmount = itemAmount;
    }

    public Integer getAddItemAmount() {
        return addItemAmount == null ? 0 : addItemAmount;
    }

    public void setAddItemAmount(Integer addItemAmount) {
        this.addItemAmount = addItemAmount;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public Integer getRemindAmount() {
        return remindAmount == null ? 0 : remindAmount;
    }

    public void setRemindAmount(Integer remindAmount) {
        this.remindAmount = remindAmount;
    }

    public Integer getTotalTimes() {
        return totalTimes == null ? 0 : totalTimes;
    }

    public void setTotalTimes(Integer totalTimes) {
        this.totalTimes = totalTimes;
    }

    /**
     * Returns BigDecimal.ZERO when unset, so callers can safely chain calls such as add on the
     * result.
     */
    public BigDecimal getTotalConsumption() {
        return totalConsumption == null ? BigDecimal.ZERO : totalConsumption;
    }

    public void setTotalConsumption(BigDecimal totalConsumption) {
        this.totalConsumption = totalConsumption;
    }

    public BigDecimal getArrears() {
        return arrears;
    }

    public void setArrears(BigDecimal arrears) {
        this.arrears = arrears;
    }

    public Long getLastComeTime() {
        return lastComeTime;
    }

    public void setLastComeTime(Long lastComeTime) {
        this.lastComeTime = lastComeTime;
    }

    public double getLastSatisfaction() {
        return lastSatisfaction;
    }

    public void setLastSatisfaction(double lastSatisfaction) {
        this.lastSatisfaction = lastSatisfaction;
    }
}
