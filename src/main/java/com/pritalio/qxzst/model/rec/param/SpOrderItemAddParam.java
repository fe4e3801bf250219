/*
 * Carries one work-order item to be added or updated, together with its nested detail lines, as a
 * mutable bean. Each getter returns its field and each setter assigns it directly, with no
 * validation or derived values, so the price fields never recompute each other. Most fields are
 * nullable wrappers; discountRate starts at 100, delayTime is a primitive double that starts at
 * 0.0, and delete is a primitive boolean that starts false. The itemDetails list holds
 * SpOrderItemDetailParam entries and is shared by reference with whatever list the caller passes
 * in.
 */
package com.pritalio.qxzst.model.rec.param;

import java.math.BigDecimal;
import java.util.List;

/**
 * 服务商工单导入
 */
public class SpOrderItemAddParam {

    /**
     * 工单id
     */
    private Integer id;
    /**
     * 项目编号
     */
    private Integer itemNo;
    /**
     * 订单号
     */
    private String orderUuid;
    /**
     * 是否套餐
     */
    private Integer isPackage;
    /**
     * 是否代金券
     */
    private Integer isVoucher;
    /**
     * 是否包年卡
     */
    private Integer isPostCard;
    /**
     | 工时项id（下单）
     */
    private Integer allocateId;
    /**
     | 员工id
     */
    private Integer empId;
    /**
     | 总费用
     */
    private BigDecimal allPrice;
    /**
     | 下单时的实际价格
     */
    private BigDecimal realPrice;
    /**
     * 应付金额
     */
    private BigDecimal agioPrice;
    /**
     * 抵扣金额
     */
    private BigDecimal deductMoney;
    /**
     | 原始价格
     */
    private BigDecimal originalPrice;
    /**
     | 抵用券金额
     */
    private BigDecimal voucherAmount;
    /**
     * 折扣率
     */
    private Integer discountRate = 100;
    /**
     * 套餐次数key
     */
    private Integer packageTimes;
    /**
     * 折扣记录id
     */
    private Integer discountRecordId;
    /**
     | 客户优惠券id
     */
    private Integer ownerCouponId;
    /**
     | 项目状态 1 接车 2 开始 3 暂停 4 完工
     */
    private Integer status;
    /**
     | 暂停原因
     */
    private String reason;
    /**
     | 客户原材料表id
     */
    private Integer ownerMealsId;
    /**
     | 延长时间
     */
    private double delayTime;
    /**
     | 图片数组
     */
    private String images;
    /**
     | 是否追加 0否 1是
     */
    private Integer isAdd;
    /**
     | 是否重做 0否 1是
     */
    private Integer outRework;
    /**
     | 重做原因
     */
    private String outReworkReason;
    /**
     * 重做工单id
     */
    private Integer reworkId;
    /**
     | 是否删除 true:是，false:否
     */
    private boolean delete;
    /**
     | 工单详情信息
     */
    private List<SpOrderItemDetailParam> itemDetails;

    public BigDecimal getAgioPrice() {
        return agioPrice;
    }

    public BigDecimal getAllPrice() {
        return allPrice;
    }

    /**
     * The allocated item id is returned unchanged and may be null.
     */
    public Integer getAllocateId() {
        return allocateId;
    }

    public BigDecimal getDeductMoney() {
        return deductMoney;
    }

    /**
     * Because the field is a primitive double, an unset delay reads as 0.0 and cannot be told
     * apart from an explicit zero.
     */
    public double getDelayTime() {
        return delayTime;
    }

    /**
     * Defaults to 100 instead of null, so an item built without a discount reports 100, while a
     * caller that sets null gets null back.
     */
    public Integer getDiscountRate() {
        return discountRate;
    }

    public Integer getDiscountRecordId() {
        return discountRecordId;
    }

    public Integer getEmpId() {
        return empId;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Images are kept as a single String, not a list; any splitting or format is up to the code
     * that reads it.
     */
    public String getImages() {
        return images;
    }

    public Integer getIsAdd() {
        return isAdd;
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

    /**
     * Returns the stored list itself, not a copy, so edits made through the result change this
     * object's details; the result is null if the list was never set.
     */
    public List<SpOrderItemDetailParam> getItemDetails() {
        return itemDetails;
    }

    public Integer getItemNo() {
        return itemNo;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public BigDecimal getOriginalPrice() {
        return originalPrice;
    }

    /**
     * Returns the rework flag as an Integer with no default, so null is possible here even though
     * SpOrderItemAddListParam defaults its own outRework to 0.
     */
    public Integer getOutRework() {
        return outRework;
    }

    public String getOutReworkReason() {
        return outReworkReason;
    }

    public Integer getOwnerCouponId() {
        return ownerCouponId;
    }

    public Integer getOwnerMealsId() {
        return ownerMealsId;
    }

    public Integer getPackageTimes() {
        return packageTimes;
    }

    public BigDecimal getRealPrice() {
        return realPrice;
    }

    public String getReason() {
        return reason;
    }

    /**
     * Holds the reworked item's id as given; nothing here checks it against outRework.
     */
    public Integer getReworkId() {
        return reworkId;
    }

    public Integer getStatus() {
        return status;
    }

    public BigDecimal getVoucherAmount() {
        return voucherAmount;
    }

    /**
     * The primitive boolean is read through the is-prefix and exposed to bean tools as delete; it
     * is false until setDelete(true) is called.
     */
    public boolean isDelete() {
        return delete;
    }

    public void setAgioPrice(BigDecimal agioPrice) {
        this.agioPrice = agioPrice;
    }

    public void setAllPrice(BigDecimal allPrice) {
        this.allPrice = allPrice;
    }

    public void setAllocateId(Integer allocateId) {
        this.allocateId = allocateId;
    }

    public void setDeductMoney(BigDecimal deductMoney) {
        this.deductMoney = deductMoney;
    }

    public void setDelayTime(double delayTime) {
        this.delayTime = delayTime;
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

    public void setEmpId(Integer empId) {
        this.empId = empId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setIsAdd(Integer isAdd) {
        this.isAdd = isAdd;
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
     * Keeps the caller's list reference, so later changes the caller makes to that list show up in
     * getItemDetails.
     */
    public void setItemDetails(List<SpOrderItemDetailParam> itemDetails) {
        this.itemDetails = itemDetails;
    }

    public void setItemNo(Integer itemNo) {
        this.itemNo = itemNo;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public void setOriginalPrice(BigDecimal originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setOutRework(Integer outRework) {
        this.outRework = outRework;
    }

    public void setOutReworkReason(String outReworkReason) {
        this.outReworkReason = outReworkReason;
    }

    public void setOwnerCouponId(Integer ownerCouponId) {
        this.ownerCouponId = ownerCouponId;
    }

    public void setOwnerMealsId(Integer ownerMealsId) {
        this.ownerMealsId = ownerMealsId;
    }

    public void setPackageTimes(Integer packageTimes) {
        this.packageTimes = packageTimes;
    }

    /**
     * Replaces realPrice alone; allPrice, agioPrice and deductMoney keep their old values.
     */
    public void setRealPrice(BigDecimal realPrice) {
        this.realPrice = realPrice;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReworkId(Integer reworkId) {
        this.reworkId = reworkId;
    }

    /**
     * Accepts any Integer, not only the four states listed on the field.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setVoucherAmount(BigDecimal voucherAmount) {
        this.voucherAmount = voucherAmount;
    }
}
