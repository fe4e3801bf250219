/*
 * Carries an order uuid, an integer type and a remark text for one request; type is a boxed
 * Integer, so an omitted type reads as null, not zero.
 */
package com.pritalio.qxzst.erp.model.jiadao;

public class SpOrderRemarkAdviseParam {
    private String orderUuid;
    private Integer type;
    private String remark;

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
