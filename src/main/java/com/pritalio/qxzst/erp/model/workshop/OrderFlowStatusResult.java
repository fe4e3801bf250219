/*
 * Bean for one step of an order flow: a name, an Integer status and a drawable string.
 */
package com.pritalio.qxzst.erp.model.workshop;

public class OrderFlowStatusResult {
    private Integer status;
    private String drawable;
    private String name;

    /**
     * The only constructor, so every instance starts with a name and a status; the int is boxed
     * into status, and drawable stays null until setDrawable.
     */
    public OrderFlowStatusResult(String name, int status) {
        this.name = name;
        this.status = status;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getDrawable() {
        return drawable;
    }

    public void setDrawable(String drawable) {
        this.drawable = drawable;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
