/*
 * Holds one item part request with its ids, a quantity and a list of SpStockParam entries;
 * getAmount is the only getter that supplies a default.
 */
package com.pritalio.qxzst.erp.model.storeroom;

import java.util.List;

public class SpOrderItemPartParam {
	private Integer id;
	private Integer spId;
	private Integer shopId;
	private Integer pickingId;
	private Integer outId;
	private Double amount;
	/**
	 * Kept by reference with no copy on set or get.
	 */
	private List<SpStockParam> stockList;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getSpId() {
		return spId;
	}

	public void setSpId(Integer spId) {
		this.spId = spId;
	}

	public Integer getShopId() {
		return shopId;
	}

	public void setShopId(Integer shopId) {
		this.shopId = shopId;
	}

	public Integer getPickingId() {
		return pickingId;
	}

	public void setPickingId(Integer pickingId) {
		this.pickingId = pickingId;
	}

	public Integer getOutId() {
		return outId;
	}

	public void setOutId(Integer outId) {
		this.outId = outId;
	}

	/**
	 * The int 0 and the double are unified to double, so a missing amount comes back as 0.0; for
	 * example, never calling setAmount and then adding 3.0 gives 3.0.
	 */
	public Double getAmount() {
		return amount == null ? 0 : amount.doubleValue();
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}

	public List<SpStockParam> getStockList() {
		return stockList;
	}

	public void setStockList(List<SpStockParam> stockList) {
		this.stockList = stockList;
	}

}
