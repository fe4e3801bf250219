/*
 * Holds four nullable BigDecimal amounts: addAmount, openingBalance, occurrenceAmount and
 * endingBalance.
 */
package com.pritalio.qxzst.erp.model.business.summary;

import java.math.BigDecimal;

public class AccruedPayResult {
    private BigDecimal addAmount;
    private BigDecimal openingBalance;
    private BigDecimal occurrenceAmount;
    /**
     * Stored as given, not computed from the other three, so nothing here keeps it equal to any
     * sum of them.
     */
    private BigDecimal endingBalance;

    public BigDecimal getAddAmount() {
        return addAmount;
    }

    public void setAddAmount(BigDecimal addAmount) {
        this.addAmount = addAmount;
    }

    public BigDecimal getOpeningBalance() {
        return openingBalance;
    }

    public void setOpeningBalance(BigDecimal openingBalance) {
        this.openingBalance = openingBalance;
    }

    public BigDecimal getOccurrenceAmount() {
        return occurrenceAmount;
    }

    public void setOccurrenceAmount(BigDecimal occurrenceAmount) {
        this.occurrenceAmount = occurrenceAmount;
    }

    public BigDecimal getEndingBalance() {
        return endingBalance;
    }

    public void setEndingBalance(BigDecimal endingBalance) {
        this.endingBalance = endingBalance;
    }
}
