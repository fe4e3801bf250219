/*
 * Holds an insurance balance line with a total price and a paid price, plus the ids and name that
 * tie it to an insurance and a balance record; every field is a plain getter/setter pair with no
 * default.
 */
package com.pritalio.qxzst.erp.model.rec;

import java.math.BigDecimal;

public class SpOrderInsuranceBalanceResult {
	/**
	 * Both money fields are nullable BigDecimal, and nothing here derives the unpaid part, so a
	 * caller computing allPrice minus paidPrice must handle null.
	 */
	private BigDecimal allPrice;
	private Integer balanceId;
	private Integer insuranceId;
	private String insuranceName;
	private BigDecimal paidPrice;

	public BigDecimal getAllPrice() {
		return allPrice;
	}

	public Integer getBalanceId() {
		return balanceId;
	}

	public Integer getInsuranceId() {
		return insuranceId;
	}

	public String getInsuranceName() {
		return insuranceName;
	}


	public BigDecimal getPaidPrice() {
		return paidPrice;
	}

	public void setAllPrice(BigDecimal allPrice) {
		this.allPrice = allPrice;
	}

	public void setBalanceId(Integer balanceId) {
		this.balanceId = balanceId;
	}

	public void setInsuranceId(Integer insuranceId) {
		this.insuranceId = insuranceId;
	}

	public void setInsuranceName(String insuranceName) {
		this.insuranceName = insuranceName;
	}

	public void setPaidPrice(BigDecimal paidPrice) {
		this.paidPrice = paidPrice;
	}


}
