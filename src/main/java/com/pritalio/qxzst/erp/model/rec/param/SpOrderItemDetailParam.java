/*
 * Carries one line of a work-hour item as a plain mutable bean: every field is private and reached
 * only through a getter and setter pair that returns or assigns the stored value with no checks,
 * conversion or copying. Money values are BigDecimal, the quantity is a Double, and flags, codes
 * and ids are wrapper types, so each of them stays null until set; only delete is a primitive
 * boolean, and it starts false. Nothing here derives one price from another, so whatever fills the
 * object must keep allPrice, realPrice, agioPrice and the rest consistent.
 */
package com.pritalio.qxzst.erp.model.rec.param;

import java.math.BigDecimal;

/**
 * 工时包含列表
 */
public class SpOrderItemDetailParam {

    /**
     | 详情id
     */
    private Integer id;
    /**
     | 购买服务id
     */
    private Integer property;
    /**
     | 构件id
     */
    private Long partId;
    /**
     | 构件名称
     */
    private String partName;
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
     | 规格
     */
    private String spec;
    /**
     | 配件品牌
     */
    private String partBrand;
    /**
     | 型号
     */
    private String model;
    /**
     | 单价
     */
    private BigDecimal price;
    /**
     * 数量
     */
    private Double amount;
    /**
     | 总价
     */
    private BigDecimal allPrice;
    /**
     | 是否删除 true:是，false:否
     */
    private boolean delete = false;

    /**
     * Has no default, like the other Integer fields, so it reads back null until setMealsId is
     * called.
     */
    private Integer mealsId;
    /**
     * 1:原厂包 2:快速件 3:超值包工自带料 4:客户自带料 5:超值包工
     */
    private Integer mealsType;
    /**
     * 后台提供的mealsName
     */
    private String mealsName;

    /**
     | 当前服务剩余时长
     */
    private BigDecimal balance;
    /**
     | 工时项id
     */
    private Integer orderItemId;

    /**
     | 折扣率
     */
    private Integer discountRate;
    /**
     | 工时订单订单号
     */
    private String orderUuid;
    /**
     | 实际价格
     */
    private BigDecimal realPrice;
    /**
     | 应付金额
     */
    private BigDecimal agioPrice;
    /**
     | 原始价格
     */
    private BigDecimal originalPrice;
    /**
     | 抵用券金额
     */
    private BigDecimal voucherAmount;
    /**
     * 项目状态 1 接车 2 开始 3 暂停 4 完工
     */
    private Integer status;

    /**
     * 折扣记录id
     */
    private Integer discountRecordId;
    /**
     * 套餐次数key
     */
    private Integer packageTimes;

    /**
     * 项目编码1：检查类、2：保养类、3：维修钣金类、4：洗美类， 5 事故车 6 二手车
     */
    private Integer detailType;

    /**
     * 有效期天数
     */
    private Integer volidDays;
    public BigDecimal getAgioPrice() {
        return agioPrice;
    }

    /**
     * Returns the total exactly as stored and never recomputes it from price and amount, so for a
     * price of 10 and an amount of 2 it stays null until setAllPrice supplies a value such as 20.
     */
    public BigDecimal getAllPrice() {
        return allPrice;
    }

    /**
     * The quantity is a Double, so a fractional value such as 1.5 is kept as given; a null result
     * means it was never set, and unboxing it to double would throw NullPointerException.
     */
    public Double getAmount() {
        return amount;
    }

    public BigDecimal getBalance() {
        return balance;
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

    /**
     * Returns the stored Integer flag as is; the class gives no meaning to 0 or 1 and does not
     * turn null into a default, so callers must handle null before comparing it with an int.
     */
    public Integer getIsPackage() {
        return isPackage;
    }

    public Integer getIsPostCard() {
        return isPostCard;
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

    public String getModel() {
        return model;
    }

    public Integer getOrderItemId() {
        return orderItemId;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public BigDecimal getOriginalPrice() {
        return originalPrice;
    }

    public Integer getPackageTimes() {
        return packageTimes;
    }

    public BigDecimal getPrice() {
        return price;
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

    public Integer getProperty() {
        return property;
    }

    public BigDecimal getRealPrice() {
        return realPrice;
    }

    public String getSpec() {
        return spec;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Bean-style introspection derives the property name volidDays from this getter, so renaming
     * the accessor changes the name under which the day count is exposed.
     */
    public Integer getVolidDays() {
        return volidDays;
    }

    public BigDecimal getVoucherAmount() {
        return voucherAmount;
    }

    /**
     * Uses the is-prefix allowed for a primitive boolean, so bean introspection reports the
     * property as delete; the value is false unless setDelete(true) has been called.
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

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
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

    public void setModel(String model) {
        this.model = model;
    }

    public void setOrderItemId(Integer orderItemId) {
        this.orderItemId = orderItemId;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public void setOriginalPrice(BigDecimal originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPackageTimes(Integer packageTimes) {
        this.packageTimes = packageTimes;
    }

    /**
     * Replaces the unit price only; the totals held in allPrice, realPrice and agioPrice are left
     * untouched and must be set separately.
     */
    public void setPrice(BigDecimal price) {
        this.price = price;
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

    public void setProperty(Integer property) {
        this.property = property;
    }

    public void setRealPrice(BigDecimal realPrice) {
        this.realPrice = realPrice;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    /**
     * Stores any Integer; the code does not restrict status to the four values listed on the
     * field.
     */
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
