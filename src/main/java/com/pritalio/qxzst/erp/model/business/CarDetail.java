/*
 * Holds a single long cart detail id with a getter and a setter.
 */
package com.pritalio.qxzst.erp.model.business;

public class CarDetail {
	private long cartDetlId;

	public long getCartDetlId() {
		return cartDetlId;
	}

	public void setCartDetlId(long cartDetlId) {
		this.cartDetlId = cartDetlId;
	}

}
