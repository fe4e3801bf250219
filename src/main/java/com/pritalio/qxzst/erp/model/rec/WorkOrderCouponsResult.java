/*
 * One coupon entry: an id, a name, a money value as a BigDecimal, a remaining count, a usable
 * range code, usable items and their names as strings, and an effect time and expiry time as
 * Longs. No method here checks the time window or the remaining count. Code that decides whether
 * the coupon applies must compare effectTime and expireTime with the current time and look at
 * remainCount itself. All fields start null.
 */
package com.pritalio.qxzst.erp.model.rec;

import java.math.BigDecimal;

public class WorkOrderCouponsResult {
    /**
     * usableItems and usableItemNames are each a single String, and nothing here keeps the two in
     * step.
     */
    private String usableItems;
    private Integer id;
    private Integer usableRange;
    private Integer remainCount;
    private BigDecimal money;
    private String couponName;
    /**
     * Boxed Long, so a coupon without an expiry time has null here rather than zero.
     */
    private Long expireTime;
    private String usableItemNames;
    private Long effectTime;

    public String getUsableItems() {
        return usableItems;
    }

    public void setUsableItems(String usableItems) {
        this.usableItems = usableItems;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUsableRange() {
        return usableRange;
    }

    public void setUsableRange(Integer usableRange) {
        this.usableRange = usableRange;
    }

    public Integer getRemainCount() {
        return remainCount;
    }

    public void setRemainCount(Integer remainCount) {
        this.remainCount = remainCount;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public Long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(Long expireTime) {
        this.expireTime = expireTime;
    }

    public String getUsableItemNames() {
        return usableItemNames;
    }

    public void setUsableItemNames(String usableItemNames) {
        this.usableItemNames = usableItemNames;
    }

    public Long getEffectTime() {
        return effectTime;
    }

    public void setEffectTime(Long effectTime) {
        this.effectTime = effectTime;
    }
}
