/*
 * Supplier offer for a demanded part: pairs a demand part id with a supplier's id, name and
 * purchase price. The price is a BigDecimal, so comparing two offers should use compareTo, because
 * equals also compares scale; for example, 1.0 and 1.00 are not equal.
 */
package com.pritalio.qxzst.erp.model.storeroom;

import java.math.BigDecimal;

public class SpDemandPartDetailResult {
    private String supplierName;
    private BigDecimal purchasePrice;
    private Integer demandPartId;
    private Integer supplierId;

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public BigDecimal getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(BigDecimal purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public Integer getDemandPartId() {
        return demandPartId;
    }

    public void setDemandPartId(Integer demandPartId) {
        this.demandPartId = demandPartId;
    }

    public Integer getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Integer supplierId) {
        this.supplierId = supplierId;
    }
}
