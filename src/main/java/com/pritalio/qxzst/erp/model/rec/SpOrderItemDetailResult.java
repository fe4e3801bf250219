/*
 * Holds one detail line under an order item as a mutable, Serializable bean whose setters store
 * whatever they are given, null included. One shape serves every detail type: part fields, package
 * (套餐) fields, and pricing or discount-usage fields sit side by side, and detailType says which
 * group applies. Every BigDecimal getter, plus getAmount, getProperty and getAppModels,
 * substitutes a default when the stored value is null, so callers can do arithmetic or display
 * without null checks. Every other getter returns the raw field, which may be null.
 */
package com.pritalio.qxzst.erp.model.rec;

import android.text.TextUtils;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 项目明细
 */
public class SpOrderItemDetailResult implements Serializable {
    private Integer id;
    private String orderUuid;//订单uuid
    private Integer orderItemId; //订单主键id

    /**
     * There is no getter default here, so a line whose type was never set reads back as null
     * rather than as any of the listed codes.
     */
    private Integer detailType; // 详情类型：1.配件、2.项目、3.辅料[费用]
    //配件详情属性
    private Long partId;
    private String partName;
    private String partBrand;
    private String spec;//规格型号
    private String code;//商品条码
    private Integer property;//属性(1.原厂 、2.副厂、3.修复件、4.拆车件)
    /**
     * Starts as the placeholder 无, but setAppModels stores null or an empty string as given, so
     * getAppModels applies the same placeholder again on every read instead of relying on this
     * initializer.
     */
    private String appModels = "无";//适用型号
    private String pics;

    private Integer mealsId;//套餐id
    private String mealsName;//套餐名称
    private Integer mealsType;//套餐类型 1.当金  2.服务次数  3.当金_不允许退款  4.次数_不允许退款
    private Integer volidDays;//有效天数
    private BigDecimal balance;//余额
    private Integer isRescue;//是否救援

    /**
     * Boxed so the value can be absent; getAmount turns absence into 0.0, so callers that unbox or
     * multiply it do not hit a NullPointerException.
     */
    private Double amount;//金额或数量
    private Integer discountRecordId;//购买套餐或优惠券记录id
    private BigDecimal price;//单价
    private BigDecimal originalPrice;//原价
    private BigDecimal allPrice;//单项总价
    private BigDecimal agioPrice;//单项优惠价
    private Integer discountRate;//单项折扣率
    private BigDecimal realPrice;//使用会员折扣后的价格（该价格才应该算到总价里面）
    private Integer isPackage;//是否为使用套餐
    private Integer isPostCard;//是否为使用优惠券
    private Integer isVoucher;//是否为使用代金券
    private Integer ownerMealsId;//使用套餐来源id
    private String ownerMealsName;//使用套餐来源名称
    private Integer ownerCouponId;//使用优惠券来源id
    private String ownerCouponName;//使用优惠券来源名称
    /**
     * Boxed, and its getter passes null through, whereas SpOrderItemResult keeps the same value as
     * a primitive int that reads 0 when unset.
     */
    private Integer voucherAmount;
    private BigDecimal deductMoney;//抵扣金额
    private Integer packageTimes;//使用次数
    private Integer status;
    /**
     * Primitive, so it is false until setDelete(true) is called; the flag only marks the line and
     * removes nothing from any list by itself.
     */
    private boolean delete = false;//删除标记

    private BigDecimal singlePrice;//单价

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public Integer getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(Integer orderItemId) {
        this.orderItemId = orderItemId;
    }

    public Integer getDetailType() {
        return detailType;
    }

    public void setDetailType(Integer detailType) {
        this.detailType = detailType;
    }

    public Long getPartId() {
        return partId;
    }

