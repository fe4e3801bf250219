package com.pritalio.qxzst.model.business;

import java.util.List;

public class PrePurchaseResult {
	
	/**
	 * Null, not empty, until setPrePurchases is called.
	 */
	private List<PrePurchase> prePurchases;

	/**
	 * @return the prePurchases
	 */
	public List<PrePurchase> getPrePurchases() {
		return prePurchases;
	}

	/**
	 * @param prePurchases the prePurchases to set
	 */
	public void setPrePurchases(List<PrePurchase> prePurchases) {
		this.prePurchases = prePurchases;
	}

}
