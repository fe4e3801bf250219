/*
 * Carries a stock scrap request: either a list of stock entries, or a single part with its
 * warehouse, shelf and layer, together with the scrap count, reason, operator, owner and shop.
 * Every field is nullable and stored as given.
 */
package com.pritalio.qxzst.model.storeroom;

import java.util.List;

public class SpStockScrapParam {

	/**
	 * About:报废仓库配件
	 */
    private List<SpStockParam> stocks;
	/**
	 * About:报废配件Id
	 */
	private Long partId;
	
	/**
	 * warehouseId, shelfNo and shelfLayer locate the one part named by partId.
	 */
	private Integer warehouseId;
	
	private String shelfNo;
	
	private Integer shelfLayer;
	/**
	 * About:报废数目
	 */
	private Integer partake;
	/**
	 * About:报废原因
	 */
	private String reason;
	/**
	 * About:操作人
	 */
	private Integer operator;
	
	/**
	 * spId and shopId are set separately, with no link between them here.
	 */
	private Integer spId;
	
	private Integer shopId;
	
	
	
	
	public Integer getOperator() {
		return operator;
	}
	public Long getPartId() {
		return partId;
	}
	public Integer getPartake() {
		return partake;
	}
	public String getReason() {
		return reason;
	}
	public Integer getShelfLayer() {
		return shelfLayer;
	}
	public String getShelfNo() {
		return shelfNo;
	}
	public Integer getShopId() {
		return shopId;
	}
	public Integer getSpId() {
		return spId;
	}
	/**
	 * Returns the held list or null, and never a copy.
	 */
	public List<SpStockParam> getStocks() {
		return stocks;
	}
	public Integer getWarehouseId() {
		return warehouseId;
	}
	public void setOperator(Integer operator) {
		this.operator = operator;
	}
	public void setPartId(Long partId) {
		this.partId = partId;
	}
	public void setPartake(Integer partake) {
		this.partake = partake;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	public void setShelfLayer(Integer shelfLayer) {
		this.shelfLayer = shelfLayer;
	}
	public void setShelfNo(String shelfNo) {
		this.shelfNo = shelfNo;
	}
	public void setShopId(Integer shopId) {
		this.shopId = shopId;
	}
	public void setSpId(Integer spId) {
		this.spId = spId;
	}
	public void setStocks(List<SpStockParam> stocks) {
		this.stocks = stocks;
	}
	public void setWarehouseId(Integer warehouseId) {
		this.warehouseId = warehouseId;
	}
	
	
}