    public void setPartId(Long partId) {
        this.partId = partId;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getPartBrand() {
        return partBrand;
    }

    public void setPartBrand(String partBrand) {
        this.partBrand = partBrand;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Maps an unset property to 0, a value outside the 1–4 codes listed on the field, so callers
     * can switch on the result or unbox it without a null check.
     */
    public Integer getProperty() {
        return property == null ? 0 : property;
    }

    public void setProperty(Integer property) {
        this.property = property;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either yields 无; a string of spaces is
     * not empty and is returned unchanged.
     */
    public String getAppModels() {
        return TextUtils.isEmpty(appModels) ? "无" : appModels;
    }

    public void setAppModels(String appModels) {
        this.appModels = appModels;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public Integer getMealsId() {
        return mealsId;
    }

    public void setMealsId(Integer mealsId) {
        this.mealsId = mealsId;
    }

    public String getMealsName() {
        return mealsName;
    }

    public void setMealsName(String mealsName) {
        this.mealsName = mealsName;
    }

    public Integer getMealsType() {
        return mealsType;
    }

    public void setMealsType(Integer mealsType) {
        this.mealsType = mealsType;
    }

    public Integer getVolidDays() {
        return volidDays;
    }

    public void setVolidDays(Integer volidDays) {
        this.volidDays = volidDays;
    }

    /**
     * Example: a package with no balance from the server reads as BigDecimal.ZERO, so
     * getBalance().compareTo(cost) runs without a null check while the field itself stays null.
     */
    public BigDecimal getBalance() {
        return balance == null ? BigDecimal.ZERO : balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public Integer getIsRescue() {
        return isRescue;
    }

    public void setIsRescue(Integer isRescue) {
        this.isRescue = isRescue;
    }

    /**
     * The conditional mixes int 0 with a Double, so its type is double and the result is reboxed:
     * a null field gives 0.0, and the field is unboxed only on the non-null branch.
     */
    public Double getAmount() {
        return amount == null ? 0 : amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Integer getDiscountRecordId() {
        return discountRecordId;
    }

    public void setDiscountRecordId(Integer discountRecordId) {
        this.discountRecordId = discountRecordId;
    }

    public BigDecimal getPrice() {
        return price == null ? BigDecimal.ZERO : price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    /**
     * Example: with originalPrice stored as 100 and agioPrice never set, getOriginalPrice returns
     * 100 and getAgioPrice returns 0, so subtracting one from the other yields 100 instead of
     * throwing.
     */
    public BigDecimal getOriginalPrice() {
        return originalPrice == null ? BigDecimal.ZERO : originalPrice;
    }

    public void setOriginalPrice(BigDecimal originalPrice) {
        this.originalPrice = originalPrice;
    }

    public BigDecimal getAllPrice() {
        return allPrice == null ? BigDecimal.ZERO : allPrice;
    }

    public void setAllPrice(BigDecimal allPrice) {
        this.allPrice = allPrice;
    }

    public BigDecimal getAgioPrice() {
        return agioPrice == null ? BigDecimal.ZERO : agioPrice;
    }

    public void setAgioPrice(BigDecimal agioPrice) {
        this.agioPrice = agioPrice;
    }

    public Integer getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(Integer discountRate) {
        this.discountRate = discountRate;
    }

    /**
     * Returns BigDecimal.ZERO for null, so summing realPrice over a list of details adds nothing
     * for lines that never had it set rather than failing.
     */
    public BigDecimal getRealPrice() {
        return realPrice == null ? BigDecimal.ZERO : realPrice;
    }

    public void setRealPrice(BigDecimal realPrice) {
        this.realPrice = realPrice;
    }

    public Integer getIsPackage() {
        return isPackage;
    }

    public void setIsPackage(Integer isPackage) {
        this.isPackage = isPackage;
    }

    public Integer getIsPostCard() {
        return isPostCard;
    }

    public void setIsPostCard(Integer isPostCard) {
        this.isPostCard = isPostCard;
    }

    /**
     * Returns null when unset, unlike SpOrderItemResult.getOwnerMealsId, which maps null to -1;
     * code that reads both classes must handle the two conventions.
     */
    public Integer getOwnerMealsId() {
        return ownerMealsId;
    }

    public void setOwnerMealsId(Integer ownerMealsId) {
        this.ownerMealsId = ownerMealsId;
    }

    /**
     * Zero when unset, so deducted amounts can be added across details directly;
     * SpOrderItemResult.getDeductMoney has no such fallback.
     */
    public BigDecimal getDeductMoney() {
        return deductMoney == null ? BigDecimal.ZERO : deductMoney;
    }

    public void setDeductMoney(BigDecimal deductMoney) {
        this.deductMoney = deductMoney;
    }

    public Integer getIsVoucher() {
        return isVoucher;
    }

    public void setIsVoucher(Integer isVoucher) {
        this.isVoucher = isVoucher;
    }

    public Integer getOwnerCouponId() {
        return ownerCouponId;
    }

    public void setOwnerCouponId(Integer ownerCouponId) {
        this.ownerCouponId = ownerCouponId;
    }

    public Integer getVoucherAmount() {
        return voucherAmount;
    }

    public void setVoucherAmount(Integer voucherAmount) {
        this.voucherAmount = voucherAmount;
    }

    public Integer getPackageTimes() {
        return packageTimes;
    }

    public void setPackageTimes(Integer packageTimes) {
        this.packageTimes = packageTimes;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }


    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public BigDecimal getSinglePrice() {
        return singlePrice == null ? BigDecimal.ZERO : singlePrice;
    }

    public void setSinglePrice(BigDecimal singlePrice) {
        this.singlePrice = singlePrice;
    }

    public String getOwnerMealsName() {
        return ownerMealsName;
    }

    public void setOwnerMealsName(String ownerMealsName) {
        this.ownerMealsName = ownerMealsName;
    }

    public String getOwnerCouponName() {
        return ownerCouponName;
    }

    public void setOwnerCouponName(String ownerCouponName) {
        this.ownerCouponName = ownerCouponName;
    }
}
