/*
 * Carries one owner's package record between layers. It holds a balance, a type, a name, an
 * expiry, shop and owner ids, and the list of item rows that belong to the package. Every field is
 * reached through a plain getter and setter with no checks, so the order of calls does not matter.
 * Every field except usebalance reads null until it is set.
 */
package com.pritalio.qxzst.erp.model.rec;

import java.math.BigDecimal;
import java.util.List;

public class OwnerMealsResult {
	private BigDecimal balance;
	private String carUuid;
	private Long expire;
	private Integer id;
	private Integer isShop;
	private List<OwnerMealsItemsResult> mealsItems;
	private String mealsName;
	private Integer mealsType;
	private Integer ownerId;
	private Integer shopId;
	private Integer spId;
	/**
	 * Starts at zero rather than null, so getUsebalance returns a usable BigDecimal on a fresh
	 * object unless a caller sets null; BigDecimal is immutable, so this value cannot change
	 * underneath a caller.
	 */
	private BigDecimal usebalance=new BigDecimal(0);
	/**
	 * MEAL and STOTE hold 1 and 2 but are not final, so any code can reassign them; nothing in
	 * this class reads them.
	 */
	public static int MEAL=1;
	public static int STOTE=2;
	public BigDecimal getBalance() {
		return balance;
	}
	public String getCarUuid() {
		return carUuid;
	}
	public Long getExpire() {
		return expire;
	}
	public Integer getId() {
		return id;
	}
	public Integer getIsShop() {
		return isShop;
	}
	/**
	 * Returns the stored list itself, so edits made by the caller change this object's items.
	 */
	public List<OwnerMealsItemsResult> getMealsItems() {
		return mealsItems;
	}
	public String getMealsName() {
		return mealsName;
	}
	public Integer getMealsType() {
		return mealsType;
	}
	public Integer getOwnerId() {
		return ownerId;
	}
	public Integer getShopId() {
		return shopId;
	}
	public Integer getSpId() {
		return spId;
	}
	public BigDecimal getUsebalance() {
		return usebalance;
	}
	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}
	public void setCarUuid(String carUuid) {
		this.carUuid = carUuid;
	}
	public void setExpire(Long expire) {
		this.expire = expire;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public void setIsShop(Integer isShop) {
		this.isShop = isShop;
	}
	public void setMealsItems(List<OwnerMealsItemsResult> mealsItems) {
		this.mealsItems = mealsItems;
	}
	public void setMealsName(String mealsName) {
		this.mealsName = mealsName;
	}
	public void setMealsType(Integer mealsType) {
		this.mealsType = mealsType;
	}
	public void setOwnerId(Integer ownerId) {
		this.ownerId = ownerId;
	}
	public void setShopId(Integer shopId) {
		this.shopId = shopId;
	}
	public void setSpId(Integer spId) {
		this.spId = spId;
	}
	public void setUsebalance(BigDecimal usebalance) {
		this.usebalance = usebalance;
	}
}
