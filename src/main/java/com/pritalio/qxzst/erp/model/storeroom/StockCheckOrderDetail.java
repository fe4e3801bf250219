/*
 * One line of a stock check task: part identity and spec, three quantities (origin, current,
 * actual) plus the value before an update, location, a change flag and a memo. Primitive ids and
 * counts read 0 when unset and actualNums may be null. getOldCurNums, getBlChange and getMemo
 * substitute 0.0, 0 and an empty string for null.
 */
package com.pritalio.qxzst.erp.model.storeroom;

/*
 * 盘点任务明细
 */
public class StockCheckOrderDetail {
	private long partId;
	private long inventoryDetlId;
	private String partName;
	private String partCode;
	private String spec;
	/**
	 * originNums and curNums are primitive doubles, so an unset value reads 0.0 and cannot be
	 * null.
	 */
	private double originNums;
	private double curNums;
	/**
	 * A boxed Double, unlike curNums, so an actual count that was never set stays visible as null.
	 */
	private Double actualNums;
	private Double oldCurNums;//	更新之前的数量
	private Integer warehouseId;
	private String shelfNo;
	private Integer shelfLayer;
	private String warehouseInfo;
	private Integer blChange;
	private String memo;//备注
	
	public long getPartId() {
		return partId;
	}
	public void setPartId(long partId) {
		this.partId = partId;
	}
	public long getInventoryDetlId() {
		return inventoryDetlId;
	}
	public void setInventoryDetlId(long inventoryDetlId) {
		this.inventoryDetlId = inventoryDetlId;
	}
	public String getPartName() {
		return partName;
	}
	public void setPartName(String partName) {
		this.partName = partName;
	}
	public String getPartCode() {
		return partCode;
	}
	public void setPartCode(String partCode) {
		this.partCode = partCode;
	}
	public String getSpec() {
		return spec;
	}
	public void setSpec(String spec) {
		this.spec = spec;
	}
	public double getOriginNums() {
		return originNums;
	}
	public void setOriginNums(double originNums) {
		this.originNums = originNums;
	}
	public double getCurNums() {
		return curNums;
	}
	public void setCurNums(double curNums) {
		this.curNums = curNums;
	}
	public Double getActualNums() {
		return actualNums;
	}
	public void setActualNums(Double actualNums) {
		this.actualNums = actualNums;
	}
	
	
	/**
	 * The int 0 and the Double are unified to double, so null comes back as 0.0; for example, an
	 * unset oldCurNums against a curNums of 5.0 gives a change of 5.0.
	 */
	public Double getOldCurNums() {
		return oldCurNums==null?0:oldCurNums;
	}
	public void setOldCurNums(Double oldCurNums) {
		this.oldCurNums = oldCurNums;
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
	public String getWarehouseInfo() {
		return warehouseInfo;
	}
	public void setWarehouseInfo(String warehouseInfo) {
		this.warehouseInfo = warehouseInfo;
	}
	/**
	 * Returns 0 for null, so an unset flag and an explicit 0 look the same to callers.
	 */
	public Integer getBlChange() {
		return blChange == null ? 0 : blChange;
	}
	public void setBlChange(Integer blChange) {
		this.blChange = blChange;
	}
	/**
	 * Gives "" for null so string joins need no null check.
	 */
	public String getMemo() {
		return memo == null ? "" : memo;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}
	
	
	
	
}
