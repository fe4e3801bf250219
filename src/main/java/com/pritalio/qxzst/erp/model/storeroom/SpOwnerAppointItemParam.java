/*
 * One service item in an appointment request: item number, parent item number, name and price.
 * parentItemNo links the item to another item by number, and nothing here checks that the number
 * exists in the same appointItems list.
 */
package com.pritalio.qxzst.erp.model.storeroom;

import java.math.BigDecimal;

public class SpOwnerAppointItemParam {
    private Integer parentItemNo;
    private Integer itemNo;
    private String itemName;
    private BigDecimal price;

    public Integer getParentItemNo() {
        return parentItemNo;
    }

    public void setParentItemNo(Integer parentItemNo) {
        this.parentItemNo = parentItemNo;
    }

    public Integer getItemNo() {
        return itemNo;
    }

    public void setItemNo(Integer itemNo) {
        this.itemNo = itemNo;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }
}
