/*
 * Represents one item row inside an owner's package, with its name, number, two discounts,
 * free-use counts and the id of the package it belongs to; the accessors are plain and unchecked.
 */
package com.pritalio.qxzst.model.rec;

public class OwnerMealsItemsResult {
	private Integer freeTimes;
	private Integer itemDiscount;
	private String itemName;
	private Integer itemNo;
	private Integer itemPartDiscount;
	private Integer ownerMealsId;
	/**
	 * useFreeTimes starts at 0 while freeTimes starts as null, so a fresh row reads as none used
	 * even before any free count is known.
	 */
	private Integer useFreeTimes=0;
	public Integer getFreeTimes() {
		return freeTimes;
	}
	public Integer getItemDiscount() {
		return itemDiscount;
	}
	public String getItemName() {
		return itemName;
	}
	public Integer getItemNo() {
		return itemNo;
	}
	public Integer getItemPartDiscount() {
		return itemPartDiscount;
	}
	public Integer getOwnerMealsId() {
		return ownerMealsId;
	}
	public Integer getUseFreeTimes() {
		return useFreeTimes;
	}
	public void setFreeTimes(Integer freeTimes) {
		this.freeTimes = freeTimes;
	}
	public void setItemDiscount(Integer itemDiscount) {
		this.itemDiscount = itemDiscount;
	}
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
	public void setItemNo(Integer itemNo) {
		this.itemNo = itemNo;
	}
	public void setItemPartDiscount(Integer itemPartDiscount) {
		this.itemPartDiscount = itemPartDiscount;
	}
	public void setOwnerMealsId(Integer ownerMealsId) {
		this.ownerMealsId = ownerMealsId;
	}
	public void setUseFreeTimes(Integer useFreeTimes) {
		this.useFreeTimes = useFreeTimes;
	}
}
