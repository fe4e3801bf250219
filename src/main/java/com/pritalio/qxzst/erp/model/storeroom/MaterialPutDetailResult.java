/*
 * One line of a stock-in record: part name, code, amount, real cost, purchase price and average
 * freight. The fields hold values as set, with no arithmetic between them.
 */
package com.pritalio.qxzst.erp.model.storeroom;

import java.math.BigDecimal;

public class MaterialPutDetailResult {
    private String partName;
    private String code;
    /**
     * amount is a Double while the two prices are BigDecimal, so amount must be converted with
     * BigDecimal.valueOf(amount) before multiplying.
     */
    private Double amount;
    private BigDecimal realCost;
    private BigDecimal purchasePrice;
    /**
     * avgFreight is a String, unlike the BigDecimal costs beside it, so it must be parsed before
     * it can be summed.
     */
    private String avgFreight;

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public BigDecimal getRealCost() {
        return realCost;
    }

    public void setRealCost(BigDecimal realCost) {
        this.realCost = realCost;
    }

    public BigDecimal getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(BigDecimal purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public String getAvgFreight() {
        return avgFreight;
    }

    public void setAvgFreight(String avgFreight) {
        this.avgFreight = avgFreight;
    }
}
