/*
 * Holds real-cost totals for one stock statistics result, split into inbound kinds (purchase,
 * returns, inventory profit, moving in), outbound kinds (sales, manufacturing and inner issue,
 * returns, scrap, inventory loss, moving out), and starting, in-stock, out-stock and rest totals.
 * Each value is filled through its setter, and each getter turns a missing value into
 * BigDecimal.ZERO. Callers can therefore add or compare any totals without null checks. The class
 * does no arithmetic itself, so no relation between the totals is kept or checked here.
 */
package com.pritalio.qxzst.erp.model.business.summary;

import java.math.BigDecimal;

public class StockStatisticsResult {

    /**
     * Every field starts as null and stays null until its setter runs. The matching getter reports
     * such a field as BigDecimal.ZERO, so "never set" and "set to zero" cannot be told apart from
     * outside.
     */
    private BigDecimal initialSumRealCost;
    private BigDecimal purchaseSumRealCost;
    private BigDecimal manufactReturnSumRealCost;
    private BigDecimal boutiqueSaleReturnSumRealCost;
    private BigDecimal innerReturnSumRealCost;
    private BigDecimal inventoryProfitSumRealCost;
    private BigDecimal movingInSumRealCost;
    /**
     * Stored on its own and not derived from the inbound fields above. Setting purchaseSumRealCost
     * to 10 and movingInSumRealCost to 5 leaves this getter at ZERO until it is set as well.
     */
    private BigDecimal inStockSumRealCost;
    private BigDecimal boutiqueSaleOutSumRealCost;
    private BigDecimal manufactOutSumRealCost;
    private BigDecimal innerOutSumRealCost;
    private BigDecimal returnSumRealCost;
    private BigDecimal scrapSumRealCost;
    private BigDecimal inventoryLossSumRealCost;
    private BigDecimal movingOutSumRealCost;
    /**
     * Like the in-stock total, this is not summed from the outbound fields; it holds only what its
     * setter was given.
     */
    private BigDecimal outStockSumRealCost;
    /**
     * Not computed from initial, in-stock and out-stock values. A caller that wants initial + in -
     * out must do the sum itself or set this field.
     */
    private BigDecimal restStockSumRealCost;

    /**
     * Leaves every total null, so a fresh instance reports ZERO from each of its getters.
     */
    public StockStatisticsResult() {
    }

    public BigDecimal getInitialSumRealCost() {
        // Null maps to the shared BigDecimal.ZERO, whose scale is 0. Compare totals with compareTo
        // rather than equals: ZERO.equals(new BigDecimal("0.00")) is false, while compareTo gives
        // 0.
        return initialSumRealCost == null ? BigDecimal.ZERO : initialSumRealCost;
    }

    public void setInitialSumRealCost(BigDecimal initialSumRealCost) {
        // Null is accepted here and later read back as ZERO. A value of another scale, such as
        // 12.50, is stored exactly as given.
        this.initialSumRealCost = initialSumRealCost;
    }

    public BigDecimal getPurchaseSumRealCost() {
        return purchaseSumRealCost == null ? BigDecimal.ZERO : purchaseSumRealCost;
    }

    public void setPurchaseSumRealCost(BigDecimal purchaseSumRealCost) {
        this.purchaseSumRealCost = purchaseSumRealCost;
    }

    public BigDecimal getManufactReturnSumRealCost() {
        return manufactReturnSumRealCost == null ? BigDecimal.ZERO : manufactReturnSumRealCost;
    }

    public void setManufactReturnSumRealCost(BigDecimal manufactReturnSumRealCost) {
        this.manufactReturnSumRealCost = manufactReturnSumRealCost;
    }

    public BigDecimal getBoutiqueSaleReturnSumRealCost() {
        return boutiqueSaleReturnSumRealCost == null ? BigDecimal.ZERO : boutiqueSaleReturnSumRealCost;
    }

    public void setBoutiqueSaleReturnSumRealCost(BigDecimal boutiqueSaleReturnSumRealCost) {
        this.boutiqueSaleReturnSumRealCost = boutiqueSaleReturnSumRealCost;
    }

    public BigDecimal getInnerReturnSumRealCost() {
        return innerReturnSumRealCost == null ? BigDecimal.ZERO : innerReturnSumRealCost;
    }

