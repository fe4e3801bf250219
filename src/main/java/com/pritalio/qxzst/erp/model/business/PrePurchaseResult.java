/*
 * Wraps a list of PrePurchase entries; the getter adds no empty-list default, so an unset list
 * reads as null.
 */
package com.pritalio.qxzst.erp.model.business;

import java.util.List;

public class PrePurchaseResult {
	private List<PrePurchase> prePurchases;

	public List<PrePurchase> getPrePurchases() {
		return prePurchases;
	}

	public void setPrePurchases(List<PrePurchase> prePurchases) {
		this.prePurchases = prePurchases;
	}
	
	

}
