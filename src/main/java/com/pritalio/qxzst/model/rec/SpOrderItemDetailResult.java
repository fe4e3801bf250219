/*
 * Describes one detail line of an order item, such as a part or a meals or package use, with
 * prices, discount and voucher data, part identity and status. Most members are plain accessors,
 * and three behave otherwise: getAppModels replaces a null or empty value with the placeholder
 * "无", getRealPrice falls back to allPrice when realPrice is null, and delete is a primitive
 * boolean that starts false. Callers that total realPrice therefore get allPrice for rows that
 * never had a real price set, and still get null when both are unset.
 */
package com.pritalio.qxzst.model.rec;

import android.text.TextUtils;

import java.math.BigDecimal;

public class SpOrderItemDetailResult{

	private BigDecimal agioPrice;
	private BigDecimal allPrice;
	private Integer amount;
	private BigDecimal balance;
	private String code;
	private BigDecimal deductMoney;

	/**
	 * Primitive, so unlike the other flags it is never null and reads false until setDelete(true);
	 * it is kept apart from status.
	 */
	private boolean delete = false;
	private Integer detailType;
	private Integer discountRate;
	private Integer discountRecordId;
	private Integer id;
	private Integer isPackage;//是否服务包
	private Integer isPostCard;
	private Integer isRescue;
	private Integer isVoucher;
	private Integer mealsId;
	private String mealsName;
	private Integer mealsType;
	private Integer orderItemId;
	private String orderUuid;
	private BigDecimal originalPrice;
	private Integer ownerCouponId;
	private Integer ownerMealsId;
	private Integer packageTimes;
	private String partBrand;
	/**
	 * partId is the only Long id here; every other id field is an Integer.
	 */
	private Long partId;
	private String partName;
	private String pics;
	private BigDecimal price;
	private Integer property;
	private BigDecimal realPrice;
	private String spec;
	private Integer status;
	private Integer volidDays;
	private BigDecimal voucherAmount;
	/**
	 * Starts as "无" rather than null, and the getter substitutes the same placeholder for null or
	 * empty values, so readers never see an empty string.
	 */
	private String appModels="无";

	public BigDecimal getAgioPrice() {
		return agioPrice;
	}
	public BigDecimal getAllPrice() {
		return allPrice;
	}
	public Integer getAmount() {
		return amount;
	}
	/**
	 * Uses Android's TextUtils.isEmpty, which is true for null and for a zero-length string; a
	 * string of spaces is not empty and is returned as set. After setAppModels("") this returns
	 * "无", and after setAppModels(null) it does too.
	 */
	public String getAppModels()
	{
		return (TextUtils.isEmpty(this.appModels)) ? "无" : this.appModels;
	}

	public BigDecimal getBalance() {
		return balance;
	}
	public String getCode() {
		return code;
	}
	public BigDecimal getDeductMoney() {
		return deductMoney;
	}
	public Integer getDetailType() {
		return detailType;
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
	public Integer getIsRescue() {
		return isRescue;
	}
	public Integer getIsVoucher() {
		return isVoucher;
	}
	public Integer getMealsId() {
		return mealsId;
	}
	public String getMealsName() {
		return mealsName;
	}
	public Integer getMealsType() {
		return mealsType;
	}
	public Integer getOrderItemId() {
		return orderItemId;
	}
	public String getOrderUuid() {
		return orderUuid;
	}
	/**
	 * originalPrice is kept apart from price, allPrice and realPrice and takes part in no
	 * fallback.
	 */
	public BigDecimal getOriginalPrice() {return originalPrice;}
	public Integer getOwnerCouponId() {
		return ownerCouponId;
	}
	public Integer getOwnerMealsId() {
		return ownerMealsId;
	}
	public Integer getPackageTimes() {
		return packageTimes;
	}
	public String getPartBrand() {
		return partBrand;
	}
	public Long getPartId() {
		return partId;
	}
	public String getPartName() {
		return partName;
	}
	public String getPics() {
		return pics;
	}
	public BigDecimal getPrice() {
		return price;
	}

	public Integer getProperty() {
		return property;
	}
	/**
	 * Falls back to allPrice when realPrice is null. With allPrice 100 and realPrice unset it
	 * returns 100; after setRealPrice(80) it returns 80. It still returns null when both are
	 * unset.
	 */
	public BigDecimal getRealPrice() {
		return ((null == this.realPrice) ? this.allPrice : this.realPrice);
	}
	public String getSpec() {
		return spec;
	}
	public Integer getStatus() {
		return status;
	}
	public Integer getVolidDays() {
		return volidDays;
	}
	public BigDecimal getVoucherAmount() {
		return voucherAmount;
	}

	public boolean isDelete() {
		return delete;
	}

	public void setAgioPrice(BigDecimal agioPrice) {
		this.agioPrice = agioPrice;
	}
	public void setAllPrice(BigDecimal allPrice) {
		this.allPrice = allPrice;
	}
	public void setAmount(Integer amount) {
		this.amount = amount;
	}
	public void setAppModels(String appModels) {
		this.appModels = appModels;
	}
	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}

	public void setCode(String code) {
		this.code = code;
	}
	public void setDeductMoney(BigDecimal deductMoney) {
		this.deductMoney = deductMoney;
	}
	public void setDelete(boolean delete) {
		this.delete = delete;
	}
	public void setDetailType(Integer detailType) {
		this.detailType = detailType;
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
	public void setMealsId(Integer mealsId) {
		this.mealsId = mealsId;
	}
	public void setMealsName(String mealsName) {
		this.mealsName = mealsName;
	}
	public void setMealsType(Integer mealsType) {
		this.mealsType = mealsType;
	}
	public void setOrderItemId(Integer orderItemId) {
		this.orderItemId = orderItemId;
	}
	public void setOrderUuid(String orderUuid) {
		this.orderUuid = orderUuid;
	}
	public void setOriginalPrice(BigDecimal originalPrice) {this.originalPrice = originalPrice;}
	public void setOwnerCouponId(Integer ownerCouponId) {
		this.ownerCouponId = ownerCouponId;
	}
	public void setOwnerMealsId(Integer ownerMealsId) {
		this.ownerMealsId = ownerMealsId;
	}
	public void setPackageTimes(Integer packageTimes) {
		this.packageTimes = packageTimes;
	}
	public void setPartBrand(String partBrand) {
		this.partBrand = partBrand;
	}
	public void setPartId(Long partId) {
		this.partId = partId;
	}
	public void setPartName(String partName) {
		this.partName = partName;
	}
	public void setPics(String pics) {
		this.pics = pics;
	}
	public void setPrice(BigDecimal price) {
		this.price = price;
	}
	public void setProperty(Integer property) {
		this.property = property;
	}
	/**
	 * Passing null here does not clear what getRealPrice reports; it brings back the allPrice
	 * fallback.
	 */
	public void setRealPrice(BigDecimal realPrice) {
		this.realPrice = realPrice;
	}
	public void setSpec(String spec) {
		this.spec = spec;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public void setVolidDays(Integer volidDays) {
		this.volidDays = volidDays;
	}
	public void setVoucherAmount(BigDecimal voucherAmount) {
		this.voucherAmount = voucherAmount;
	}

}
