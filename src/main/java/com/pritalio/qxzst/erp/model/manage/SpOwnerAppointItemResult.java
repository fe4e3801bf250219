/*
 * A flat record for one item tied to an appointment by appointId. It carries the item's own name
 * and number, its parent item's name and number, and a price. Every field is a boxed or object
 * type, so each reads null until its setter runs.
 */
package com.pritalio.qxzst.erp.model.manage;

import java.math.BigDecimal;

public class SpOwnerAppointItemResult {
    private Integer id;
    private Integer appointId;
    private String itemName;
    private Integer itemNo;
    private String parentItemName;
    private Integer parentItemNo;
    /**
     * BigDecimal keeps the price exact; compare prices with compareTo, since equals also checks
     * scale and treats 10.0 and 10.00 as different.
     */
    private BigDecimal price;
    public Integer getAppointId() {
        return appointId;
    }

    public Integer getId() {
        return id;
    }

    public String getItemName() {
        return itemName;
    }

    public Integer getItemNo() {
        return itemNo;
    }

    public String getParentItemName() {
        return parentItemName;
    }

    public Integer getParentItemNo() {
        return parentItemNo;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setAppointId(Integer appointId) {
        this.appointId = appointId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemNo(Integer itemNo) {
        this.itemNo = itemNo;
    }

    public void setParentItemName(String parentItemName) {
        this.parentItemName = parentItemName;
    }

    public void setParentItemNo(Integer parentItemNo) {
        this.parentItemNo = parentItemNo;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

}
