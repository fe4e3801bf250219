/*
 * Carries the input for creating or editing a purchase order: the header fields (shop, purchaser,
 * time, supplier, payment terms, remark, status) plus a list of line items. The values are plain
 * and unchecked, and each setter stores its argument as given.
 */
package com.pritalio.qxzst.erp.model.storeroom;

import java.util.List;

public class SpPurchaseParam {

    /**
     * About:主键
     */
    private Integer id;
    /**
     * About:编号（系统生成）
     */
    private String no;
    /**
     * About:服务商服务门店id
     */
    private Integer shopId;
	/**
     * About:采购人
     */
    private Integer purchaser;
    /**
     * About:采购时间
     */
    private Long purchaseTime;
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
	 * About:状态: 1-未入库、2-部分入库、3-全部入库
	 */
	private Integer status;
	
	/**
	 * spId is a separate field from shopId. Neither is filled from the other here.
	 */
	private Integer spId;
	
	/**
	 * The order's line items. The field stays null until setList is called, so code that loops
	 * over it needs a null check.
	 */
	private List<SpPurchaseDetailParam> list;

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
	 * Returns the list held by this object rather than a copy, so adding to or removing from it
	 * changes this parameter's lines.
	 */
	public List<SpPurchaseDetailParam> getList() {
		return list;
	}
	public String getNo() {
		return this.no;
	}
	public Long getPurchaseTime() {
		return this.purchaseTime;
	}
	public Integer getPurchaser() {
		return purchaser;
	}
	public String getRemark() {
		return this.remark;
	}
	public Integer getShopId() {
		return this.shopId;
	}
	public Integer getSpId() {
		return spId;
	}
	/**
	 * The field note gives 1, 2 and 3 as the stock-in states. No range check is made here.
	 */
	public Integer getStatus() {
		return this.status;
	}
	public Integer getSupplierId() {
		return this.supplierId;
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
	public void setList(List<SpPurchaseDetailParam> list) {
		this.list = list;
	}
	public void setNo(String no) {
		this.no = no;
	}
	public void setPurchaseTime(Long purchaseTime) {
		this.purchaseTime = purchaseTime;
	}
	public void setPurchaser(Integer purchaser) {
		this.purchaser = purchaser;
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
    
}
