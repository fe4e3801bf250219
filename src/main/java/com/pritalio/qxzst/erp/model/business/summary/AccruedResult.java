/*
 * Combines the receivable side and the payable side of the accrual summary in one object. Each
 * side is set and read on its own and is null until set.
 */
package com.pritalio.qxzst.erp.model.business.summary;

public class AccruedResult {
    private AccruedReceiveResult receivable;
    private AccruedPayResult payable;

    public AccruedReceiveResult getReceivable() {
        return receivable;
    }

    public void setReceivable(AccruedReceiveResult receivable) {
        this.receivable = receivable;
    }

    public AccruedPayResult getPayable() {
        return payable;
    }

    public void setPayable(AccruedPayResult payable) {
        this.payable = payable;
    }
}
