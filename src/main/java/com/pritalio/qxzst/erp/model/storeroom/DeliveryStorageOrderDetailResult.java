/*
 * One part line of a delivery order: name, code, quantity out, sale and purchase prices, two VAT
 * price fields and the item name. The field types are mixed, so code that totals or compares lines
 * must parse some fields but not others.
 */
package com.pritalio.qxzst.erp.model.storeroom;

import java.math.BigDecimal;

public class DeliveryStorageOrderDetailResult {
    private String partName;
    private String partCode;
    /**
     * outNums is a String, so summing quantities needs parsing first; for example
     * Double.parseDouble("2.5") gives 2.5.
     */
    private String outNums;
    private BigDecimal salePrice;
    private BigDecimal purchasePrice;
    /**
     * Both VAT price fields are Strings, while salePrice and purchasePrice are BigDecimal.
     * Converting them with new BigDecimal(text) throws NumberFormatException on text that is not a
     * number.
     */
    private String priceAfterVat;
    private String priceExVat;
    private String itemName;

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getPartCode() {
        return partCode;
    }

    public void setPartCode(String partCode) {
        this.partCode = partCode;
    }

    public String getOutNums() {
        return outNums;
    }

    public void setOutNums(String outNums) {
        this.outNums = outNums;
    }

    public BigDecimal getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(BigDecimal salePrice) {
        this.salePrice = salePrice;
    }

    public BigDecimal getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(BigDecimal purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public String getPriceAfterVat() {
        return priceAfterVat;
    }

    public void setPriceAfterVat(String priceAfterVat) {
        this.priceAfterVat = priceAfterVat;
    }

    public String getPriceExVat() {
        return priceExVat;
    }

    public void setPriceExVat(String priceExVat) {
        this.priceExVat = priceExVat;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
