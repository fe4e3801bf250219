/*
 * Holds one employee performance row tied to an order. Besides identifiers and names, it carries
 * three groups of amounts (fee, profit and performance), each split into a total, a manhour part
 * and a parts part. None of the getters supplies a default, so every field reads null until set.
 */
package com.pritalio.qxzst.erp.model.manage;

import java.math.BigDecimal;

public class SpEmpPerfResult {
	
	/**
	 * id is a boxed Integer and stays null until assigned.
	 */
	private Integer id;
	
	private String orderUuid;
	
	private Integer brandId;
	
	private String plateNo;
	
	private String empName;
	
	private Integer parentItemNo;
	
	private String itemName;
	
	/**
	 * The totals are stored as given rather than computed from their parts. totalFee is not
	 * derived from manhourFee plus partFee, so, for example, 100 with parts 60 and 30 is accepted
	 * unchanged.
	 */
	private BigDecimal totalFee;
	
	private BigDecimal manhourFee;
	
	private BigDecimal partFee;
	
	private BigDecimal totalProfit;
	
	private BigDecimal manhourProfit;
	
	private BigDecimal partProfit;
	
	private BigDecimal totalPerf;
	
	private BigDecimal manhourPerf;
	
	private BigDecimal partPerf;
	
	/**
	 * type is an Integer whose values are not interpreted anywhere in this class.
	 */
	private Integer type;
	
	/**
	 * createTime is a boxed Long; unboxing it while unset throws NullPointerException.
	 */
	private Long createTime;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getOrderUuid() {
		return orderUuid;
	}

	public void setOrderUuid(String orderUuid) {
		this.orderUuid = orderUuid;
	}

	public Integer getBrandId() {
		return brandId;
	}

	public void setBrandId(Integer brandId) {
		this.brandId = brandId;
	}

	public String getPlateNo() {
		return plateNo;
	}

	public void setPlateNo(String plateNo) {
		this.plateNo = plateNo;
	}

	public String getEmpName() {
		return empName;
	}

	public void setEmpName(String empName) {
		this.empName = empName;
	}

	public Integer getParentItemNo() {
		return parentItemNo;
	}

	public void setParentItemNo(Integer parentItemNo) {
		this.parentItemNo = parentItemNo;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	/**
	 * The amount getters return null, not zero, when unset, so any BigDecimal arithmetic on them
	 * needs a null check first.
	 */
	public BigDecimal getTotalFee() {
		return totalFee;
	}

	public void setTotalFee(BigDecimal totalFee) {
		this.totalFee = totalFee;
	}

	public BigDecimal getManhourFee() {
		return manhourFee;
	}

	public void setManhourFee(BigDecimal manhourFee) {
		this.manhourFee = manhourFee;
	}

	public BigDecimal getPartFee() {
		return partFee;
	}

	public void setPartFee(BigDecimal partFee) {
		this.partFee = partFee;
	}

	public BigDecimal getTotalProfit() {
		return totalProfit;
	}

	public void setTotalProfit(BigDecimal totalProfit) {
		this.totalProfit = totalProfit;
	}

	public BigDecimal getManhourProfit() {
		return manhourProfit;
	}

	public void setManhourProfit(BigDecimal manhourProfit) {
		this.manhourProfit = manhourProfit;
	}

	public BigDecimal getPartProfit() {
		return partProfit;
	}

	public void setPartProfit(BigDecimal partProfit) {
		this.partProfit = partProfit;
	}

	/**
	 * The three perf amounts follow the same pattern as the fee and profit groups: each is set on
	 * its own, with no cross-check between the total and its parts.
	 */
	public BigDecimal getTotalPerf() {
		return totalPerf;
	}

	public void setTotalPerf(BigDecimal totalPerf) {
		this.totalPerf = totalPerf;
	}

	public BigDecimal getManhourPerf() {
		return manhourPerf;
	}

	public void setManhourPerf(BigDecimal manhourPerf) {
		this.manhourPerf = manhourPerf;
	}

	public BigDecimal getPartPerf() {
		return partPerf;
	}

	public void setPartPerf(BigDecimal partPerf) {
		this.partPerf = partPerf;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public Long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	
}
