/*
 * Pairs an order's OrderInfoResult with its items, typed as the base UnrepairItemResult.
 */
package com.pritalio.qxzst.erp.model.workshop;

import java.util.List;

/**
 * Unlike RepairResult, this class has no toString override, so printing it gives Object's default
 * class-and-hash form.
 */
public class UnrepairResult {

    /**
     * 订单信息
     */
    private OrderInfoResult order;
    private List<UnrepairItemResult> orderItems;

    public OrderInfoResult getOrder() {
        return order;
    }

    public void setOrder(OrderInfoResult order) {
        this.order = order;
    }

    public List<UnrepairItemResult> getOrderItems() {
        return orderItems;
    }

    public void setOrderItems(List<UnrepairItemResult> orderItems) {
        this.orderItems = orderItems;
    }
}
