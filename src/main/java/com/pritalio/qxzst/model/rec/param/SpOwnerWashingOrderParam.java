/*
 * Extends SpOwnerWashingParam with the fields needed to record a washing order: its id, an
 * estimate time, operation and payment-detail lists, coupon and material ids, settlement prices, a
 * discount rate, package, voucher and card flags, and the completing employee's id. Every accessor
 * declared here reads or writes its own field directly, without checks, defaults or computed
 * values, so all of these fields are null until set. Both lists are stored by reference, so a
 * caller that keeps and edits the list it passed in also changes this object.
 */
package com.pritalio.qxzst.model.rec.param;

import java.math.BigDecimal;
import java.util.List;

/**
 * 洗美参数
 */
public class SpOwnerWashingOrderParam extends SpOwnerWashingParam {

    /**
     * id
     */
    private Integer id ;

    /**
     * 预计完工时间
     */
    private Long estimateTime;

    /**
     * 操作记录
     */
    private List<SpItemOperateParam> operates;

    /**
     * 客户优惠券id
     */
    private Integer ownerCouponId;

    /**
     * 支付明细
     */
    private List<SpOrderPaymentDetailParam> paymentDetail;

    /**
     * 结算时实际价格
     */
    private BigDecimal realPrice;
    /**
     * 结算时应付价格
     */
    private BigDecimal agioPrice;
    /**
     * 结算时抵扣金额
     */
    private BigDecimal deductMoney;
    /**
     * 消耗金额
     */
    private BigDecimal allPrice;
    /**
     * 原始价格
     */
    private BigDecimal originalPrice;

    /**
     * 折扣率
     */
    private Integer discountRate;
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
     * 客户原材料表id
     */
    private Integer ownerMealsId;

    /**
     | 完工人id
     */
    private Integer empId;

    public BigDecimal getAgioPrice() {
        return agioPrice;
    }

    public BigDecimal getAllPrice() {
        return allPrice;
    }

    public BigDecimal getDeductMoney() {
        return deductMoney;
    }

    /**
     * Unlike SpOrderItemAddParam, this discountRate has no default, so it reads null until it is
     * set.
     */
    public Integer getDiscountRate() {
        return discountRate;
    }

    public Integer getEmpId() {
        return empId;
    }

    /**
     * Returns the Long as stored; the class fixes no time unit, and null means no estimate was
     * set.
     */
    public Long getEstimateTime() {
        return estimateTime;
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

    public Integer getIsVoucher() {
        return isVoucher;
    }

    public List<SpItemOperateParam> getOperates() {
        return operates;
    }

    public BigDecimal getOriginalPrice() {
        return originalPrice;
    }

    public Integer getOwnerCouponId() {
        return ownerCouponId;
    }

    public Integer getOwnerMealsId() {
        return ownerMealsId;
    }

    /**
     * Returns the list object itself, so adding or removing entries through it alters this
     * parameter; the result is null if setPaymentDetail was never called.
     */
    public List<SpOrderPaymentDetailParam> getPaymentDetail() {
        return paymentDetail;
    }

    public BigDecimal getRealPrice() {
        return realPrice;
    }

    public void setAgioPrice(BigDecimal agioPrice) {
        this.agioPrice = agioPrice;
    }

    /**
     * Stores allPrice alone; realPrice, agioPrice and deductMoney are not recalculated from it.
     */
    public void setAllPrice(BigDecimal allPrice) {
        this.allPrice = allPrice;
    }

    public void setDeductMoney(BigDecimal deductMoney) {
        this.deductMoney = deductMoney;
    }

    public void setDiscountRate(Integer discountRate) {
        this.discountRate = discountRate;
    }

    public void setEmpId(Integer empId) {
        this.empId = empId;
    }

    public void setEstimateTime(Long estimateTime) {
        this.estimateTime = estimateTime;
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

    public void setIsVoucher(Integer isVoucher) {
        this.isVoucher = isVoucher;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setOperates(List<SpItemOperateParam> operates) {
        this.operates = operates;
    }

    public void setOriginalPrice(BigDecimal originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setOwnerCouponId(Integer ownerCouponId) {
        this.ownerCouponId = ownerCouponId;
    }

    public void setOwnerMealsId(Integer ownerMealsId) {
        this.ownerMealsId = ownerMealsId;
    }

    public void setPaymentDetail(List<SpOrderPaymentDetailParam> paymentDetail) {
        this.paymentDetail = paymentDetail;
    }

    public void setRealPrice(BigDecimal realPrice) {
        this.realPrice = realPrice;
    }
}
