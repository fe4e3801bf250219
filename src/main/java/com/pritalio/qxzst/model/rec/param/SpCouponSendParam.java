/*
 * Adds an owner id array to the inherited coupon fields, stored and returned by reference.
 */
package com.pritalio.qxzst.model.rec.param;

public class SpCouponSendParam extends SpCouponParam {

	private Integer[] ownerIds;

	public Integer[] getOwnerIds() {
		return ownerIds;
	}

	public void setOwnerIds(Integer[] ownerIds) {
		this.ownerIds = ownerIds;
	}
}
