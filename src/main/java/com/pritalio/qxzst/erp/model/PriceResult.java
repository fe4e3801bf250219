/*
 * Mutable holder with public fields; the four-argument constructor leaves isFover false and rate
 * and updateType at 0.
 */
package com.pritalio.qxzst.erp.model;

public class PriceResult {
    public int msgWhat;
    public String dialogTitle;
    public boolean isFover;
    public double oldPrice;
    public double newPrice;
    public int rate;
    public int updateType;

    public PriceResult() {

    }

    public PriceResult(int msgWhat, String dialogTitle, double oldPrice, double newPrice) {
        this.msgWhat = msgWhat;
        this.dialogTitle = dialogTitle;
        this.oldPrice = oldPrice;
        this.newPrice = newPrice;
    }
}
