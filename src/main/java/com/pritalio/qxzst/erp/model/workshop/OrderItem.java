/*
 * Holds two strings, name and parentItemNo, with no logic; both getters return null when the value
 * was never set.
 */
package com.pritalio.qxzst.erp.model.workshop;

public class OrderItem {
    private String name;
    private String parentItemNo;

    public String getParentItemNo() {
        return parentItemNo;
    }

    public void setParentItemNo(String parentItemNo) {
        this.parentItemNo = parentItemNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
