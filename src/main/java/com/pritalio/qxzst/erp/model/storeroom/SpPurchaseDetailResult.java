/*
 * Holds one line of a purchase order as it is returned for stock-in, joining the purchase
 * quantities and price with where the part goes (warehouse, shelf and layer, each with a display
 * label) and the part's own details. The class only stores values: no field is computed from
 * another, and every field except thisputinAmount starts as null. Callers fill it through the
 * setters and read it back through the getters.
 */
package com.pritalio.qxzst.erp.model.storeroom;

import java.math.BigDecimal;

public class SpPurchaseDetailResult {

	/**
	 * Ties this line to its purchase header. It is stored as given and never checked against any
	 * other value here.
	 */
	private Integer purchaseId;


	
	/**
	 * About:仓库id
	 */
	private Integer warehouseId;
	/**
	 * About:仓库名
	 */
	private String warehouse_label;
	/**
	 * About:货架编号
	 */
	private String shelfNo;
	/**
	 * About:货架编号
	 */
	private String shelfNo_label;
	/**
	 * About:货架层
	 */
	private Integer shelfLayer;
	/**
	 * About:货架层
	 */
	private String shelfLayer_label;
	/**
	 * About:采购价(进货价)
	 */
	private BigDecimal purchasePrice;
	/**
	 * About:采购数量
	 */
	private Integer amount;
	/**
	 * About:已入库数量
	 */
	private Integer putinAmount;
	/**
	 * About:本次入库数量
	 */
	private Double thisputinAmount = 0d;

	/**
	 * About:采购总价
	 */
	private BigDecimal totalPrice;

	/**
	 * About:服务商服务配件ID
	 */
	private Long partId;
	/**
	 * About:配件属性：1-原厂件、2-同质件、3-自定义配件
	 * */
	private Integer property;
	/**
	 * About:配件名
	 */
	private String name;
	/**
	 * About:配件编号
	 */
	private String code;
	/**
	 * About:配件规格
	 */
	private String spec;
	/**
	 * About:品牌
	 */
	private String partBrand;
	/**
	 * 配件图片
	 */
	private String pics;
	
	/**
	 * amount and putinAmount are Integer and may be null, while thisputinAmount is a Double.
	 * Comparing the ordered, already stored and this-time counts therefore means unboxing and
	 * widening, and needs a null check first.
	 */
	public Integer getAmount() {
		return amount;
	}
	public String getCode() {
		return code;
	}
	public String getName() {
		return name;
	}
	public String getPartBrand() {
		return partBrand;
	}
	public Long getPartId() {
		return partId;
	}
	public String getPics() {
		return pics;
	}
	/**
	 * The field note lists codes 1 to 3. Nothing here checks the value, so any Integer, or null,
	 * is stored.
	 */
	public Integer getProperty() {
		return property;
	}
	public Integer getPurchaseId() {
		return purchaseId;
	}
	/**
	 * purchasePrice and totalPrice are set on their own. No code here multiplies price by amount,
	 * so a line priced 2.50 with amount 4 keeps whatever totalPrice was set and does not become
	 * 10.00.
	 */
	public BigDecimal getPurchasePrice() {
		return purchasePrice;
	}
	public Integer getPutinAmount() {
		return putinAmount;
	}
	public Integer getShelfLayer() {
		return shelfLayer;
	}
	/**
	 * Each label sits beside its raw value (shelfLayer and shelfLayer_label, shelfNo and
	 * shelfNo_label, warehouseId and warehouse_label). Setting one never updates the other.
	 */
	public String getShelfLayer_label() {
		return shelfLayer_label;
	}
	public String getShelfNo() {
		return shelfNo;
	}
	public String getShelfNo_label() {
		return shelfNo_label;
	}
	public String getSpec() {
		return spec;
	}
	/**
	 * A fresh instance returns 0.0 here rather than null, because the field starts at 0d. Only an
	 * explicit setThisputinAmount(null) makes this getter return null.
	 */
	public Double getThisputinAmount() {
		return thisputinAmount;
	}
	public BigDecimal getTotalPrice() {
		return totalPrice;
	}
	public Integer getWarehouseId() {
		return warehouseId;
	}
	public String getWarehouse_label() {
		return warehouse_label;
	}
	public void setAmount(Integer amount) {
		this.amount = amount;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPartBrand(String partBrand) {
		this.partBrand = partBrand;
	}
	public void setPartId(Long partId) {
		this.partId = partId;
	}
	public void setPics(String pics) {
		this.pics = pics;
	}
	public void setProperty(Integer property) {
		this.property = property;
	}
	public void setPurchaseId(Integer purchaseId) {
		this.purchaseId = purchaseId;
	}
	public void setPurchasePrice(BigDecimal purchasePrice) {
		this.purchasePrice = purchasePrice;
	}
	public void setPutinAmount(Integer putinAmount) {
		this.putinAmount = putinAmount;
	}
	public void setShelfLayer(Integer shelfLayer) {
		this.shelfLayer = shelfLayer;
	}
	public void setShelfLayer_label(String shelfLayer_label) {
		this.shelfLayer_label = shelfLayer_label;
	}
	public void setShelfNo(String shelfNo) {
		this.shelfNo = shelfNo;
	}
	public void setShelfNo_label(String shelfNo_label) {
		this.shelfNo_label = shelfNo_label;
	}
	public void setSpec(String spec) {
		this.spec = spec;
	}
	/**
	 * Replaces the 0d default outright, and null is accepted.
	 */
	public void setThisputinAmount(Double thisputinAmount) {
		this.thisputinAmount = thisputinAmount;
	}
	public void setTotalPrice(BigDecimal totalPrice) {
		this.totalPrice = totalPrice;
	}
	public void setWarehouseId(Integer warehouseId) {
		this.warehouseId = warehouseId;
	}
	public void setWarehouse_label(String warehouse_label) {
		this.warehouse_label = warehouse_label;
	}
	
	
}
