/*
 * Represents one repair or service item of an order as a mutable, Serializable bean carrying
 * pricing, discount and package usage, staff assignment, work photos, insurance and the
 * SpOrderItemDetailResult lines beneath it. Detail lines live in two lists: itemDetails starts
 * null and is filled only by setItemDetails, while showItemDetails starts as an empty ArrayList
 * that callers may append to directly. The identifier getters for id, itemNo, pItemNo and
 * ownerMealsId turn null into -1, and every BigDecimal getter except getDeductMoney turns null
 * into zero. Some properties have two getters or two setter overloads that share one field. Java
 * serialization of an item also writes its lists, which requires their elements to be
 * Serializable; SpOrderItemDetailResult is.
 */
package com.pritalio.qxzst.erp.model.rec;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 维修项目
 */
public class SpOrderItemResult implements Serializable {
    private Integer id;//订单标识
    private String orderUuid;//订单uuid
    /**
     * Read through two getters: getpItemNo returns the raw value, possibly null, while getPItemNo
     * maps null to -1; setpItemNo and setPItemNo both write this field.
     */
    private Integer pItemNo;//父级项目主键
    private Integer itemNo;//项目id
    private String itemName;//项目名称
    private Integer isAdd;//是否是追加项目
    private Integer empId;//员工ID（原技师、原洗车师傅、原美容师）
    private String empName;//员工姓名（原技师、原洗车师傅、原美容师）
    private String principal;//负责人姓名（输出前台用）
    private Integer principalId;// 负责人id
    private BigDecimal price;//单价
    private Integer allocateId;//业务工单ID
    private BigDecimal totalPrice;//维修项目金额（不享受配件销售折扣）
    private BigDecimal totalPerf;//维修项目业绩（不享受配件销售折扣）
    /**
     * Written by either setStatus(Integer) or setStatus(int); passing null selects the Integer
     * overload, because null cannot convert to int, and getStatus may therefore return null.
     */
    private Integer status;//分配状态:1. 未分配、2. 未开始、3. 进行中、4. 已完成、5. 已暂停
    private Integer reworkId;//返工单ID
    private boolean delete = false;//删除标记
    /**
     * Null until setItemDetails is called, so check for null before iterating it; unlike
     * showItemDetails it has no initializer.
     */
    private List<SpOrderItemDetailResult> itemDetails;//输出维修项目明细（前台使用）
    /**
     * Starts as an empty ArrayList, so getShowItemDetails can be appended to at once;
     * setShowItemDetails replaces the list, and a null passed there is stored and returned as is.
     */
    private List<SpOrderItemDetailResult> showItemDetails = new ArrayList<>();// 输出维修项目明细（前台使用）
    private BigDecimal singlePrice;//单价

    private BigDecimal originalPrice;//项目原价
    private BigDecimal allPrice;//项目总价（含配件跟项目，不含流失品，双方单4s店）
    private BigDecimal agioPrice;//项目优惠价
    /**
     * Written by setDiscountRate(Integer) and setDiscountRate(int); an int literal such as 90
     * binds to the int overload, a boxed value binds to the other, and both assign this field.
     * getDiscountRate has no default and may return null.
     */
    private Integer discountRate;//整单折扣率%
    private BigDecimal realPrice;//项目实收（总优惠后的价格）
    private Integer discountRecordId;//套餐或优惠券记录id
    private Integer ownerMealsId;//使用套餐id
    private String ownerMealsName;//使用套餐名称
    private String ownerCouponName;//使用优惠券名称
    private Integer ownerCouponId;//使用优惠券id
    private Integer isPackage;//是否使用套餐
    private Integer isPostCard;//是否使用优惠券
    private Integer isVoucher;//是否使用代金券
    /**
     * Primitive, so it reads 0 when never set and cannot express absence; packageTimes below
     * follows the same rule.
     */
    private int voucherAmount;//使用代金券额度
    /**
     * Starts at zero here instead of in the getter, so it reads 0 until a setter runs, but
     * setDeductMoney(null) makes getDeductMoney return null.
     */
    private BigDecimal deductMoney = new BigDecimal(0);//抵扣价格（使用优惠券跟代金券后的金额）
    private int packageTimes;//使用次数
    private Integer isVipPrice;//是否使用vip价	否:0,是:1

