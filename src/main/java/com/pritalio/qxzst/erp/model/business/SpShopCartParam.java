/*
 * Bundles the cart lines to submit with the delivery address. Both are passed through unchanged
 * and read as null if never set.
 */
package com.pritalio.qxzst.erp.model.business;

import java.util.List;

public class SpShopCartParam {
	private List<SpShopCartPartParam> cartParts;
	private SpReceiptAddrParam deliver;
	public List<SpShopCartPartParam> getCartParts() {
		return cartParts;
	}
	public void setCartParts(List<SpShopCartPartParam> cartParts) {
		this.cartParts = cartParts;
	}
	public SpReceiptAddrParam getDeliver() {
		return deliver;
	}
	public void setDeliver(SpReceiptAddrParam deliver) {
		this.deliver = deliver;
	}
   
	

}
