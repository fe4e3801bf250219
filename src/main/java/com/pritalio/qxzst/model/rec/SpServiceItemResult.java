/*
 * Describes a service item as a mutable bean filled through setters, with its money amounts,
 * images, meal results and stock parts. Items nest, since children holds further
 * SpServiceItemResult objects, so a caller can walk the tree by recursing on getChildren, which is
 * null rather than empty when unset. It declares Parcelable, with describeContents reporting no
 * special contents.
 */
package com.pritalio.qxzst.model.rec;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

public class SpServiceItemResult implements Parcelable {
	/**
	 * children and parentNo/parentName are set separately; adding a child here does not fill in
	 * that child's parent fields.
	 */
	private List<SpServiceItemResult> children;
	/**
	 * delayTime and manHour are primitives, so unset they read as 0, while the BigDecimal, Integer
	 * and List fields read as null.
	 */
	private double delayTime;
	private List<String> imgs;
	private String instr;
	/**
	 * isSelected is an Integer, so an unset value is null and must be checked before being unboxed
	 * in a condition.
	 */
	private Integer isSelected;
	private BigDecimal itemFee;
	private BigDecimal itemPrice;
	private float manHour;
	private String name;
	private Integer no;
	private String parentName;
	private Integer parentNo;
	private String proDis;
	private Integer spId;
	private List<SpMealsResult> spMealsResults;
	/**
	 * Each stockitems entry is a SpShopPartResult carrying its own price and orderUseAmount.
	 */
	private List<SpShopPartResult> stockitems;

	@Override
	public int describeContents() {
		// Returning 0 tells Android the parcel holds no file descriptors or other special objects.
		return 0;
	}

	public List<SpServiceItemResult> getChildren() {
		return children;
	}

	public double getDelayTime() {
		return delayTime;
	}

	public List<String> getImgs() {
		return imgs;
	}

	public String getInstr() {
		return instr;
	}

	public Integer getIsSelected() {
		return isSelected;
	}

	public BigDecimal getItemFee() {
		return itemFee;
	}

	public BigDecimal getItemPrice() {
		return itemPrice;
	}

	public float getManHour() {
		return manHour;
	}

	public String getName() {
		return name;
	}

	public Integer getNo() {
		return no;
	}

	public String getParentName() {
		return parentName;
	}

	public Integer getParentNo() {
		return parentNo;
	}

	public String getProDis() {
		return proDis;
	}

	public Integer getSpId() {
		return spId;
	}

	public List<SpMealsResult> getSpMealsResults() {
		return spMealsResults;
	}

	public List<SpShopPartResult> getStockitems() {
		return stockitems;
	}

	public void setChildren(List<SpServiceItemResult> children) {
		this.children = children;
	}

	public void setDelayTime(double delayTime) {
		this.delayTime = delayTime;
	}

	public void setImgs(List<String> imgs) {
		this.imgs = imgs;
	}

	public void setInstr(String instr) {
		this.instr = instr;
	}

	public void setIsSelected(Integer isSelected) {
		this.isSelected = isSelected;
	}

	public void setItemFee(BigDecimal itemFee) {
		this.itemFee = itemFee;
	}

	public void setItemPrice(BigDecimal itemPrice) {
		this.itemPrice = itemPrice;
	}

	public void setManHour(float manHour) {
		this.manHour = manHour;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNo(Integer no) {
		this.no = no;
	}

	public void setParentName(String parentName) {
		this.parentName = parentName;
	}

	public void setParentNo(Integer parentNo) {
		this.parentNo = parentNo;
	}

	public void setProDis(String proDis) {
		this.proDis = proDis;
	}

	public void setSpId(Integer spId) {
		this.spId = spId;
	}

	public void setSpMealsResults(List<SpMealsResult> spMealsResults) {
		this.spMealsResults = spMealsResults;
	}

	public void setStockitems(List<SpShopPartResult> stockitems) {
		this.stockitems = stockitems;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}
}
