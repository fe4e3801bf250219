/*
 * Carries one line of a stock-in request: the part, the stock-in record it belongs to, where it is
 * placed (warehouse, shelf and layer), its unit purchase price and the count received. Each setter
 * stores its value as given, with no checks.
 */
package com.pritalio.qxzst.model.storeroom;

import java.math.BigDecimal;

public class SpWarehousingDetailParam {

	/**
	 * About:配件Id
	 */
	private Long partId;
    /**
     * About:入库单Id
     */
    private Integer warehousingId;
    /**
     * About:仓库Id
     */
    private Integer warehouseId;
    /**
     * About:货架编号
     */
    private String shelfNo;
    /**
     * About:货架层
     */
    private Integer shelfLayer;
    /**
     * About:采购价(进货价)
     */
    private BigDecimal purchasePrice;
    /**
     * About:进货数量
     */
    private Integer amount;

	public Integer getAmount() {
		return amount;
	}
	public Long getPartId() {
		return partId;
	}
	public BigDecimal getPurchasePrice() {
		return purchasePrice;
	}
	public Integer getShelfLayer() {
		return shelfLayer;
	}
	public String getShelfNo() {
		return shelfNo;
	}
	public Integer getWarehouseId() {
		return warehouseId;
	}
	public Integer getWarehousingId() {
		return warehousingId;
	}
	public void setAmount(Integer amount) {
		this.amount = amount;
	}
	public void setPartId(Long partId) {
		this.partId = partId;
	}
	public void setPurchasePrice(BigDecimal purchasePrice) {
		this.purchasePrice = purchasePrice;
	}
	public void setShelfLayer(Integer shelfLayer) {
		this.shelfLayer = shelfLayer;
	}
	public void setShelfNo(String shelfNo) {
		this.shelfNo = shelfNo;
	}
	public void setWarehouseId(Integer warehouseId) {
		this.warehouseId = warehouseId;
	}
	public void setWarehousingId(Integer warehousingId) {
		this.warehousingId = warehousingId;
	}
	
	
}
