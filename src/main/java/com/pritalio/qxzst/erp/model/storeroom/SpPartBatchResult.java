/*
 * Result row for one part batch: its ids, where it sits, quantities, prices, names and a warehouse
 * time. Several getters replace null with a fallback (0 for numbers, BigDecimal.ZERO for prices,
 * the text "未知" for shelf and location info), so callers get values even when these were never
 * set. The remaining getters, such as shopId, partId and supplier, return null when unset. The
 * class is Serializable, so its fields form its serialized shape.
 */
package com.pritalio.qxzst.erp.model.storeroom;

import java.io.Serializable;
import java.math.BigDecimal;

public class SpPartBatchResult implements Serializable {

	private Integer partBatchId;
	private Integer warehousingId;
	private Integer supplierId;
	private Long partId;
	private Integer warehouseId;
	private String shelfNo;
	private Integer shelfLayer;
	private String warehouseInfo;
	private Double amount;
	private Double nums;
	private BigDecimal price;
	private Integer shopId;
	private String supplier;
	private String warehouse;
	private BigDecimal purchasePrice;
	/**
	 * A primitive long, so it reads 0 when unset and has no null case.
	 */
	private long warehouseTime;

	public Integer getPartBatchId() {
		return partBatchId;
	}

	public void setPartBatchId(Integer partBatchId) {
		this.partBatchId = partBatchId;
	}

	public Integer getWarehousingId() {
		return warehousingId;
	}

	public void setWarehousingId(Integer warehousingId) {
		this.warehousingId = warehousingId;
	}

	public Integer getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(Integer supplierId) {
		this.supplierId = supplierId;
	}

	public Long getPartId() {
		return partId;
	}

	public void setPartId(Long partId) {
		this.partId = partId;
	}

	public Integer getWarehouseId() {
		// An unset warehouse id and a real id of 0 both come back as 0 and cannot be told apart.
		return warehouseId == null ? 0 : warehouseId;
	}

	public void setWarehouseId(Integer warehouseId) {
		this.warehouseId = warehouseId;
	}

	public String getShelfNo() {
		// Falls back to the fixed text "未知" rather than null, the same fallback getWarehouseInfo
		// uses.
		return shelfNo == null ? "未知" : shelfNo;
	}

	public void setShelfNo(String shelfNo) {
		this.shelfNo = shelfNo;
	}

	public Integer getShelfLayer() {
		return shelfLayer == null ? 0 : shelfLayer;
	}

	public void setShelfLayer(Integer shelfLayer) {
		this.shelfLayer = shelfLayer;
	}

	public String getWarehouseInfo() {
		return warehouseInfo == null ? "未知" : warehouseInfo;
	}

	public void setWarehouseInfo(String warehouseInfo) {
		this.warehouseInfo = warehouseInfo;
	}

	public Double getAmount() {
		// amount and nums both default to 0d, so arithmetic between them needs no null check; for
		// example nums 4.0 minus an unset amount gives 4.0.
		return amount == null ? 0d : amount.doubleValue();
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}

	public Double getNums() {
		return nums == null ? 0d : nums.doubleValue();
	}

	public void setNums(Double nums) {
		this.nums = nums;
	}

	public BigDecimal getPrice() {
		// Returns BigDecimal.ZERO when unset, so multiplying by a quantity yields zero instead of
		// throwing a NullPointerException.
		return price == null ? BigDecimal.ZERO : price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	/**
	 * No fallback here: shopId returns null when unset, unlike warehouseId.
	 */
	public Integer getShopId() {
		return shopId;
	}

	public void setShopId(Integer shopId) {
		this.shopId = shopId;
	}

	public String getSupplier() {
		return supplier;
	}

	public void setSupplier(String supplier) {
		this.supplier = supplier;
	}

	public String getWarehouse() {
		return warehouse;
	}

	public void setWarehouse(String warehouse) {
		this.warehouse = warehouse;
	}

	public BigDecimal getPurchasePrice() {
		return purchasePrice == null ? BigDecimal.ZERO : purchasePrice;
	}

	public void setPurchasePrice(BigDecimal purchasePrice) {
		this.purchasePrice = purchasePrice;
	}

	public long getWarehouseTime() {
		return warehouseTime;
	}

	public void setWarehouseTime(long warehouseTime) {
		this.warehouseTime = warehouseTime;
	}

}
