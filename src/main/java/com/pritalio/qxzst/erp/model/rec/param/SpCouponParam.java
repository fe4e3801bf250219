/*
 * Holds the values of a coupon request as a mutable bean (an amount, counts, day spans, ids and
 * text), each behind a plain getter and setter with no checks or defaults.
 */
package com.pritalio.qxzst.erp.model.rec.param;

import java.math.BigDecimal;

public class SpCouponParam {

	/**
	 * autoSend and count are Integer rather than int, so an unset value stays null and unboxing it
	 * in a condition or sum throws NullPointerException.
	 */
	private Integer autoSend; // 是否自动发放
	private Integer count;// 发放的数量
	/**
	 * effectDay is kept apart from volidDays; neither is derived from or checked against the other
	 * here.
	 */
	private Integer effectDay;
	private Integer id;
	/**
	 * BigDecimal keeps the amount's exact decimal scale; there is no default, so getMoney returns
	 * null until setMoney runs.
	 */
	private BigDecimal money;// 钱
	private String name;
	private String remark;
	/**
	 * spId and spShopId are independent nullable ids, and nothing here ties the shop id to the sp
	 * id.
	 */
	private Integer spId;
	private Integer spShopId;
	/**
	 * usableItems is held as a single unparsed String.
	 */
	private String usableItems;
	private Integer usableRange;// 可用范围
	private Integer volidDays;// 有效时间 单位（天）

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

	public String getRemark() {
		return remark;
	}

	public Integer getSpId() {
		return spId;
	}

	public Integer getSpShopId() {
		return spShopId;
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

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setSpId(Integer spId) {
		this.spId = spId;
	}

	public void setSpShopId(Integer spShopId) {
		this.spShopId = spShopId;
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
