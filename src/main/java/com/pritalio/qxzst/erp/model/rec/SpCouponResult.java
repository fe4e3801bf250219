/*
 * Holds one coupon definition as plain data: the money, name and count, timing values, usable-item
 * strings and range, and the ids of the owners it targets. Each field is a boxed type or reference
 * with no default, so anything not set reads as null. The setters store values without checking
 * them.
 */
package com.pritalio.qxzst.erp.model.rec;

import java.math.BigDecimal;

public class SpCouponResult {
	private Integer autoSend;
	private Integer count;
	private Integer effectDay;
	private Integer id;
	private BigDecimal money;
	private String name;
	/**
	 * The array is stored and returned as the same reference, so a caller that changes an element
	 * after setOwnerIds or getOwnerIds also changes this object.
	 */
	private Integer[] ownerIds;
	private String remark;
	private Integer spId;
	/**
	 * 单店id
	 */
	private Integer spShopId;
	/**
	 * usableItemNames and usableItems are separate strings that are set independently; nothing
	 * here keeps them in step.
	 */
	private String usableItemNames;
	private String usableItems;
	private Integer usableRange;
	/**
	 * volidDays and effectDay are kept apart, and no relation between them is enforced.
	 */
	private Integer volidDays;
	public Integer getAutoSend() {
		return autoSend;
	}
	public Integer getCount() {
		return count;
	}
	public Integer getEffectDay() {
		return effectDay;
	}
	public Integer getId() {
		return id;
	}
	public BigDecimal getMoney() {
		return money;
	}
	public String getName() {
		return name;
	}
	public Integer[] getOwnerIds() {
		return ownerIds;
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
	public String getUsableItemNames() {
		return usableItemNames;
	}
	public String getUsableItems() {
		return usableItems;
	}
	public Integer getUsableRange() {
		return usableRange;
	}
	public Integer getVolidDays() {
		return volidDays;
	}
	public void setAutoSend(Integer autoSend) {
		this.autoSend = autoSend;
	}
	public void setCount(Integer count) {
		this.count = count;
	}
	public void setEffectDay(Integer effectDay) {
		this.effectDay = effectDay;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public void setMoney(BigDecimal money) {
		this.money = money;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOwnerIds(Integer[] ownerIds) {
		this.ownerIds = ownerIds;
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
	public void setUsableItemNames(String usableItemNames) {
		this.usableItemNames = usableItemNames;
	}
	public void setUsableItems(String usableItems) {
		this.usableItems = usableItems;
	}
	public void setUsableRange(Integer usableRange) {
		this.usableRange = usableRange;
	}
	public void setVolidDays(Integer volidDays) {
		this.volidDays = volidDays;
	} 
	
}
