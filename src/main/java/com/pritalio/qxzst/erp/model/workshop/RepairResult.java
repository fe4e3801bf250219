/*
 * Pairs one order's OrderInfoResult with the RepairItemResult entries being worked on, and prints
 * both in toString.
 */
package com.pritalio.qxzst.erp.model.workshop;

import java.util.List;

public class RepairResult {

    /**
     * 订单信息
     */
    private OrderInfoResult order;
    /**
     * 施工中的项目
     */
    private List<RepairItemResult> orderItems;

    public OrderInfoResult getOrder() {
        return order;
    }

    public void setOrder(OrderInfoResult order) {
        this.order = order;
    }

    public List<RepairItemResult> getOrderItems() {
        return orderItems;
    }

    public void setOrderItems(List<RepairItemResult> orderItems) {
        this.orderItems = orderItems;
    }

    @Override
    public String toString() {
        // orderItems prints through each RepairItemResult.toString, so it shows item names: two
        // items named A and B give "orderItems=[A, B]", and a null list prints "null".
        return "RepairResult{" +
                "order=" + order +
                ", orderItems=" + orderItems +
                '}';
    }
}
