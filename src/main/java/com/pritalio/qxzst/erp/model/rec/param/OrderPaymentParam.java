/*
 * Payment request for one order, found by its uuid string, with tax, payment and discount amounts
 * as BigDecimal and a pay type code. No checks or arithmetic happen here: fields are stored as
 * given, and unset ones stay null.
 */
package com.pritalio.qxzst.erp.model.rec.param;

import java.math.BigDecimal;

public class OrderPaymentParam {
    private String orderUuid;
    private BigDecimal tax;
    private BigDecimal payment;
    private BigDecimal discountPrice;
    /**
     * An Integer code whose values are defined outside this class; null when not set.
     */
    private Integer payType;

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public BigDecimal getTax() {
        return tax;
    }

    public void setTax(BigDecimal tax) {
        this.tax = tax;
    }

    public BigDecimal getPayment() {
        return payment;
    }

    public void setPayment(BigDecimal payment) {
        this.payment = payment;
    }

    public BigDecimal getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(BigDecimal discountPrice) {
        this.discountPrice = discountPrice;
    }

    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }
}
