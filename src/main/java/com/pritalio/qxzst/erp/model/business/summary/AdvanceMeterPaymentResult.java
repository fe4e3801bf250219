/*
 * Holds a single BigDecimal addAmount, with no balance fields like the other payment results.
 */
package com.pritalio.qxzst.erp.model.business.summary;

import java.math.BigDecimal;

public class AdvanceMeterPaymentResult {
    private BigDecimal addAmount;

    public BigDecimal getAddAmount() {
        return addAmount;
    }

    public void setAddAmount(BigDecimal addAmount) {
        this.addAmount = addAmount;
    }
}
