/*
 * Holds one settlement record for an order: who settled and cashed it, how it was paid, the
 * receivable, received and change amounts, status, summary totals for parts, items and other
 * charges, an advance-payment record and insurance claim entries. Unlike the two item classes, it
 * does not implement Serializable. getReceivable, getDiscountPrice, getTax and getPayment return
 * BigDecimal.ZERO when unset, while getPaidPrice, getPoundage, getReceipts and getChanges pass
 * null through, so arithmetic on those values needs its own checks. getUIreceivable lays an
 * optional display amount over receivable.
 */
package com.pritalio.qxzst.erp.model.rec;

import java.math.BigDecimal;
import java.util.List;

/**
 * 结算单
 */
public class SpOrderPaymentResult {
    private Integer id;//结算id
    private String no;//结算单号
    private Integer spId;//所属服务商ID
    private Integer shopId;//所属门店ID
    private String orderUuid;//工单UUID
    private String carUuid;//车辆UUID
    private Integer balanceId;//结算员ID
    private String payName;//结算员姓名
    private Integer cashier;//收银员
    private Integer type;//业务类型:1. 保养、2.加急维修、3.复检返修、4.售后维修、5.索赔维修、6.钣喷维修
    private Integer payType;//10:现金 20:微信 30:支付宝 40:银行卡 50:组合支付
    private BigDecimal receivable;//应收
    /**
     * Optional override of receivable; while it is null, getUIreceivable returns receivable
     * instead.
     */
    private BigDecimal UIreceivable;//UI应收
    private BigDecimal receipts;//实收
    private BigDecimal changes;//找零
    private Long balanceTime;//结算时间
    private Integer status;//1. 待结账、2.已结账、3.作废
    private BigDecimal tax;//税率
    private BigDecimal discountPrice;//优惠金额
    private BigDecimal poundage;//手续费
    private Integer isRescue;//是否救援  0:否, 1:是
    private Integer receiveId;//项目推荐人

    /**
     * This field and the two totals below start null and their getters apply no default, so check
     * each one before reading its values.
     */
    private SpOrderBalanceTotalsResult totalParts;//配件信息汇总
    private SpOrderBalanceTotalsResult totalItems;//项目信息汇总
    private SpOrderBalanceTotalsResult totalOthers;//其他信息汇总
    private BigDecimal payment;//汇总项目+配件金额 （实际+服务费-优惠）
    private BigDecimal paidPrice;//已收金额
    /**
     * Null until set; getSpOrderAdvance returns it as is.
     */
    private SpOrderAdvanceResult spOrderAdvance;//预收款单实体

    /**
     * Null until set, not an empty list, so iterate it only after a null check.
     */
    private List<SpOrderInsuranceBalanceResult> insurances; //保险理赔信息

    public BigDecimal getPaidPrice() {
        return paidPrice;
    }

    public void setPaidPrice(BigDecimal paidPrice) {
        this.paidPrice = paidPrice;
    }

    /**
     * Falls back to the receivable field, not to getReceivable(), so it returns null when both are
     * unset. Example: receivable 120 with UIreceivable unset gives 120; after setUIreceivable(100)
     * it gives 100, while getReceivable still gives 120.
     */
    public BigDecimal getUIreceivable() {
        return UIreceivable == null ? receivable : UIreceivable;
    }

    public void setUIreceivable(BigDecimal UIreceivable) {
        this.UIreceivable = UIreceivable;
    }

    public Integer getReceiveId() {
        return receiveId;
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

    /**
     * Returns null when unset, unlike getDiscountPrice and getTax, which return zero.
     */
    public BigDecimal getPoundage() {
        return poundage;
    }

    public void setPoundage(BigDecimal poundage) {
        this.poundage = poundage;
    }

    public BigDecimal getDiscountPrice() {
        return discountPrice == null ? BigDecimal.ZERO : discountPrice;
    }

    public void setDiscountPrice(BigDecimal discountPrice) {
        this.discountPrice = discountPrice;
    }

    public SpOrderAdvanceResult getSpOrderAdvance() {
        return spOrderAdvance;
    }

    public void setSpOrderAdvance(SpOrderAdvanceResult spOrderAdvance) {
        this.spOrderAdvance = spOrderAdvance;
    }

    public List<SpOrderInsuranceBalanceResult> getInsurances() {
        return insurances;
    }

    public void setInsurances(List<SpOrderInsuranceBalanceResult> insurances) {
        this.insurances = insurances;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public SpOrderBalanceTotalsResult getTotalOthers() {
        return totalOthers;
    }

    public void setTotalOthers(SpOrderBalanceTotalsResult totalOthers) {
        this.totalOthers = totalOthers;
    }

    public BigDecimal getTax() {
        return tax == null ? BigDecimal.ZERO : tax;
    }

    public void setTax(BigDecimal tax) {
        this.tax = tax;
    }

    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public BigDecimal getPayment() {
        return payment == null ? BigDecimal.ZERO : payment;
    }

    public void setPayment(BigDecimal payment) {
        this.payment = payment;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public Integer getSpId() {
        return spId;
    }

    public void setSpId(Integer spId) {
        this.spId = spId;
    }

    public Integer getShopId() {
        return shopId;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public Integer getBalanceId() {
        return balanceId;
    }

    public void setBalanceId(Integer balanceId) {
        this.balanceId = balanceId;
    }

    public Integer getCashier() {
        return cashier;
    }

    public void setCashier(Integer cashier) {
        this.cashier = cashier;
    }

    /**
     * Zero when unset, so adding or comparing it never unboxes null; getUIreceivable reads the raw
     * field and does not share this default.
     */
    public BigDecimal getReceivable() {
        return receivable == null ? BigDecimal.ZERO : receivable;
    }

    public void setReceivable(BigDecimal receivable) {
        this.receivable = receivable;
    }

    /**
     * Has no zero fallback, so arithmetic such as receipts minus receivable needs a null check on
     * this value first.
     */
    public BigDecimal getReceipts() {
        return receipts;
    }

    public void setReceipts(BigDecimal receipts) {
        this.receipts = receipts;
    }

    /**
     * Also passes null through; a settlement with no recorded change returns null here, not zero.
     */
    public BigDecimal getChanges() {
        return changes;
    }

    public void setChanges(BigDecimal changes) {
        this.changes = changes;
    }

    public Long getBalanceTime() {
        return balanceTime;
    }

    public void setBalanceTime(Long balanceTime) {
        this.balanceTime = balanceTime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public SpOrderBalanceTotalsResult getTotalItems() {
        return totalItems;
    }

    public void setTotalItems(SpOrderBalanceTotalsResult totalItems) {
        this.totalItems = totalItems;
    }

    public SpOrderBalanceTotalsResult getTotalParts() {
        return totalParts;
    }

    public void setTotalParts(SpOrderBalanceTotalsResult totalParts) {
        this.totalParts = totalParts;
    }

    public String getCarUuid() {
        return carUuid;
    }

    public void setCarUuid(String carUuid) {
        this.carUuid = carUuid;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }
}
