/*
 * Describes one insurance entry on an order: it links to the order by orderUuid and to one order
 * item by orderItemId, and carries the insurance id, name, number, type and amount. Every field is
 * a nullable reference with a trivial getter and setter.
 */
package com.pritalio.qxzst.erp.model.rec;

import java.math.BigDecimal;

public class SpOrderInsuranceResult {
	private Integer id    ;
	private Integer insuranceId    ;
	private String insuranceName    ;
	/**
	 * insuranceNo is a String while insuranceId is an Integer, so the number keeps leading zeros
	 * or letters exactly as given.
	 */
	private String insuranceNo    ;
	private Integer insuranceType    ;
	/**
	 * money is the only BigDecimal here and stays null until set.
	 */
	private BigDecimal money;
	private Integer orderItemId    ;
	private String orderUuid    ;

	public Integer getId() {
		return id;
	}
	public Integer getInsuranceId() {
		return insuranceId;
	}
	public String getInsuranceName() {
		return insuranceName;
	}
	public String getInsuranceNo() {
		return insuranceNo;
	}
	public Integer getInsuranceType() {
		return insuranceType;
	}
	public BigDecimal getMoney() {
		return money;
	}
	public Integer getOrderItemId() {
		return orderItemId;
	}
	public String getOrderUuid() {
		return orderUuid;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public void setInsuranceId(Integer insuranceId) {
		this.insuranceId = insuranceId;
	}
	public void setInsuranceName(String insuranceName) {
		this.insuranceName = insuranceName;
	}
	public void setInsuranceNo(String insuranceNo) {
		this.insuranceNo = insuranceNo;
	}
	public void setInsuranceType(Integer insuranceType) {
		this.insuranceType = insuranceType;
	}
	public void setMoney(BigDecimal money) {
		this.money = money;
	}
	public void setOrderItemId(Integer orderItemId) {
		this.orderItemId = orderItemId;
	}
	public void setOrderUuid(String orderUuid) {
		this.orderUuid = orderUuid;
	}

}
