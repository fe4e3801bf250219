/*
 * One payment line: an amount as a BigDecimal, a name, and three Integer type codes, a general
 * payType plus separate payTypeWeix and payTypeAli values. Nothing here ties the three codes
 * together or checks that they agree. All fields start null.
 */
package com.pritalio.qxzst.erp.model.rec;

import java.math.BigDecimal;

public class PayWay {
    private BigDecimal payment;
    private Integer payTypeWeix;
    private String payName;
    private Integer payTypeAli;
    private Integer payType;

    public Integer getPayTypeWeix() {
        return payTypeWeix;
    }

    public void setPayTypeWeix(Integer payTypeWeix) {
        this.payTypeWeix = payTypeWeix;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public Integer getPayTypeAli() {
        return payTypeAli;
    }

    public void setPayTypeAli(Integer payTypeAli) {
        this.payTypeAli = payTypeAli;
    }

    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public BigDecimal getPayment() {
        return payment;
    }

    public void setPayment(BigDecimal payment) {
        this.payment = payment;
    }
}
