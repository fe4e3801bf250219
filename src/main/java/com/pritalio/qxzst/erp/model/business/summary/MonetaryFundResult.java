/*
 * Pairs one customer-payment result with one received-funds result for the funds section. Unlike
 * the amounts inside them, these getters return null until the matching setter runs.
 */
package com.pritalio.qxzst.erp.model.business.summary;

/**
 * 经营总览 - 资金情况
 */
public class MonetaryFundResult {
	private MonetaryFundPayResult payPayment;
	private MonetaryFundReceiveResult receivePayment;

	public MonetaryFundPayResult getPayPayment() {
		return payPayment;
	}

	public void setPayPayment(MonetaryFundPayResult payPayment) {
		this.payPayment = payPayment;
	}

	public MonetaryFundReceiveResult getReceivePayment() {
		return receivePayment;
	}

	public void setReceivePayment(MonetaryFundReceiveResult receivePayment) {
		this.receivePayment = receivePayment;
	}
}