    /**
     * Primitive double, so an unset value reads 0.0.
     */
    private double delayTime;//实际耗时
    /**
     * Boxed but initialized to 0, so it reads 0 until set; setOutRework(null) still stores null,
     * and getOutRework then returns null.
     */
    private Integer outRework = 0;//门店团购标识（ 0 否， 1是）
    private String beforePics;//施工前照片
    private String afterPics;//施工后照片

    private String addPics; //补施工照片
    private Integer hasIncrease; //判断是补施工至工单明细第一条生成追加工单时的开关
    private Integer hasPerf;//业绩全拿标识（如果工单中推荐人跟服务顾问一致，则为1，提成会被减到0）
    private String reason; //补施工理由

    private Integer hasInsurance;//是否保险	   否:0 , 是:1
    /**
     * Null until setInsurances is called; the getter applies no default.
     */
    private List<SpOrderInsuranceResult> insurances; //保险保单信息

    private String addVideos;//追加认证视频地址，用 ，隔开

    public String getAddVideos() {
        return addVideos;
    }

    public void setAddVideos(String addVideos) {
        this.addVideos = addVideos;
    }

    public Integer getHasInsurance() {
        return hasInsurance;
    }

    public void setHasInsurance(Integer hasInsurance) {
        this.hasInsurance = hasInsurance;
    }

    public List<SpOrderInsuranceResult> getInsurances() {
        return insurances;
    }

    public void setInsurances(List<SpOrderInsuranceResult> insurances) {
        this.insurances = insurances;
    }

    public Integer getOutRework() {
        return outRework;
    }

    public void setOutRework(Integer outRework) {
        this.outRework = outRework;
    }

    /**
     * The only BigDecimal getter in this class with no zero fallback, so it depends on the field
     * initializer and returns null after setDeductMoney(null).
     */
    public BigDecimal getDeductMoney() {
        return deductMoney;
    }

    public void setDeductMoney(BigDecimal deductMoney) {
        this.deductMoney = deductMoney;
    }

    public Integer getHasIncrease() {
        return hasIncrease;
    }

    public void setHasIncrease(Integer hasIncrease) {
        this.hasIncrease = hasIncrease;
    }

    public BigDecimal getOriginalPrice() {
        return originalPrice == null ? BigDecimal.ZERO : originalPrice;
    }

    public void setOriginalPrice(BigDecimal originalPrice) {
        this.originalPrice = originalPrice;
    }

    public Integer getEmpId() {
        return empId;
    }

