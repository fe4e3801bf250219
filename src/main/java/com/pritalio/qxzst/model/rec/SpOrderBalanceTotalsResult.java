/*
 * Groups three order money totals, allPrice, agioPrice and realPrice, as nullable BigDecimal
 * fields; nothing here computes one from the others, so they agree only as far as the caller makes
 * them.
 */
package com.pritalio.qxzst.model.rec;

import java.math.BigDecimal;

public class SpOrderBalanceTotalsResult {
	private BigDecimal agioPrice;
	private BigDecimal allPrice;
	private BigDecimal realPrice;

	public BigDecimal getAgioPrice() {
		return agioPrice;
	}

	public BigDecimal getAllPrice() {
		return allPrice;
	}

	public BigDecimal getRealPrice() {
		return realPrice;
	}

	public void setAgioPrice(BigDecimal agioPrice) {
		this.agioPrice = agioPrice;
	}

	public void setAllPrice(BigDecimal allPrice) {
		this.allPrice = allPrice;
	}

	public void setRealPrice(BigDecimal realPrice) {
		this.realPrice = realPrice;
	}

}
