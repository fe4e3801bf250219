/*
 * Carries one work order's summary for display: vehicle and owner identity, repairer contact,
 * trouble description, timing, status, the fee breakdown with its deductions, plus the order's
 * item lines and an advance record. It is a plain bean with no logic linking fields; each value
 * goes in through its setter and comes back through its getter. Every BigDecimal getter turns a
 * null field into BigDecimal.ZERO, and the getters for status, rescue flag and receiver id turn
 * null into -1, so readers can do arithmetic or comparisons on those without null checks. The
 * other reference getters, including the item list, return null when nothing was set.
 */
package com.pritalio.qxzst.erp.model.rec;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 工单与订单的联合实体类作为返回值
 */
public class OrderAndItemsResult implements Serializable {

    private String brand; //车品牌
    private String serial; //车系列
    private String model; //车型号
    /**
     * Primitive, so an instance never given this value reports 0; its getter returns Integer, but
     * one that can never be null.
     */
    private int hasIncrease; //是否有补充任务

    private String orderNo; //工单号
    private String orderUuid; //订单号

    private String plateNo; //车牌号
    private String carUuid; //车
    /**
     * The brand, serial and model ids are primitive ints, so an unset id reads as 0 and cannot be
     * told apart from an explicit id of 0.
     */
    private int carBrandId; //厂商
    private int carSerialId; //车系

    private int carModelId; //车型
    private String vin;
    /**
     * Unlike receiveId, getOwnerId applies no default and returns null when unset.
     */
    private Integer ownerId; //车主

    private String ownerName;

    private BigDecimal tax;

    private Integer mileage; //里程
    private String mobile;

    private String repairName;

    private String repairMobile;

    private String trouble;

    /**
     * The deduction fields below are stored as given; nothing in this class checks them against
     * allPrice or sums them.
     */
    private BigDecimal advanceDeduct;
    private BigDecimal couponDeduct;
    private BigDecimal mealsDeduct;
    private BigDecimal insuranceTotal;
    private BigDecimal paidPrice;
    private BigDecimal discountPrice;

    private Integer source;
    private String sourceName;
    private int receTimes;
    /**
     * Null here is reported as -1 by getReceiveId, so a stored id of -1 and an unset id look the
     * same to readers.
     */
    private Integer receiveId;

    private BigDecimal mealsOffsetPrice; //套餐抵扣

    private BigDecimal balance; //余额
    private BigDecimal price; //配件成本


    /**
     * Primitive int, so it reads 0 until set; the same holds for useVip.
     */
    private int useAdvance; //是否使用预收金

    /**
     * Kept nullable so the field itself can record an unset status; getStatus reports that case as
     * -1.
     */
    private Integer status;  //工单状态
    private Integer isRescue;
    private BigDecimal itemTotal; //工项费用
    private BigDecimal partTotal; //配件费用
    private BigDecimal otherTotal; //其他费用
    /**
     * Stored independently: setting itemTotal, partTotal or otherTotal does not update this value,
     * and nothing here keeps the four consistent.
     */
    private BigDecimal allPrice; //总费用

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getRepairName() {
        return repairName;
    }

    public void setRepairName(String repairName) {
        this.repairName = repairName;
    }

    public String getTroubleVoice() {
        return troubleVoice;
    }

    public void setTroubleVoice(String troubleVoice) {
        this.troubleVoice = troubleVoice;
    }

    /**
     * Declared between accessors; field order in Java does not affect behaviour.
     */
    private String troubleVoice; // 报修记录时的语音

    public int getTyWarranty() {
        return tyWarranty;
    }

    public void setTyWarranty(int tyWarranty) {
        this.tyWarranty = tyWarranty;
    }

    private int tyWarranty;

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * Returns null when fuel was never set; no default is applied.
     */
    public Integer getFuel() {
        return fuel;
    }

    public void setFuel(Integer fuel) {
        this.fuel = fuel;
    }

    private Integer fuel;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public int getCarModelId() {
        return carModelId;
    }

    public void setCarModelId(int carModelId) {
        this.carModelId = carModelId;
    }

