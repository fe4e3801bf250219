/*
 * Carries the input for a stock-in record: its number, owner and shop, the purchase it comes from,
 * the clerk and time, the status, the supplier terms, a remark and a list of detail lines. The
 * values are plain and unchecked, and each setter stores what it is given.
 */
package com.pritalio.qxzst.model.storeroom;

import java.util.List;

public class SpWarehousingParam {

	/**
	 * About:主键
	 */
	private Integer id;
	/**
	 * About:编号（系统生成）
	 */
	private String no;
	/**
	 * About:服务商id
	 */
	private Integer spId;
	/**
	 * About:服务门店id
	 */
	private Integer shopId;
	/**
	 * About:采购单据
	 */
	private Integer purchaseId;
	/**
     * About:仓管员
     */
    private Integer warehouseClerk;
    /**
     * About:入库时间
     */
    private Long warehouseTime;
    /**
     * About:状态: 1-未入库、2-部分入库、3-全部入库
     */
    private Integer status;
    /**
     * About:供应商
     */
    private Integer supplierId;
    /**
     * About:合作情况
     */
    private Integer cooperation;
    /**
     * About:应付款期限（天）
     */
    private Integer accountPeriod;
    /**
	 * About:备注
	 */
	private String remark;
	
	/**
	 * The detail lines each have their own warehousingId. Nothing here copies this record's id
	 * into them.
	 */
	private List<SpWarehousingDetailParam> list;

	public Integer getAccountPeriod() {
		return this.accountPeriod;
	}
	public Integer getCooperation() {
		return this.cooperation;
	}
	public Integer getId() {
		return this.id;
	}
	/**
	 * Returns the held list or null, so callers that loop over it should check for null first.
	 */
	public List<SpWarehousingDetailParam> getList() {
		return list;
	}
	public String getNo() {
		return this.no;
	}
	public Integer getPurchaseId() {
		return this.purchaseId;
	}
	public String getRemark() {
		return this.remark;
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
	public Integer getWarehouseClerk() {
		return this.warehouseClerk;
	}
	public Long getWarehouseTime() {
		return this.warehouseTime;
	}
	public void setAccountPeriod(Integer accountPeriod) {
		this.accountPeriod = accountPeriod;
	}
	public void setCooperation(Integer cooperation) {
		this.cooperation = cooperation;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public void setList(List<SpWarehousingDetailParam> list) {
		this.list = list;
	}
	public void setNo(String no) {
		this.no = no;
	}
	/**
	 * Stores the purchase id as given. It is not checked against supplierId or the lines.
	 */
	public void setPurchaseId(Integer purchaseId) {
		this.purchaseId = purchaseId;
	}
	public void setRemark(String remark) {
		this.remark = remark;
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
	public void setWarehouseClerk(Integer warehouseClerk) {
		this.warehouseClerk = warehouseClerk;
	}
	public void setWarehouseTime(Long warehouseTime) {
		this.warehouseTime = warehouseTime;
	}
    
    
}
