package com.pritalio.qxzst.model.business;

import java.util.List;

/**
 * Cart submission: the parts to order and the address to deliver them to. Both are null until set
 * and are stored without copying.
 */
public class SpShopCartParam {
	
	private List<SpShopCartPartParam> cartParts;
	
	private SpReceiptAddrParam deliver;

	/**
	 * @return the cartParts
	 */
	public List<SpShopCartPartParam> getCartParts() {
		return cartParts;
	}

	/**
	 * @return the deliver
	 */
	public SpReceiptAddrParam getDeliver() {
		return deliver;
	}

	/**
	 * @param cartParts the cartParts to set
	 */
	public void setCartParts(List<SpShopCartPartParam> cartParts) {
		this.cartParts = cartParts;
	}

	/**
	 * @param deliver the deliver to set
	 */
	public void setDeliver(SpReceiptAddrParam deliver) {
		this.deliver = deliver;
	}

	
}
