/*
 * One batch line in a stock check: inventory batch id, part batch id, warehouse time, amount, and
 * two count fields (actualNums as text and actualNumsNew as a number). The two counts are
 * independent, and nothing here keeps them in step.
 */
package com.pritalio.qxzst.erp.model.storeroom;

import java.math.BigDecimal;

public class StockCheckBatchsResult {
    private Double actualNumsNew;
    /**
     * inventoryBatchId is a Long while spPartBatchId is an Integer, so the two ids cannot be
     * compared without conversion.
     */
    private Long inventoryBatchId;
    private Integer spPartBatchId;
    private Long warehouseTime;
    private BigDecimal amount;
    private String actualNums;

    /** -1 while no count has been entered for the batch. */
    public Double getActualNumsNew() {
        // The int -1 is widened, so the getter returns -1.0 for null. A real count of -1 would
        // look the same as no count, and the setter still stores null.
        return actualNumsNew == null ? -1 : actualNumsNew;
    }

    public void setActualNumsNew(Double actualNumsNew) {
        this.actualNumsNew = actualNumsNew;
    }

    public Long getInventoryBatchId() {
        return inventoryBatchId;
    }

    public void setInventoryBatchId(Long inventoryBatchId) {
        this.inventoryBatchId = inventoryBatchId;
    }

    public Integer getSpPartBatchId() {
        return spPartBatchId;
    }

    public void setSpPartBatchId(Integer spPartBatchId) {
        this.spPartBatchId = spPartBatchId;
    }

    public Long getWarehouseTime() {
        return warehouseTime;
    }

    public void setWarehouseTime(Long warehouseTime) {
        this.warehouseTime = warehouseTime;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getActualNums() {
        return actualNums;
    }

    public void setActualNums(String actualNums) {
        this.actualNums = actualNums;
    }
}
