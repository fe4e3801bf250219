/*
 * Pairs an order UUID string with a reason string in a mutable bean, and both stay null until
 * their setters run.
 */
package com.pritalio.qxzst.model.rec.param;

public class CancleReceiveParam {
	private String orderUuid;
	private String reason;

	public String getOrderUuid() {
		return orderUuid;
	}

	public String getReason() {
		return reason;
	}

	public void setOrderUuid(String orderUuid) {
		this.orderUuid = orderUuid;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}
}
