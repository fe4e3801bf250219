/*
 * Carries the inputs for cancelling a receive on one order: the order's UUID string, a free-text
 * reason and a list of integer reason codes.
 */
package com.pritalio.qxzst.erp.model.rec.param;

import java.util.List;

public class CancelReceiveParam {

    private String orderUuid;

    // 原因
    private String reason;

    private List<Integer> reasonTypes;

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this object.
     */
    public List<Integer> getReasonTypes() {
        return reasonTypes;
    }

    public void setReasonTypes(List<Integer> reasonTypes) {
        this.reasonTypes = reasonTypes;
    }

}
