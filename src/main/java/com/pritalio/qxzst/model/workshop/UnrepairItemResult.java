/*
 * The basic view of one order item: id, fee, name, parts list, station name and status, with no
 * logic. RepairItemResult extends it with work details.
 */
package com.pritalio.qxzst.model.workshop;

import java.math.BigDecimal;
import java.util.List;

public class UnrepairItemResult {


    private Integer id;

    /**
     * The fee is a BigDecimal, so compare values with compareTo, since equals also checks scale
     * and treats 2.0 and 2.00 as different.
     */
    private BigDecimal itemFee;

    private String itemName;

    /**
     * May be null as well as empty until it is set.
     */
    private List<OrderItemPartResult> orderItemParts;

    private String staName;

    private Integer status;

    public Integer getId() {
        return id;
    }

    public BigDecimal getItemFee() {
        return itemFee;
    }

    public String getItemName() {
        return itemName;
    }

    public List<OrderItemPartResult> getOrderItemParts() {
        return orderItemParts;
    }

    public String getStaName() {
        return staName;
    }

    public Integer getStatus() {
        return status;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setItemFee(BigDecimal itemFee) {
        this.itemFee = itemFee;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setOrderItemParts(List<OrderItemPartResult> orderItemParts) {
        this.orderItemParts = orderItemParts;
    }

    public void setStaName(String staName) {
        this.staName = staName;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
