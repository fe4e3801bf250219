/*
 * Carries one line of a service order: the work item or component, its quoted, discounted and
 * original prices, and its direct deduction and voucher amounts. It also holds the assigned
 * technician and responsible person, the rework, add-on, package and coupon links, a status code,
 * and nested lists of insurance entries and item details. No price is computed here; each getter
 * returns the field as stored. A few fields start with defaults (deductMoney zero, outRework 0,
 * discountRate 100, delete false, showItemDetails an empty list), while the rest start null or 0.
 */
package com.pritalio.qxzst.model.rec;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单项目
 *
 */
public class SpOrderItemResult {
	private Integer id;
	private String orderUuid;// 订单标识
	private Integer itemNo;// 项目编号
	/**
	 * Backed by two accessor pairs, getPItemNo/setPItemNo and getpItemNo/setpItemNo, all of which
	 * read and write this one field, so bean tools may expose it under either spelling.
	 */
	private Integer pItemNo;// 构件编号
	private String itemName;// 项目/构件 名字
	private BigDecimal realPrice;// 报价
	private BigDecimal agioPrice;// 折扣价
	/**
	 * Starts as a zero BigDecimal rather than null, so arithmetic on getDeductMoney works on a
	 * fresh item; setDeductMoney(null) removes that guarantee.
	 */
	private BigDecimal deductMoney = new BigDecimal(0);// 直接抵扣
	/**
	 * Primitive double, so it reads 0.0 when never set and cannot be null.
	 */
	private double delayTime;// 延误时间
	/**
	 * Defaults to 0 rather than null, so a new item reports the first listed type until it is set
	 * otherwise.
	 */
	private Integer outRework = 0;// 返工类型：0--返工 1：--拆装
	private Integer empId;// 技师id
	private String empName;// 技师姓名
	/**
	 * allPrice and allPriceTmp are independent fields; nothing here copies one into the other or
	 * totals the price fields into them.
	 */
	private BigDecimal allPrice;// 总费用
	private BigDecimal allPriceTmp;// 临时总费用
	private Integer hasIncrease;// 加项 1：是 0：否
	private Integer reworkId;// 返工id
	private String reason;// 返工原因
	/**
	 * Any Integer can be stored; the class does not enforce the listed codes or the order in which
	 * they change.
	 */
	private Integer status;// 状态：0:空闲，1:施工中，2:待验车，3:已完工，4:暂停，5:质检诊断中，6:诊断待分配
	private Integer discountRecordId;// 折扣记录id
	private Integer allocateId;// 改派记录id
	private Integer isAdd;// 加项开工 1-开工 2-加项 3-首次开工
	private String addPics;// 加项施工图片
	private BigDecimal voucherAmount;// 代金券抵扣金额
	private Integer ownerCouponId;// 车主优惠券id
	private Integer ownerMealsId;// 车主套餐id
	private Integer isVoucher; // 1是使用代金券购买项目0非
	/**
	 * Starts at 100 rather than null, so an item whose rate was never set reports 100; the setter
	 * accepts any value, null included.
	 */
	private Integer discountRate = 100;  //折扣率
	private Integer principalId;// 负责人ID
	private Integer isPackage;// 是否套餐项目 0==普通服务单项目; 1==套餐服务项项目; 2==套餐服务项 ;3==套餐包项目,
	private Integer packageTimes;//项目可使用次数
	private Integer hasPerf;// 是否有绩效
	/**
	 * Kept apart from insurances: setting this flag does not create the list, and filling the list
	 * does not change the flag.
	 */
	private Integer hasInsurance;// 是否有保险项目 0--无保险 1--有
	private List<SpOrderInsuranceResult> insurances;// 多保险（virtual）
	private BigDecimal originalPrice;// 原价
	/**
	 * Null until setItemDetails is called; the getter returns this same list, not a copy.
	 */
	private List<SpOrderItemDetailResult> itemDetails;// 详情（云修项目，配件，服务措施，关注问题）
	/**
	 * Primitive, so it is false when never set; it is exposed through isDelete as bean property
	 * delete.
	 */
	private boolean delete = false;// 是否删除
	/**
	 * Starts as an empty ArrayList, so getShowItemDetails is non-null on a new item and callers
	 * can add to it directly. It is a separate list from itemDetails, and setShowItemDetails can
	 * replace it, even with null.
	 */
	private List<SpOrderItemDetailResult> showItemDetails = new ArrayList<>();// 需要UI展示的细节（除过work）
	private Integer isPostCard;  //推送明信片项目 1 是 0 不是；
	