    public void setInnerReturnSumRealCost(BigDecimal innerReturnSumRealCost) {
        this.innerReturnSumRealCost = innerReturnSumRealCost;
    }

    public BigDecimal getInventoryProfitSumRealCost() {
        return inventoryProfitSumRealCost == null ? BigDecimal.ZERO : inventoryProfitSumRealCost;
    }

    public void setInventoryProfitSumRealCost(BigDecimal inventoryProfitSumRealCost) {
        this.inventoryProfitSumRealCost = inventoryProfitSumRealCost;
    }

    public BigDecimal getMovingInSumRealCost() {
        return movingInSumRealCost == null ? BigDecimal.ZERO : movingInSumRealCost;
    }

    public void setMovingInSumRealCost(BigDecimal movingInSumRealCost) {
        this.movingInSumRealCost = movingInSumRealCost;
    }

    public BigDecimal getInStockSumRealCost() {
        return inStockSumRealCost == null ? BigDecimal.ZERO : inStockSumRealCost;
    }

    public void setInStockSumRealCost(BigDecimal inStockSumRealCost) {
        this.inStockSumRealCost = inStockSumRealCost;
    }

    public BigDecimal getBoutiqueSaleOutSumRealCost() {
        return boutiqueSaleOutSumRealCost == null ? BigDecimal.ZERO : boutiqueSaleOutSumRealCost;
    }

    public void setBoutiqueSaleOutSumRealCost(BigDecimal boutiqueSaleOutSumRealCost) {
        this.boutiqueSaleOutSumRealCost = boutiqueSaleOutSumRealCost;
    }

    public BigDecimal getManufactOutSumRealCost() {
        return manufactOutSumRealCost == null ? BigDecimal.ZERO : manufactOutSumRealCost;
    }

    public void setManufactOutSumRealCost(BigDecimal manufactOutSumRealCost) {
        this.manufactOutSumRealCost = manufactOutSumRealCost;
    }

    public BigDecimal getInnerOutSumRealCost() {
        return innerOutSumRealCost == null ? BigDecimal.ZERO : innerOutSumRealCost;
    }

    public void setInnerOutSumRealCost(BigDecimal innerOutSumRealCost) {
        this.innerOutSumRealCost = innerOutSumRealCost;
    }

    public BigDecimal getReturnSumRealCost() {
        return returnSumRealCost == null ? BigDecimal.ZERO : returnSumRealCost;
    }

    public void setReturnSumRealCost(BigDecimal returnSumRealCost) {
        this.returnSumRealCost = returnSumRealCost;
    }

    public BigDecimal getScrapSumRealCost() {
        return scrapSumRealCost == null ? BigDecimal.ZERO : scrapSumRealCost;
    }

    public void setScrapSumRealCost(BigDecimal scrapSumRealCost) {
        this.scrapSumRealCost = scrapSumRealCost;
    }

    public BigDecimal getInventoryLossSumRealCost() {
        return inventoryLossSumRealCost == null ? BigDecimal.ZERO : inventoryLossSumRealCost;
    }

    public void setInventoryLossSumRealCost(BigDecimal inventoryLossSumRealCost) {
        this.inventoryLossSumRealCost = inventoryLossSumRealCost;
    }

    public BigDecimal getMovingOutSumRealCost() {
        return movingOutSumRealCost == null ? BigDecimal.ZERO : movingOutSumRealCost;
    }

    public void setMovingOutSumRealCost(BigDecimal movingOutSumRealCost) {
        this.movingOutSumRealCost = movingOutSumRealCost;
    }

    public BigDecimal getOutStockSumRealCost() {
        return outStockSumRealCost == null ? BigDecimal.ZERO : outStockSumRealCost;
    }

    public void setOutStockSumRealCost(BigDecimal outStockSumRealCost) {
        this.outStockSumRealCost = outStockSumRealCost;
    }

    public BigDecimal getRestStockSumRealCost() {
        // Returns the stored rest total, or ZERO when it was never set or was set to null.
        return restStockSumRealCost == null ? BigDecimal.ZERO : restStockSumRealCost;
    }

    public void setRestStockSumRealCost(BigDecimal restStockSumRealCost) {
        this.restStockSumRealCost = restStockSumRealCost;
    }

}
