/*
 * Carries three BigDecimal totals; only getRealPrice replaces null, with BigDecimal.ZERO.
 */
package com.pritalio.qxzst.erp.model.rec;

import java.math.BigDecimal;

public class SpOrderBalanceTotalsResult {

    private BigDecimal allPrice;

    private BigDecimal agioPrice;

    private BigDecimal realPrice;

    public BigDecimal getAllPrice() {
        return allPrice;
    }

    public void setAllPrice(BigDecimal allPrice) {
        this.allPrice = allPrice;
    }

    public BigDecimal getAgioPrice() {
        return agioPrice;
    }

    public void setAgioPrice(BigDecimal agioPrice) {
        this.agioPrice = agioPrice;
    }

    public BigDecimal getRealPrice() {
        // A missing realPrice reads as ZERO, while getAllPrice and getAgioPrice still return null
        // when unset.
        return this.realPrice==null?BigDecimal.ZERO:this.realPrice;
    }

    public void setRealPrice(BigDecimal realPrice) {
        this.realPrice = realPrice;
    }
}
