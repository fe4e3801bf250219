/*
 * Describes one counted part in an inventory check: its part id, warehouse, shelf and layer, the
 * counted quantity and a memo, plus an optional list of per-batch counts in the nested
 * SpInventoryBatchParam. All fields are boxed or references, so each reads null until set, and no
 * getter substitutes a default.
 */
package com.pritalio.qxzst.erp.model.storeroom;

import java.util.List;

/**
 * 配件盘点明细
 *
 */
public class SpInventoryDetlParam {
	/**
	 * Boxed Long, so an unset value stays null rather than 0.
	 */
	private Long inventoryDetlId;
	private Long partId;
	private Integer warehouseId;
	private String shelfNo;
	private Integer shelfLayer;
	/**
	 * Counted quantity as a Double; a null here stays distinct from a count of 0.0.
	 */
	private Double actualNums;
	private String memo;
	/**
	 * Integer flag kept exactly as given; the holder neither restricts its values nor maps null.
	 */
	private Integer blDel;
	private List<SpInventoryBatchParam> inventoryBatchs;

	public Long getInventoryDetlId() {
		return inventoryDetlId;
	}

	public void setInventoryDetlId(Long inventoryDetlId) {
		this.inventoryDetlId = inventoryDetlId;
	}

	public Long getPartId() {
		return partId;
	}

	public void setPartId(Long partId) {
		this.partId = partId;
	}

	public Integer getWarehouseId() {
		return warehouseId;
	}

	public void setWarehouseId(Integer warehouseId) {
		this.warehouseId = warehouseId;
	}

	public String getShelfNo() {
		return shelfNo;
	}

	public void setShelfNo(String shelfNo) {
		this.shelfNo = shelfNo;
	}

	public Integer getShelfLayer() {
		return shelfLayer;
	}

	public void setShelfLayer(Integer shelfLayer) {
		this.shelfLayer = shelfLayer;
	}

	public Double getActualNums() {
		return actualNums;
	}

	public void setActualNums(Double actualNums) {
		this.actualNums = actualNums;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getBlDel() {
		return blDel;
	}

	public void setBlDel(Integer blDel) {
		this.blDel = blDel;
	}

	public List<SpInventoryBatchParam> getInventoryBatchs() {
		return inventoryBatchs;
	}

	public void setInventoryBatchs(List<SpInventoryBatchParam> inventoryBatchs) {
		this.inventoryBatchs = inventoryBatchs;
	}

	/**
	 * One batch's share of the count, linking an inventoryBatchId to spPartBatchId with its own
	 * actualNums and memo, held apart from the parent's totals.
	 */
	public static class SpInventoryBatchParam {
		private Long inventoryBatchId;
		private Integer spPartBatchId;
		private Double actualNums;
		private String memo;

		public Long getInventoryBatchId() {
			return inventoryBatchId;
		}

		public void setInventoryBatchId(Long inventoryBatchId) {
			this.inventoryBatchId = inventoryBatchId;
		}

		public Integer getSpPartBatchId() {
			return spPartBatchId;
		}

		public void setSpPartBatchId(Integer spPartBatchId) {
			this.spPartBatchId = spPartBatchId;
		}

		public Double getActualNums() {
			return actualNums;
		}

		public void setActualNums(Double actualNums) {
			this.actualNums = actualNums;
		}

		public String getMemo() {
			return memo;
		}

		public void setMemo(String memo) {
			this.memo = memo;
		}
	}

}
