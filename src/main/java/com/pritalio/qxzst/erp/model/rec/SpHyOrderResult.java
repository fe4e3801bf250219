/*
 * Holds one order's header data together with its list of line items, covering identification,
 * receiving, cancellation, vehicle, trouble report, rework and money fields. Getters for
 * hasInsurance, receiveName, receiveTime, orderPayPrice, mileage, trouble and bussLoss substitute
 * 0, BigDecimal.ZERO or "无" for null, while the rest return what was set; cancelTime and realTime
 * are primitive long and read as 0 until set. No getter or setter depends on another field.
 */
package com.pritalio.qxzst.erp.model.rec;

import java.math.BigDecimal;
import java.util.List;

public class SpHyOrderResult {
    private String orderUuid;

    private String orderNo;

    private String balanceAttId;

    private String receiveName;

    private Integer hasInsurance;

    private Integer type;

    private String reason;

    /**
     * Primitive long, so it reads 0 until set and cannot be null; realTime works the same way.
     */
    private long cancelTime;

    private String cancelReason;

    private String reasonTypes;

    private String cancelEmpName;

    private String carUuid;

    private String plateNo;

    private Integer brandId;

    private Integer ownerId;

    private Integer mileage;

    private long realTime;

    /**
     * Boxed Long, unlike cancelTime and realTime, but its getter still hides null by returning 0.
     */
    private Long receiveTime;

    private String trouble;

    private String troubleVoice;

    /**
     * outRework and inRework are returned raw here, so either can be null, whereas
     * SpHyOrderItemResult maps a null rework value to 0.
     */
    private Integer outRework;

    private Integer inRework;
    private String inReworkReason;
    private String inReworkPics;

    /**
     * orderPayPrice and bussLoss are independent stored amounts; no code here derives either from
     * hyOrderItemResults.
     */
    private BigDecimal orderPayPrice;

    private BigDecimal bussLoss;

    /**
     * Nested item results, stored by reference and returned as is; null until set.
     */
    private List<SpHyOrderItemResult> hyOrderItemResults;

    public String getBalanceAttId() {
        return balanceAttId;
    }

    public void setBalanceAttId(String balanceAttId) {
        this.balanceAttId = balanceAttId;
    }

    public Integer getHasInsurance() {
        // A null hasInsurance yields 0, so callers can unbox the result without a null check.
        return this.hasInsurance==null?0:hasInsurance;
    }

    public void setHasInsurance(Integer hasInsurance) {
        this.hasInsurance = hasInsurance;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public Integer getBrandId() {
        // No default here, unlike SpCarsResult.getBrandId, so null reaches the caller.
        return brandId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public long getRealTime() {
        return realTime;
    }

    public void setRealTime(long realTime) {
        this.realTime = realTime;
    }

    public long getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(long cancelTime) {
        this.cancelTime = cancelTime;
    }

    public Integer getInRework() {
        return inRework;
    }

    public void setInRework(Integer inRework) {
        this.inRework = inRework;
    }

    public String getInReworkReason() {
        return inReworkReason;
    }

    public void setInReworkReason(String inReworkReason) {
        this.inReworkReason = inReworkReason;
    }

    public String getInReworkPics() {
        return inReworkPics;
    }

    public void setInReworkPics(String inReworkPics) {
        this.inReworkPics = inReworkPics;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getCarUuid() {
        return carUuid;
    }

    public void setCarUuid(String carUuid) {
        this.carUuid = carUuid;
    }

    public Integer getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Integer ownerId) {
        this.ownerId = ownerId;
    }

    public String getReceiveName() {
        // Null becomes "无"; an empty name is returned unchanged.
        return this.receiveName==null?"无":this.receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Long getReceiveTime() {
        // The int 0 and the Long field are promoted to long by the conditional and the result is
        // boxed, so a null receiveTime returns 0L and a set value such as 1500 returns 1500.
        return this.receiveTime==null?0:this.receiveTime;
    }

    public void setReceiveTime(Long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public BigDecimal getOrderPayPrice() {
        // Null becomes BigDecimal.ZERO, letting totals add order prices without null checks,
        // though a stored zero and a missing price then look the same.
        return this.orderPayPrice==null?BigDecimal.ZERO:this.orderPayPrice;
    }

    public void setOrderPayPrice(BigDecimal orderPayPrice) {
        this.orderPayPrice = orderPayPrice;
    }

    public Integer getMileage() {
        // A null mileage reads as 0.
        return this.mileage==null?0:this.mileage;
    }

    public void setMileage(Integer mileage) {
        this.mileage = mileage;
    }

    public List<SpHyOrderItemResult> getHyOrderItemResults() {
        return hyOrderItemResults;
    }

    public void setHyOrderItemResults(List<SpHyOrderItemResult> hyOrderItemResults) {
        this.hyOrderItemResults = hyOrderItemResults;
    }

    public Integer getOutRework() {
        return outRework;
    }

    public void setOutRework(Integer outRework) {
        this.outRework = outRework;
    }

    public String getTrouble() {
        // Null trouble reads as "无"; troubleVoice has no such default.
        return trouble==null?"无":trouble;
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

    public String getCancelEmpName() {
        return cancelEmpName;
    }

    public void setCancelEmpName(String cancelEmpName) {
        this.cancelEmpName = cancelEmpName;
    }

    public String getReasonTypes() {
        return reasonTypes;
    }

    public void setReasonTypes(String reasonTypes) {
        this.reasonTypes = reasonTypes;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public BigDecimal getBussLoss() {
        // Same null-to-ZERO rule as getOrderPayPrice.
        return this.bussLoss==null?BigDecimal.ZERO:bussLoss;
    }

    public void setBussLoss(BigDecimal bussLoss) {
        this.bussLoss = bussLoss;
    }
}
