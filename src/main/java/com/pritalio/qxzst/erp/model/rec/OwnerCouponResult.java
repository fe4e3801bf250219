/*
 * Describes one coupon a customer holds for a car: its name, type, value, usable range and items,
 * validity window, status and several use counters. Values are only stored and returned, and no
 * counter is derived from another here. Keeping count, usedCount, remainCount and thisCount
 * consistent is up to whoever fills the object. thisCount alone starts non-null, at zero, and
 * isUsed is a primitive that reads false by default; every other field is null until set.
 */
package com.pritalio.qxzst.erp.model.rec;

import java.math.BigDecimal;

public class OwnerCouponResult {
    /**
     * CouponUuid
     */
    private Integer id;
    /**
     * 车辆uuid
     */
    private String carUuid;
    /**
     * 使用次数 （-1：不限）
     */
    private Integer count;
    /**
     * 优惠券名称，25字内
     */
    private String couponName;
    /**
     * 创建时间，ms时间戳
     */
    private Long createTime;
    /**
     * 生效时间，ms时间戳
     */
    private Long effectTime;
    /**
     * 失效时间，ms时间戳
     */
    private Long expireTime;

    /**
     * 当前使用次数
     */
    private Integer thisCount = 0;
    /**
     * 1.面值优惠券
     */
    private BigDecimal money;
    /**
     * 车主ID
     */
    private Integer ownerId;

    /**
     * 车主名称
     */
    private String ownerName;

    /**
     * 剩余次数 (-1：不限）
     */
    private Integer remainCount;

    /**
     * As a primitive it reads false until setUsed runs. With the accessors named isUsed and
     * setUsed, bean tools see a property called used.
     */
    private boolean isUsed;
    /**
     * 备注 （可为空）
     */
    private String remark;
    /**
     * 精品ID
     */
    private Integer spId;
    /**
     * 精品门店uuid
     */
    private Integer spShopId;

    /**
     * 状态 1:可使用 0:失效
     */
    private Integer status;
    /**
     * 优惠卷类型 1:兑现券 2:折扣券 3:特惠券（现金券） 4:服务券 5:满额券
     */
    private Integer type;

    /**
     * 指定满额使用项
     */
    private String usableItemNames;
    /**
     * 指定可使用项目名，多个用英文逗号‘ , ’隔开
     */
    private String usableItems;

    /**
     * 指定可使用项目/满额 范围 1:工时、配件 2:保养项目 3:配件、保养项目 4:精品 5:其它范围
     */
    private Integer usableRange;
    /**
     * 已使用次数
     */
    private Integer usedCount;
    /**
     * 已指定使用项
     */
    private String usedUsableItems;

    public String getCarUuid() {
        return carUuid;
    }

    public Integer getCount() {
        return count;
    }

    public String getCouponName() {
        return couponName;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Long getEffectTime() {
        return effectTime;
    }

    /**
     * effectTime and expireTime are both documented as millisecond timestamps, so they compare
     * directly with System.currentTimeMillis() without unit conversion.
     */
    public Long getExpireTime() {
        return expireTime;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Null until set, so code that adds or compares money must check it first.
     */
    public BigDecimal getMoney() {
        return money;
    }

    public Integer getOwnerId() {
        return ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    /**
     * A value of -1 means unlimited, so test for -1 before treating this as a number of uses left.
     * For example, a count of -1 with usedCount 3 must not be shown as -4 remaining.
     */
    public Integer getRemainCount() {
        return remainCount;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getSpId() {
        return spId;
    }

    public Integer getSpShopId() {
        return spShopId;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Returns zero rather than null on a fresh object because of the field initializer;
     * setThisCount(null) would make it null again.
     */
    public Integer getThisCount() {
        return thisCount;
    }

    public Integer getType() {
        return type;
    }

    public String getUsableItemNames() {
        return usableItemNames;
    }

    /**
     * Returned as the raw comma-separated string; splitting on the English comma is left to the
     * caller, and an unset value is null.
     */
    public String getUsableItems() {
        return usableItems;
    }

    public Integer getUsableRange() {
        return usableRange;
    }

    public Integer getUsedCount() {
        return usedCount;
    }

    public String getUsedUsableItems() {
        return usedUsableItems;
    }

    public boolean isUsed() {
        return isUsed;
    }

    public void setCarUuid(String carUuid) {
        this.carUuid = carUuid;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setEffectTime(Long effectTime) {
        this.effectTime = effectTime;
    }

    public void setExpireTime(Long expireTime) {
        this.expireTime = expireTime;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public void setOwnerId(Integer ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setRemainCount(Integer remainCount) {
        this.remainCount = remainCount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSpId(Integer spId) {
        this.spId = spId;
    }

    public void setSpShopId(Integer spShopId) {
        this.spShopId = spShopId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setThisCount(Integer thisCount) {
        this.thisCount = thisCount;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUsableItemNames(String usableItemNames) {
        this.usableItemNames = usableItemNames;
    }

    public void setUsableItems(String usableItems) {
        this.usableItems = usableItems;
    }

    public void setUsableRange(Integer usableRange) {
        this.usableRange = usableRange;
    }


    public void setUsed(boolean used) {
        isUsed = used;
    }

    public void setUsedCount(Integer usedCount) {
        this.usedCount = usedCount;
    }

    public void setUsedUsableItems(String usedUsableItems) {
        this.usedUsableItems = usedUsableItems;
    }
}
