/*
 * Holds one work-order line on an order that is still waiting for parts to be drawn: which order
 * it belongs to, its number and name, the person in charge, its pricing and status, and the parts
 * it needs. It only stores and returns values, so every relation between its fields is left to the
 * code that fills it. Instances sit in UnclaimedOrderResult's item list and carry their own list
 * of UnclaimedPartResult.
 */
package com.pritalio.qxzst.erp.model.storeroom;

import java.math.BigDecimal;
import java.util.List;

/**
 * 未领料工单项目
 */
public class UnclaimedItemResult {
	/**订单项目id*/
	private Integer orderItemId;
	/**订单uuid*/
	private String orderUuid;
	/**订单项目号*/
	private Integer itemNo;
	/**项目名称*/
	private String itemName;
	/**负责人id*/
	private Integer principalId;
	/**负责人姓名*/
	private String principalName;
	/**折扣*/
	private Integer discount;
	/**实际金额*/
	private BigDecimal realFee;
	/**金额*/
	private BigDecimal fee;
	/**状态*/
	private Integer status;
	/**配件列表**/
	private List<UnclaimedPartResult> parts;

	public Integer getDiscount() {
		return discount;
	}
	public BigDecimal getFee() {
		return fee;
	}
	public String getItemName() {
		return itemName;
	}
	public Integer getItemNo() {
		return itemNo;
	}
	public Integer getOrderItemId() {
		return orderItemId;
	}
	public String getOrderUuid() {
		return orderUuid;
	}
	/**
	 * Returns the stored list itself, not a copy, so changes made through it show up in this
	 * object; it is null until setParts is called.
	 */
	public List<UnclaimedPartResult> getParts() {
		return parts;
	}
	public Integer getPrincipalId() {
		return principalId;
	}
	public String getPrincipalName() {
		return principalName;
	}
	/**
	 * Nothing here works out realFee from fee and discount; all three are kept exactly as they
	 * were set, and any of them may be null.
	 */
	public BigDecimal getRealFee() {
		return realFee;
	}
	public Integer getStatus() {
		return status;
	}
	public void setDiscount(Integer discount) {
		this.discount = discount;
	}
	public void setFee(BigDecimal fee) {
		this.fee = fee;
	}
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
	public void setItemNo(Integer itemNo) {
		this.itemNo = itemNo;
	}
	public void setOrderItemId(Integer orderItemId) {
		this.orderItemId = orderItemId;
	}
	public void setOrderUuid(String orderUuid) {
		this.orderUuid = orderUuid;
	}
	/**
	 * Keeps the caller's list reference, so the caller and this object share one list from then
	 * on.
	 */
	public void setParts(List<UnclaimedPartResult> parts) {
		this.parts = parts;
	}
	public void setPrincipalId(Integer principalId) {
		this.principalId = principalId;
	}
	public void setPrincipalName(String principalName) {
		this.principalName = principalName;
	}
	public void setRealFee(BigDecimal realFee) {
		this.realFee = realFee;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
}
