/*
 * Input for one purchase line: the part, supplier and purchase it belongs to, the unit price, the
 * ordered amount and the amount put into stock. The two quantities are stored separately, and
 * nothing here keeps putinAmount within amount, so callers must check that themselves.
 */
package com.pritalio.qxzst.erp.model.storeroom;

import java.math.BigDecimal;

public class SpPurchaseDetailParam {

    private Long partId;
    private Integer supplierId;
    private Integer purchaseId;
    private BigDecimal purchasePrice;
    private Integer amount;
    /**
     * Boxed, so null means no stock-in quantity was given, which differs from 0.
     */
    private Integer putinAmount;

    public Integer getAmount() {
        return amount;
    }

    public Long getPartId() {
        return partId;
    }

    public Integer getPurchaseId() {
        return purchaseId;
    }

    public BigDecimal getPurchasePrice() {
        return purchasePrice;
    }

    public Integer getPutinAmount() {
        return putinAmount;
    }

    public Integer getSupplierId() {
        return supplierId;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setPartId(Long partId) {
        this.partId = partId;
    }

    public void setPurchaseId(Integer purchaseId) {
        this.purchaseId = purchaseId;
    }

    public void setPurchasePrice(BigDecimal purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public void setPutinAmount(Integer putinAmount) {
        this.putinAmount = putinAmount;
    }

    public void setSupplierId(Integer supplierId) {
        this.supplierId = supplierId;
    }
}
