/*
 * Carries one line of a supplier return: the part and its batch, the quantity, and two unit
 * prices. No getter supplies a default, so each one returns null until its setter has been called.
 */
package com.pritalio.qxzst.erp.model.storeroom;

import java.math.BigDecimal;

public class SupplierReturnDetlParam {
    private Long partId;//用友的配件id
    private Integer spPartBatchId;
    private Double amount;
    private BigDecimal returnPartPrice;//供应商退货单单价，不含税
    private BigDecimal purchasePrice;//采购的价格，含税的价格

    /**
     * The empty constructor lets the object be created blank and then filled through its setters.
     */
    public SupplierReturnDetlParam(){}

    public Long getPartId() {
        return partId;
    }

    public void setPartId(Long partId) {
        this.partId = partId;
    }

    public Integer getSpPartBatchId() {
        return spPartBatchId;
    }

    public void setSpPartBatchId(Integer spPartBatchId) {
        this.spPartBatchId = spPartBatchId;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public BigDecimal getReturnPartPrice() {
        return returnPartPrice;
    }

    public void setReturnPartPrice(BigDecimal returnPartPrice) {
        this.returnPartPrice = returnPartPrice;
    }

    public BigDecimal getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(BigDecimal purchasePrice) {
        this.purchasePrice = purchasePrice;
    }
}
