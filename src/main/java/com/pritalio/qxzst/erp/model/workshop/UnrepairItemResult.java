/*
 * Base data for one order item: id, name, parent item number, status, staff names, fee and its
 * parts list. The fields are protected so that RepairItemResult, which extends this class, can
 * read them directly, as its toString does with itemName.
 */
package com.pritalio.qxzst.erp.model.workshop;

import java.math.BigDecimal;
import java.util.List;

public class UnrepairItemResult {
    /**
     * 项目id
     */
    protected Integer id;
    /**
     * 名称
     */
    protected String itemName;
    /**
     * 父项目id
     */
    protected Integer parentItemNo;
    /**
     * 项目状态
     */
    protected Integer status;
    /**
     * 工时员工，多个
     */
    protected String staName;
    /**
     * 项目工价
     */
    protected BigDecimal itemFee;
    /**
     * 工单施工项目物料
     */
    protected List<OrderItemPartResult> orderItemParts;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    /**
     * parentItemNo is stored as given; the class does not look up or check the parent item.
     */
    public Integer getParentItemNo() {
        return parentItemNo;
    }

    public void setParentItemNo(Integer parentItemNo) {
        this.parentItemNo = parentItemNo;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getStaName() {
        return staName;
    }

    public void setStaName(String staName) {
        this.staName = staName;
    }

    /**
     * BigDecimal keeps the fee exact. It is boxed, so it reads null when unset rather than zero.
     */
    public BigDecimal getItemFee() {
        return itemFee;
    }

    public void setItemFee(BigDecimal itemFee) {
        this.itemFee = itemFee;
    }

    /**
     * Returns the stored list itself, so callers that change it change this item.
     */
    public List<OrderItemPartResult> getOrderItemParts() {
        return orderItemParts;
    }

    public void setOrderItemParts(List<OrderItemPartResult> orderItemParts) {
        this.orderItemParts = orderItemParts;
    }
}
