/*
 * Pairs a name with a parentItemNo string; it is the element type of OrderResult's items list and
 * has no logic of its own.
 */
package com.pritalio.qxzst.model.workshop;

public class OrderItem {
    private String name;
    private String parentItemNo;

    public String getName() {
        return this.name;
    }

    public String getParentItemNo() {
        return this.parentItemNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentItemNo(String parentItemNo) {
        this.parentItemNo = parentItemNo;
    }
}
