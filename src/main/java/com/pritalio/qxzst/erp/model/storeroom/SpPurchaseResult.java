/*
 * Returns a purchase order for display: the header fields, online and payment fields, the supplier
 * and purchaser names next to their ids, an order total, and the line items as
 * SpPurchaseDetailResult objects. Every value is set from outside through the setters. No total,
 * name or status is derived inside the class.
 */
package com.pritalio.qxzst.erp.model.storeroom;

import java.math.BigDecimal;
import java.util.List;

public class SpPurchaseResult {

	/**
	 * Starts as null until the loader sets it. The detail lines refer back to it through their own
	 * purchaseId.
	 */
	private Integer id;
	/**
	 * About:服务商id
	 */
    private Integer spId;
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
	 * isOnline and onlineNo are separate fields. Nothing here requires onlineNo to be set when
	 * isOnline is, or the other way round.
	 */
	private Integer isOnline;
	
	private String onlineNo;
	/**
	 * About:采购单总价
	 */
	private BigDecimal allPrice;
	
	/**
	 * payStatus and payTime are independent nullable values with no rule linking them in this
	 * class.
	 */
	private Integer payStatus;
	
	private Long payTime;
	/**
     * About:供应商名称
     */
    private String supplierName;
    /**
     * About:采购人名称
     */
    private String purchaserName;
	/**
	 * About:采购明细
	 * */
	private List<SpPurchaseDetailResult> list;


	public Integer getAccountPeriod() {
		return accountPeriod;
	}
	/**
	 * allPrice is stored as given and is not summed from the list. A two-line order whose lines
	 * total 6.00 and 4.00 still reports whatever allPrice was set, not 10.00.
	 */
	public BigDecimal getAllPrice() {
		return allPrice;
	}
	public Integer getCooperation() {
		return cooperation;
	}
	public Integer getId() {
		return id;
	}
	public Integer getIsOnline() {
		return isOnline;
	}
	/**
	 * Returns the held list itself, or null when none was set. An order with no lines may
	 * therefore reach callers as null rather than as an empty list.
	 */
	public List<SpPurchaseDetailResult> getList() {
		return list;
	}
	public String getNo() {
		return no;
	}
	public String getOnlineNo() {
		return onlineNo;
	}
	public Integer getPayStatus() {
		return payStatus;
	}
	public Long getPayTime() {
		return payTime;
	}
	public Long getPurchaseTime() {
		return purchaseTime;
	}
	public Integer getPurchaser() {
		return purchaser;
	}
	public String getPurchaserName() {
		return purchaserName;
	}
	public String getRemark() {
		return remark;
	}
	public Integer getShopId() {
		return shopId;
	}
	public Integer getSpId() {
		return spId;
	}
	public Integer getStatus() {
		return status;
	}
	public Integer getSupplierId() {
		return supplierId;
	}
	/**
	 * supplierName and purchaserName are copies filled beside supplierId and purchaser. Changing
	 * an id through its setter does not refresh the matching name.
	 */
	public String getSupplierName() {
		return supplierName;
	}
	public void setAccountPeriod(Integer accountPeriod) {
		this.accountPeriod = accountPeriod;
	}
	public void setAllPrice(BigDecimal allPrice) {
		this.allPrice = allPrice;
	}
	public void setCooperation(Integer cooperation) {
		this.cooperation = cooperation;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public void setIsOnline(Integer isOnline) {
		this.isOnline = isOnline;
	}
	public void setList(List<SpPurchaseDetailResult> list) {
		this.list = list;
	}
	public void setNo(String no) {
		this.no = no;
	}
	public void setOnlineNo(String onlineNo) {
		this.onlineNo = onlineNo;
	}
	public void setPayStatus(Integer payStatus) {
		this.payStatus = payStatus;
	}
	public void setPayTime(Long payTime) {
		this.payTime = payTime;
	}
	public void setPurchaseTime(Long purchaseTime) {
		this.purchaseTime = purchaseTime;
	}
	public void setPurchaser(Integer purchaser) {
		this.purchaser = purchaser;
	}
	public void setPurchaserName(String purchaserName) {
		this.purchaserName = purchaserName;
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
	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}
}
