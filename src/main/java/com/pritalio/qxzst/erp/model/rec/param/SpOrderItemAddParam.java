/*
 * Describes one order line: item number and name, BigDecimal price figures, package, isPostCard,
 * meals, coupon and voucher references, rework data, reminder settings and a list of detail
 * entries. SpOrderItemAddListParam carries a list of these for one order. The wrapper-typed fields
 * start as null, while the primitives delayTime, delete and spRemindSourceId start at 0, 0.0 or
 * false and cannot signal that a value is absent.
 */
package com.pritalio.qxzst.erp.model.rec.param;

import java.math.BigDecimal;
import java.util.List;

public class SpOrderItemAddParam {

	/**
	 * id is nullable, so an unset id can be told apart from 0.
	 */
	private Integer id;
    private String orderUuid;
    private Integer itemNo;
    private Integer isAdd;
    private String reason;
    private String images;
    /**
     * Primitive double that defaults to 0.0 and can never be null.
     */
    private double delayTime;
    private Integer discountRecordId;
    /**
     * originalPrice, allPrice, agioPrice and realPrice are independent BigDecimal fields. Nothing
     * in this class computes one from another.
     */
    private BigDecimal originalPrice;
    private BigDecimal allPrice;
    private BigDecimal agioPrice;
    /**
     * Starts at 100 rather than null, so an item whose rate is never set reads 100. The
     * discountRate in SpOwnerWashingOrderParam has no such default.
     */
    private Integer discountRate = 100;
    private BigDecimal realPrice;
    private Integer isPackage;
    private Integer isPostCard;
    private Integer ownerMealsId;
    private BigDecimal deductMoney;
    /**
     * isVoucher, ownerCouponId and voucherAmount are stored separately. This class does not check
     * that they are consistent with each other.
     */
    private Integer isVoucher;
    private Integer ownerCouponId;
    private BigDecimal voucherAmount;
    private Integer packageTimes;
    private Integer allocateId;
    private Integer status;
    /**
     * Primitive boolean exposed through isDelete and setDelete, which follows the JavaBeans
     * pattern for booleans. Bean-based tools therefore see a property named delete that defaults
     * to false.
     */
    private boolean delete;
    private Integer empId;
    private Integer reworkId;
    private Integer outRework;
    private String outReworkReason;
    /**
     * Stored and returned by reference, so changes made to the list through the getter show up in
     * this object.
     */
    private List<SpOrderItemDetailParam> itemDetails;
    private String itemName;
    //增项关联编号
    private Integer parentItemNo;
    /**
     * Separate from the hasIncrease on SpOrderItemAddListParam, and nothing links the two.
     */
    private Integer hasIncrease;
    private Integer remind;
    private Integer remindType;
    /**
     * Primitive long, so an unset source id reads as 0.
     */
    private long spRemindSourceId;
    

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
	public Integer getItemNo() {
		return itemNo;
	}
	public void setItemNo(Integer itemNo) {
		this.itemNo = itemNo;
	}
	public Integer getIsAdd() {
		return isAdd;
	}
	public void setIsAdd(Integer isAdd) {
		this.isAdd = isAdd;
	}
	public String getReason() {
		return reason;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	public String getImages() {
		return images;
	}
	public void setImages(String images) {
		this.images = images;
	}
	public double getDelayTime() {
		return delayTime;
	}
	public void setDelayTime(double delayTime) {
		this.delayTime = delayTime;
	}
	public Integer getDiscountRecordId() {
		return discountRecordId;
	}
	public void setDiscountRecordId(Integer discountRecordId) {
		this.discountRecordId = discountRecordId;
	}
	public BigDecimal getOriginalPrice() {
		return originalPrice;
	}
	public void setOriginalPrice(BigDecimal originalPrice) {
		this.originalPrice = originalPrice;
	}
	public BigDecimal getAllPrice() {
		return allPrice;
	}
	public void setAllPrice(BigDecimal allPrice) {
		this.allPrice = allPrice;
	}
	public BigDecimal getAgioPrice() {
		return agioPrice;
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
	public BigDecimal getRealPrice() {
		return realPrice;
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
	public Integer getOwnerMealsId() {
		return ownerMealsId;
	}
	public void setOwnerMealsId(Integer ownerMealsId) {
		this.ownerMealsId = ownerMealsId;
	}
	public BigDecimal getDeductMoney() {
		return deductMoney;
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
	public BigDecimal getVoucherAmount() {
		return voucherAmount;
	}
	public void setVoucherAmount(BigDecimal voucherAmount) {
		this.voucherAmount = voucherAmount;
	}
	public Integer getPackageTimes() {
		return packageTimes;
	}
	public void setPackageTimes(Integer packageTimes) {
		this.packageTimes = packageTimes;
	}
	public Integer getAllocateId() {
		return allocateId;
	}
	public void setAllocateId(Integer allocateId) {
		this.allocateId = allocateId;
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
	public Integer getEmpId() {
		return empId;
	}
	public void setEmpId(Integer empId) {
		this.empId = empId;
	}
	public Integer getReworkId() {
		return reworkId;
	}
	public void setReworkId(Integer reworkId) {
		this.reworkId = reworkId;
	}
	public Integer getOutRework() {
		return outRework;
	}
	public void setOutRework(Integer outRework) {
		this.outRework = outRework;
	}
	public String getOutReworkReason() {
		return outReworkReason;
	}
	public void setOutReworkReason(String outReworkReason) {
		this.outReworkReason = outReworkReason;
	}
	public List<SpOrderItemDetailParam> getItemDetails() {
		return itemDetails;
	}
	public void setItemDetails(List<SpOrderItemDetailParam> itemDetails) {
		this.itemDetails = itemDetails;
	}
	public String getItemName() {
		return itemName;
	}
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
	public Integer getParentItemNo() {
		return parentItemNo;
	}
	public void setParentItemNo(Integer parentItemNo) {
		this.parentItemNo = parentItemNo;
	}
	public Integer getHasIncrease() {
		return hasIncrease;
	}
	public void setHasIncrease(Integer hasIncrease) {
		this.hasIncrease = hasIncrease;
	}
	public Integer getRemind() {
		return remind;
	}
	public void setRemind(Integer remind) {
		this.remind = remind;
	}
	public Integer getRemindType() {
		return remindType;
	}
	public void setRemindType(Integer remindType) {
		this.remindType = remindType;
	}
	public long getSpRemindSourceId() {
		return spRemindSourceId;
	}
	public void setSpRemindSourceId(long spRemindSourceId) {
		this.spRemindSourceId = spRemindSourceId;
	}
	
}
