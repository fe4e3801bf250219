/*
 * Holds one cart detail id as a primitive long, defaulting to 0.
 */
package com.pritalio.qxzst.model.business;

public class CarDetail {
	private long cartDetlId;

	public long getCartDetlId() {
		return cartDetlId;
	}

	public void setCartDetlId(long cartDetlId) {
		this.cartDetlId = cartDetlId;
	}
}
