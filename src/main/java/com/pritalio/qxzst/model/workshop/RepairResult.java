/*
 * Pairs one order's OrderInfoResult with its items, typed as RepairItemResult so each item carries
 * work details. The list is stored and returned without copying.
 */
package com.pritalio.qxzst.model.workshop;

import java.util.List;

public class RepairResult {

    private OrderInfoResult order;
    private List<RepairItemResult> orderItems;

    public OrderInfoResult getOrder() {
        return order;
    }

    public List<RepairItemResult> getOrderItems() {
        return orderItems;
    }

    public void setOrder(OrderInfoResult order) {
        this.order = order;
    }

    public void setOrderItems(List<RepairItemResult> orderItems) {
        this.orderItems = orderItems;
    }
}
