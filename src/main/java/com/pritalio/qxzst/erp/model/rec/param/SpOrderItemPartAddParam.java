/*
 * Carries one part line for a work-hour order as a mutable bean whose private fields are read and
 * written only through matching getters and setters. Each accessor returns or assigns its field
 * directly, with no validation, rounding or derived values, so the money fields, the Double
 * quantity and the Integer flags and ids are null until set. The delete marker is a primitive
 * boolean, so it is false by default and can never be null.
 */
package com.pritalio.qxzst.erp.model.rec.param;

import java.math.BigDecimal;

/**
 * 配件数组
 */
public class SpOrderItemPartAddParam {
    /**
     * id
     */
    private Integer id;
    /**
     * 工时订单id
     */
    private Integer orderItemId;
    /**
     * 订单号
     */
    private String orderUuid;
    /**
     * 配件id
     */
    private Long partId;
    /**
     * 配件名称
     */
    private String partName;
    /**
     * 数量
     */
    private Double amount;

    /**
     * 原价
     */
    private BigDecimal price;

    /**
     * 实际价格
     */
    private BigDecimal realPrice;
    /**
     * 应付金额
     */
    private BigDecimal agioPrice;

    /**
     * 总价
     */
    private BigDecimal allPrice;

    /**
     * 抵用券金额
     */
    private BigDecimal voucherAmount;

    /**
     * 折扣率
     */
    private Integer discountRate;

    /**
     * 套餐次数key
     */
    private Integer packageTimes;
    /**
     * 折扣记录id
     */
    private Integer discountRecordId;

    /**
     * 是否套餐
     */
    private Integer isPackage;

    /**
     * 是否抵用券
     */
    private Integer isVoucher;

    /**
     * 是否上卡
     */
    private Integer isPostCard;
    /**
     * 是否是救援
     */
    private Integer isRescue;
    /**
     * 是否删除
     */
    private boolean delete;

    public BigDecimal getAgioPrice() {
        return agioPrice;
    }

    public BigDecimal getAllPrice() {
        return allPrice;
    }

    /**
     * A Double quantity accepts fractions such as 0.5; getAmount returns null when the quantity is
     * unset, so any arithmetic that unboxes it must check for null first.
     */
    public Double getAmount() {
        return amount;
    }

    public Integer getDiscountRate() {
        return discountRate;
    }

    public Integer getDiscountRecordId() {
        return discountRecordId;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIsPackage() {
        return isPackage;
    }

    public Integer getIsPostCard() {
        return isPostCard;
    }

    /**
     * The rescue flag appears on this part line and not on the detail line; like the other Integer
     * flags it is returned unchanged, null included.
     */
    public Integer getIsRescue() {
        return isRescue;
    }

    public Integer getIsVoucher() {
        return isVoucher;
    }

    public Integer getOrderItemId() {
        return orderItemId;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public Integer getPackageTimes() {
        return packageTimes;
    }

    public String getPartName() {
        return partName;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public BigDecimal getRealPrice() {
        return realPrice;
    }

    public BigDecimal getVoucherAmount() {
        return voucherAmount;
    }

    /**
     * The boolean property is read through the is-prefix, so bean tools see it as delete; it is
     * false unless setDelete(true) has been called.
     */
    public boolean isDelete() {
        return delete;
    }

    public void setAgioPrice(BigDecimal agioPrice) {
        this.agioPrice = agioPrice;
    }

    /**
     * Stores the total as given; it is never computed from price and amount, so callers must keep
     * the two consistent themselves.
     */
    public void setAllPrice(BigDecimal allPrice) {
        this.allPrice = allPrice;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public void setDiscountRate(Integer discountRate) {
        this.discountRate = discountRate;
    }

    public void setDiscountRecordId(Integer discountRecordId) {
        this.discountRecordId = discountRecordId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsPackage(Integer isPackage) {
        this.isPackage = isPackage;
    }

    public void setIsPostCard(Integer isPostCard) {
        this.isPostCard = isPostCard;
    }

    public void setIsRescue(Integer isRescue) {
        this.isRescue = isRescue;
    }

    public void setIsVoucher(Integer isVoucher) {
        this.isVoucher = isVoucher;
    }

    public void setOrderItemId(Integer orderItemId) {
        this.orderItemId = orderItemId;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public void setPackageTimes(Integer packageTimes) {
        this.packageTimes = packageTimes;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setRealPrice(BigDecimal realPrice) {
        this.realPrice = realPrice;
    }

    public void setVoucherAmount(BigDecimal voucherAmount) {
        this.voucherAmount = voucherAmount;
    }

    /**
     * The partId accessors come after the rest but behave like them: the Long is passed through
     * unchanged and is null when never set.
     */
    public Long getPartId() {
        return partId;
    }

    public void setPartId(Long partId) {
        this.partId = partId;
    }
}