    public void setEmpId(Integer empId) {
        this.empId = empId;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public Integer getIsAdd() {
        return isAdd;
    }

    public void setIsAdd(Integer isAdd) {
        this.isAdd = isAdd;
    }

    /**
     * Returns the stored value without the -1 fallback applied by getPItemNo.
     */
    public Integer getpItemNo() {
        return pItemNo;
    }

    public void setpItemNo(Integer pItemNo) {
        this.pItemNo = pItemNo;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getAddPics() {
        return addPics;
    }

    public void setAddPics(String addPics) {
        this.addPics = addPics;
    }

    public double getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(double delayTime) {
        this.delayTime = delayTime;
    }

    public Integer getReworkId() {
        return reworkId;
    }

    public void setReworkId(Integer reworkId) {
        this.reworkId = reworkId;
    }

    public Integer getHasPerf() {
        return hasPerf;
    }

    public void setHasPerf(Integer hasPerf) {
        this.hasPerf = hasPerf;
    }

    public Integer getOwnerCouponId() {
        return ownerCouponId;
    }

    public void setOwnerCouponId(Integer ownerCouponId) {
        this.ownerCouponId = ownerCouponId;
    }

    public List<SpOrderItemDetailResult> getShowItemDetails() {
        return showItemDetails;
    }

    public void setShowItemDetails(List<SpOrderItemDetailResult> showItemDetails) {
        this.showItemDetails = showItemDetails;
    }

    /**
     * The conditional has type int because -1 is an int, so id is unboxed only when non-null and
     * the result is reboxed; callers test getId() == -1 for the unset case, which a stored -1 also
     * matches.
     */
    public Integer getId() {
        return id == null ? -1 : id;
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

    /**
     * Example: for an item whose parent key was never set, this returns -1 while getpItemNo
     * returns null, so checks for a missing parent must use one accessor consistently.
     */
    public Integer getPItemNo() {
        return pItemNo == null ? -1 : pItemNo;
    }

    public void setPItemNo(Integer pItemNo) {
        this.pItemNo = pItemNo;
    }

    /**
     * Same -1 convention as getId, so an item number never set and a stored -1 look identical to
     * callers.
     */
    public Integer getItemNo() {
        return itemNo == null ? -1 : itemNo;
    }

    public void setItemNo(Integer itemNo) {
        this.itemNo = itemNo;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public Integer getPrincipalId() {
        return principalId;
    }

    public void setPrincipalId(Integer principalId) {
        this.principalId = principalId;
    }

    public Integer getDiscountRecordId() {
        return discountRecordId;
    }

    public void setDiscountRecordId(Integer discountRecordId) {
        this.discountRecordId = discountRecordId;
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

    public Integer getIsVoucher() {
        return isVoucher;
    }

    public void setIsVoucher(Integer isVoucher) {
        this.isVoucher = isVoucher;
    }

    public int getVoucherAmount() {
        return voucherAmount;
    }

    public void setVoucherAmount(int voucherAmount) {
        this.voucherAmount = voucherAmount;
    }

    public int getPackageTimes() {
        return packageTimes;
    }

    public void setPackageTimes(int packageTimes) {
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

    public List<SpOrderItemDetailResult> getItemDetails() {
        return itemDetails;
    }

    public void setItemDetails(List<SpOrderItemDetailResult> itemDetails) {
        this.itemDetails = itemDetails;
    }

    public String getPrincipal() {
        return principal;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    public BigDecimal getPrice() {
        return price == null ? BigDecimal.ZERO : price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getSinglePrice() {
        return singlePrice == null ? BigDecimal.ZERO : singlePrice;
    }

    public void setSinglePrice(BigDecimal singlePrice) {
        this.singlePrice = singlePrice;
    }

    /**
     * Boxes the primitive into the same field that setDiscountRate(Integer) writes, so whichever
     * overload ran last decides what getDiscountRate returns.
     */
    public void setDiscountRate(int discountRate) {
        this.discountRate = discountRate;
    }

    /**
     * Returns -1 when no package source is recorded, whereas
     * SpOrderItemDetailResult.getOwnerMealsId returns null for the same state.
     */
    public Integer getOwnerMealsId() {
        return ownerMealsId == null ? -1 : ownerMealsId;
    }

    public void setOwnerMealsId(Integer ownerMealsId) {
        this.ownerMealsId = ownerMealsId;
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

    /**
     * Boxes into the same field as setStatus(Integer); the overloads differ only in the argument
     * type they accept.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public BigDecimal getTotalPerf() {
        return totalPerf == null ? BigDecimal.ZERO : totalPerf;
    }

    public void setTotalPerf(BigDecimal totalPerf) {
        this.totalPerf = totalPerf;
    }

    public String getBeforePics() {
        return beforePics;
    }

    public void setBeforePics(String beforePics) {
        this.beforePics = beforePics;
    }

    public String getAfterPics() {
        return afterPics;
    }

    public void setAfterPics(String afterPics) {
        this.afterPics = afterPics;
    }

    /**
     * Example: with totalPrice never set and realPrice 80, getTotalPrice().add(getRealPrice())
     * yields 80 rather than throwing, because the null field reads as zero.
     */
    public BigDecimal getTotalPrice() {
        return totalPrice == null ? BigDecimal.ZERO : totalPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Integer getIsVipPrice() {
        return isVipPrice;
    }

    public void setIsVipPrice(Integer isVipPrice) {
        this.isVipPrice = isVipPrice;
    }
}
