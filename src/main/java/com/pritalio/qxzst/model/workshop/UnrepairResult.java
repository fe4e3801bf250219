/*
 * Pairs one order's OrderInfoResult with its items as UnrepairItemResult. Since RepairItemResult
 * extends that type, the list may also hold repaired items.
 */
package com.pritalio.qxzst.model.workshop;

import java.util.List;

public class UnrepairResult {

    private OrderInfoResult order;
    private List<UnrepairItemResult> orderItems;

    public OrderInfoResult getOrder() {
        return order;
    }

    public List<UnrepairItemResult> getOrderItems() {
        return orderItems;
    }

    public void setOrder(OrderInfoResult order) {
        this.order = order;
    }

    public void setOrderItems(List<UnrepairItemResult> orderItems) {
        this.orderItems = orderItems;
    }
}
