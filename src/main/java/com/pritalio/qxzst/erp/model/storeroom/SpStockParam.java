/*
 * Describes a stock position or a stock change: shop, part, warehouse, shelf and layer, with an
 * amount, a separate num, an owner id, a status, a supplier and a part batch id. All fields are
 * boxed and start as null. Each setter stores its value as given, with no checks.
 */
package com.pritalio.qxzst.erp.model.storeroom;

public class SpStockParam {

	/**
	 * About:服务商服务门店id
	 */
	private Integer shopId;
	/**
	 * About:服务商服务配件ID
	 */
	private Long partId;
	/**
	 * About:仓库id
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
	 * About:配件总库存
	 */
	private Double amount;
	
	/**
	 * spId sits beside shopId, and neither is filled from the other.
	 */
	private Integer spId;
	
	/**
	 * A status code that this class stores but never reads or checks.
	 */
	private Integer status;
	
	/**
	 * The supplier id is kept here with the stock location fields. Nothing links it to partId.
	 */
	private Integer supplierId;

	/**
	 * amount is the part's total stock, per the field note. It is a Double and may be null.
	 */
	public Double getAmount() {
		return this.amount;
	}
	public Long getPartId() {
		return this.partId;
	}
	public Integer getShelfLayer() {
		return this.shelfLayer;
	}
	public String getShelfNo() {
		return this.shelfNo;
	}
	public Integer getShopId() {
		return this.shopId;
	}
	public Integer getSpId() {
		return this.spId;
	}
	public Integer getStatus() {
		return this.status;
	}
	public Integer getSupplierId() {
		return this.supplierId;
	}
	public Integer getWarehouseId() {
		return this.warehouseId;
	}
	/**
	 * Accepts null and fractional values alike, since amount is a Double.
	 */
	public void setAmount(Double amount) {
		this.amount = amount;
	}
	public void setPartId(Long partId) {
		this.partId = partId;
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
	public void setStatus(Integer status) {
		this.status = status;
	}
	public void setSupplierId(Integer supplierId) {
		this.supplierId = supplierId;
	}
	public void setWarehouseId(Integer warehouseId) {
		this.warehouseId = warehouseId;
	}
	
	
    /**
     * Points at a part batch. It is declared after the other accessors, which changes nothing in
     * Java.
     */
    private Integer spPartBatchId;

    public Integer getSpPartBatchId() {
        return spPartBatchId;
    }

    public void setSpPartBatchId(Integer spPartBatchId) {
        this.spPartBatchId = spPartBatchId;
    }

    /**
     * num is a second Double kept apart from amount. Nothing here derives one from the other, and
     * both stay null until set.
     */
    private Double num;

    public Double getNum() {
        return num;
    }

    public void setNum(Double num) {
        this.num = num;
    }
}
