/*
 * Carries a single orderId, kept as a String rather than a number.
 */
package com.pritalio.qxzst.erp.model;

public class SpOrderLogParam {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