	public String getAddPics() {
		return addPics;
	}
	public BigDecimal getAgioPrice() {
		return agioPrice;
	}
	public BigDecimal getAllPrice() {
		return allPrice;
	}
	public BigDecimal getAllPriceTmp() {
		return allPriceTmp;
	}
	public Integer getAllocateId() {
		return allocateId;
	}
	public BigDecimal getDeductMoney() {
		return deductMoney;
	}
	public double getDelayTime() {
		return delayTime;
	}
	public Integer getDiscountRate() {
		return discountRate;
	}
	public Integer getDiscountRecordId() {
		return discountRecordId;
	}
	public Integer getEmpId() {
		return empId;
	}
	public String getEmpName() {
		return empName;
	}
	public Integer getHasIncrease() {
		return hasIncrease;
	}
	public Integer getHasInsurance() {
		return hasInsurance;
	}
	public Integer getHasPerf() {
		return hasPerf;
	}
	public Integer getId() {
		return id;
	}
	public List<SpOrderInsuranceResult> getInsurances() {
		return insurances;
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
	public List<SpOrderItemDetailResult> getItemDetails() {
		return itemDetails;
	}
	public String getItemName() {
		return itemName;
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
	public Integer getOutRework() {
		return outRework;
	}
	public Integer getOwnerCouponId() {
		return ownerCouponId;
	}
	public Integer getOwnerMealsId() {
		return ownerMealsId;
	}
	public Integer getPItemNo() {
		return pItemNo;
	}
	public Integer getPackageTimes() {
		return packageTimes;
	}
	public Integer getPrincipalId() {
		return principalId;
	}
	public BigDecimal getRealPrice() {
		return realPrice;
	}
	public String getReason() {
		return reason;
	}
	public Integer getReworkId() {
		return reworkId;
	}
	public List<SpOrderItemDetailResult> getShowItemDetails() {
		return showItemDetails;
	}
	public Integer getStatus() {
		return status;
	}
	public BigDecimal getVoucherAmount() {
		return voucherAmount;
	}
	/**
	 * Second getter for the same pItemNo field as getPItemNo; the two always return the same
	 * value.
	 */
	public Integer getpItemNo() {
		return pItemNo;
	}
	public boolean isDelete() {
		return delete;
	}
	public void setAddPics(String addPics) {
		this.addPics = addPics;
	}
	public void setAgioPrice(BigDecimal agioPrice) {
		this.agioPrice = agioPrice;
	}
	public void setAllPrice(BigDecimal allPrice) {
		this.allPrice = allPrice;
	}
	public void setAllPriceTmp(BigDecimal allPriceTmp) {
		this.allPriceTmp = allPriceTmp;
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
	public void setEmpName(String empName) {
		this.empName = empName;
	}
	public void setHasIncrease(Integer hasIncrease) {
		this.hasIncrease = hasIncrease;
	}
	public void setHasInsurance(Integer hasInsurance) {
		this.hasInsurance = hasInsurance;
	}
	public void setHasPerf(Integer hasPerf) {
		this.hasPerf = hasPerf;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public void setInsurances(List<SpOrderInsuranceResult> insurances) {
		this.insurances = insurances;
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
	public void setItemDetails(List<SpOrderItemDetailResult> itemDetails) {
		this.itemDetails = itemDetails;
	}
	public void setItemName(String itemName) {
		this.itemName = itemName;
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
	public void setOwnerCouponId(Integer ownerCouponId) {
		this.ownerCouponId = ownerCouponId;
	}
	public void setOwnerMealsId(Integer ownerMealsId) {
		this.ownerMealsId = ownerMealsId;
	}
	public void setPItemNo(Integer pItemNo) {
		this.pItemNo = pItemNo;
	}
	public void setPackageTimes(Integer packageTimes) {
		this.packageTimes = packageTimes;
	}
	public void setPrincipalId(Integer principalId) {
		this.principalId = principalId;
	}
	public void setRealPrice(BigDecimal realPrice) {
		this.realPrice = realPrice;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	public void setReworkId(Integer reworkId) {
		this.reworkId = reworkId;
	}
	public void setShowItemDetails(List<SpOrderItemDetailResult> showItemDetails) {
		this.showItemDetails = showItemDetails;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public void setVoucherAmount(BigDecimal voucherAmount) {
		this.voucherAmount = voucherAmount;
	}
	public void setpItemNo(Integer pItemNo) {
		this.pItemNo = pItemNo;
	}



}
