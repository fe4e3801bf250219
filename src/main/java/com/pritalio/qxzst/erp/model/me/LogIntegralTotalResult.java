/*
 * Pairs a total integral amount with the list of records behind it.
 */
package com.pritalio.qxzst.erp.model.me;

import java.math.BigDecimal;
import java.util.List;

public class LogIntegralTotalResult {
    /**
     * Set independently of the list; nothing here sums the records, and the getter can return
     * null.
     */
    private BigDecimal totalIntegral;
    private List<LogIntegralResult> logIntegralRecords;

    public BigDecimal getTotalIntegral() {
        return totalIntegral;
    }

    public List<LogIntegralResult> getLogIntegralRecords() {
        return logIntegralRecords;
    }

    public void setTotalIntegral(BigDecimal totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    public void setLogIntegralRecords(List<LogIntegralResult> logIntegralRecords) {
        this.logIntegralRecords = logIntegralRecords;
    }
}