    //预计时间
    private Long expectedTime;
    /**
     * Both time fields, like receiveTime, are Long and return null when unset; this class does not
     * fix a time unit.
     */
    private Long estimateTime; //交车时间

    public Long getExpectedTime() {
        return expectedTime;
    }

    public void setExpectedTime(Long expectedTime) {
        this.expectedTime = expectedTime;
    }

    public Long getEstimateTime() {
        return estimateTime;
    }

    public void setEstimateTime(Long estimateTime) {
        this.estimateTime = estimateTime;
    }

    public String getTrouble() {
        return trouble;
    }

    public void setTrouble(String trouble) {
        this.trouble = trouble;
    }

    public Integer getStatus() {
        // Example: with status never set this returns -1; after setStatus(3) it returns 3; after
        // setStatus(null) it is -1 again.
        return status==null? -1:status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    //分析提醒项 历史提醒次数
    private int hisRemindAmount;
    //分析提醒项 本次提醒次数
    private int thisRemindAmount;

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from it changes this
     * result; null if never set.
     */
    public List<SpOrderItemResult> getOrderItems() {
        return orderItems;
    }

    public void setOrderItems(List<SpOrderItemResult> orderItems) {
        this.orderItems = orderItems;
    }

    private List<SpOrderItemResult> orderItems;

    public Integer getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Integer ownerId) {
        this.ownerId = ownerId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public BigDecimal getBalance() {
        // E.g. balance never set: getBalance().add(new BigDecimal("5")) gives 5 instead of
        // throwing NullPointerException. BigDecimal.ZERO has scale 0, so equals against a value
        // such as 0.00 is false; test for zero with compareTo.
        return balance == null? BigDecimal.ZERO:balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public String getRepairMobile() {
        return repairMobile;
    }

    public void setRepairMobile(String repairMobile) {
        this.repairMobile = repairMobile;
    }

    public int getHisRemindAmount() {
        return hisRemindAmount;
    }

    public void setHisRemindAmount(int hisRemindAmount) {
        this.hisRemindAmount = hisRemindAmount;
    }

    public int getThisRemindAmount() {
        return thisRemindAmount;
    }

    public void setThisRemindAmount(int thisRemindAmount) {
        this.thisRemindAmount = thisRemindAmount;
    }

    public String getCarUuid() {
        return carUuid;
    }

    public void setCarUuid(String carUuid) {
        this.carUuid = carUuid;
    }

    public Integer getMileage() {
        return mileage;
    }

    public void setMileage(Integer mileage) {
        this.mileage = mileage;
    }

    public int getCarBrandId() {
        return carBrandId;
    }

    public void setCarBrandId(int carBrandId) {
        this.carBrandId = carBrandId;
    }

    public int getCarSerialId() {
        return carSerialId;
    }

    public void setCarSerialId(int carSerialId) {
        this.carSerialId = carSerialId;
    }

    private String intervalCode;  //保养间隔代码

    public String getIntervalCode() {
        return intervalCode;
    }

    public void setIntervalCode(String intervalCode) {
        this.intervalCode = intervalCode;
    }

    private Long receiveTime; //进场时间

    public Long getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(Long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public int getReceTimes() {
        return receTimes;
    }

    public void setReceTimes(int receTimes) {
        this.receTimes = receTimes;
    }

    public int getUseAdvance() {
        return useAdvance;
    }

    public void setUseAdvance(int useAdvance) {
        this.useAdvance = useAdvance;
    }

    public int getUseVip() {
        return useVip;
    }

    public void setUseVip(int useVip) {
        this.useVip = useVip;
    }

    private int useVip; //是否使用优惠券

    public BigDecimal getMealsOffsetPrice() {
        return mealsOffsetPrice == null? BigDecimal.ZERO:mealsOffsetPrice;
    }

    public void setMealsOffsetPrice(BigDecimal mealsOffsetPrice) {
        this.mealsOffsetPrice = mealsOffsetPrice;
    }

    public BigDecimal getDiscountPrice() {
        return discountPrice == null? BigDecimal.ZERO:discountPrice;
    }

    public void setDiscountPrice(BigDecimal discountPrice) {
        this.discountPrice = discountPrice;
    }

    public BigDecimal getPaidPrice() {
        return paidPrice == null? BigDecimal.ZERO:paidPrice;
    }

    public void setPaidPrice(BigDecimal paidPrice) {
        this.paidPrice = paidPrice;
    }

    public BigDecimal getInsuranceTotal() {
        return insuranceTotal == null? BigDecimal.ZERO:insuranceTotal;
    }

    public void setInsuranceTotal(BigDecimal insuranceTotal) {
        this.insuranceTotal = insuranceTotal;
    }

    public BigDecimal getMealsDeduct() {
        return mealsDeduct == null?BigDecimal.ZERO:mealsDeduct;
    }

    public void setMealsDeduct(BigDecimal mealsDeduct) {
        this.mealsDeduct = mealsDeduct;
    }

    public BigDecimal getCouponDeduct() {
        return couponDeduct == null? BigDecimal.ZERO:couponDeduct;
    }

    public void setCouponDeduct(BigDecimal couponDeduct) {
        this.couponDeduct = couponDeduct;
    }

    public BigDecimal getAdvanceDeduct() {
        return advanceDeduct == null? BigDecimal.ZERO:advanceDeduct;
    }

    public void setAdvanceDeduct(BigDecimal advanceDeduct) {
        this.advanceDeduct = advanceDeduct;
    }

    public BigDecimal getAllPrice() {
        return allPrice == null? BigDecimal.ZERO:allPrice;
    }

    public void setAllPrice(BigDecimal allPrice) {
        this.allPrice = allPrice;
    }

    public BigDecimal getItemTotal() {
        return itemTotal == null? BigDecimal.ZERO:itemTotal;
    }

    public void setItemTotal(BigDecimal itemTotal) {
        this.itemTotal = itemTotal;
    }

    public BigDecimal getPartTotal() {
        return partTotal == null? BigDecimal.ZERO:partTotal;
    }

    public void setPartTotal(BigDecimal partTotal) {
        this.partTotal = partTotal;
    }

    public BigDecimal getOtherTotal() {
        return otherTotal == null? BigDecimal.ZERO:otherTotal;
    }

    public void setOtherTotal(BigDecimal otherTotal) {
        this.otherTotal = otherTotal;
    }

    public BigDecimal getPrice() {
        return price== null? BigDecimal.ZERO:price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getTax() {
        return tax == null? BigDecimal.ZERO:tax;
    }

    public void setTax(BigDecimal tax) {
        this.tax = tax;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    /**
     * The field and setter use int while this returns Integer, so the value is autoboxed and never
     * null, unlike getOwnerId or getFuel.
     */
    public Integer getHasIncrease() {
        return hasIncrease;
    }

    /**
     * Takes a primitive, so passing a null Integer here throws NullPointerException on unboxing at
     * the call site.
     */
    public void setHasIncrease(int hasIncrease) {
        this.hasIncrease = hasIncrease;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getIsRescue() {
        // Same null-to-minus-one rule as getStatus.
        return isRescue == null? -1:isRescue;
    }

    public void setIsRescue(Integer isRescue) {
        this.isRescue = isRescue;
    }

    /**
     * Null when no advance record was set; no default object is created.
     */
    public SpOrderAdvanceResult getSpOrderAdvance() {
        return spOrderAdvance;
    }

    public void setSpOrderAdvance(SpOrderAdvanceResult spOrderAdvance) {
        this.spOrderAdvance = spOrderAdvance;
    }

    /**
     * Holds whatever object was passed to the setter, so later changes to that object show through
     * here.
     */
    private SpOrderAdvanceResult spOrderAdvance;
    private String remark;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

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

    public Integer getReceiveId() {
        // Example: receiveId never set gives -1; setReceiveId(7) gives 7.
        return receiveId == null? -1:receiveId;
    }

    public void setReceiveId(Integer receiveId) {
        this.receiveId = receiveId;
    }

    public String getBalanceAttId() {
        return balanceAttId;
    }

    public void setBalanceAttId(String balanceAttId) {
        this.balanceAttId = balanceAttId;
    }

    private String balanceAttId;
}
