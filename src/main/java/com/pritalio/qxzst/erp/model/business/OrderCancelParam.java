/*
 * Groups an orderId string, an Integer supplierId and a reason string. No field is checked, so any
 * of them may be null when the object is used.
 */
package com.pritalio.qxzst.erp.model.business;

public class OrderCancelParam {
    private String orderId;
    private Integer supplierId;
    private String reason;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Integer getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Integer supplierId) {
        this.supplierId = supplierId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
