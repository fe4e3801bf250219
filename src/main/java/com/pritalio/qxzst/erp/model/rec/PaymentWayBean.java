/*
 * A payment method entry: a name, a single Integer type code and an amount as a BigDecimal. All
 * three fields start null until set.
 */
package com.pritalio.qxzst.erp.model.rec;

import java.math.BigDecimal;

public class PaymentWayBean {
    private String name;
    private Integer type;
    private BigDecimal payment;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public BigDecimal getPayment() {
        return payment;
    }

    public void setPayment(BigDecimal payment) {
        this.payment = payment;
    }
}
