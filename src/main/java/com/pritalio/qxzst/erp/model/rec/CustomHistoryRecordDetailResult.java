/*
 * Plain bean for one line of a past order's detail: type and name as text, amount and real price
 * as BigDecimal, and discount as text. Every getter returns the last value set, null until then.
 */
package com.pritalio.qxzst.erp.model.rec;

import java.math.BigDecimal;

public class CustomHistoryRecordDetailResult {
    private String type;
    private BigDecimal realPrice;
    /**
     * The discount is a String rather than a number, so it must be parsed before any arithmetic
     * with the prices.
     */
    private String discount;
    private String name;
    private BigDecimal amount;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public BigDecimal getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(BigDecimal realPrice) {
        this.realPrice = realPrice;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }
}
