/*
 * Holds one stock record for a part in a storeroom as a Serializable bean that is filled through
 * setters and read through getters. It covers the part's identity, supplier, warehouse and shelf
 * location, the entry document and its time, quantities, and several unit prices. No method
 * computes anything from other fields, and each getter reads only its own field. Several getters
 * replace an unset value with a default, so callers can do arithmetic or display the value without
 * null checks: the money fields fall back to BigDecimal.ZERO, amount and warehousingTime fall back
 * to zero, supplier falls back to "无", and the placeholder location "null-null-null" becomes
 * "未知库位".
 */
package com.pritalio.qxzst.erp.model.storeroom;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 库存配件明细
 */
public class StockPartsDetailResult implements Serializable {
    private Long partId;                    //配件ID
    private String appModels;               // 适用车型
    private String partName;                //配件名称
    private String spec;                    //配件规格
    private String partBrand;               //配件品牌
    private String partCode;                //配件代码
    private Integer property;               //配件属性
    private Integer supplierId;             //供应商ID
    private String supplier;                //供应商
    private Integer warehouseId;            //库房ID
    private String warehouse;               //库房
    private String shelfNo;                 //货架号
    private Integer shelfLayer;             //货架层
    private String warehouseInfo;           //货位信息
    private BigDecimal price;                    //结算单价
    private Double amount;                   //数量
    private Integer warehousingId;          //入库单ID
    /**
     * Boxed so that it can be left unset; getWarehousingTime turns null into 0, so an unset time
     * reads as 0 instead of throwing on unboxing.
     */
    private Long warehousingTime;           //入库时间
    private BigDecimal purchasePrice;            //采购单价
    private BigDecimal priceExVat;               //结算单价(不含税)
    private BigDecimal priceAfterVat;            //库房价(含税)
    private BigDecimal realCost;                 // 采购的原价
    private Integer partBatchId;            //配件批次表id
    private String propertyName;//属性名称
    private BigDecimal returnPrice;    // 含税退配件单价
    /**
     * Primitive, so it reads 0.0 when it was never set, unlike the boxed amount field, which needs
     * a default in its getter.
     */
    private double scapNum;            // 含可报废的库存

    /**
     * Returns BigDecimal.ZERO when unset, so a total over many rows can call add on it without a
     * null check; the field itself stays null.
     */
    public BigDecimal getReturnPrice() {
        return returnPrice == null ? BigDecimal.ZERO : returnPrice;
    }

    public void setReturnPrice(BigDecimal returnPrice) {
        this.returnPrice = returnPrice;
    }

    public double getScapNum() {
        return scapNum;
    }

    public void setScapNum(double scapNum) {
        this.scapNum = scapNum;
    }

    public Integer getPartBatchId() {
        return partBatchId;
    }

    public void setPartBatchId(Integer partBatchId) {
        this.partBatchId = partBatchId;
    }

    public String getAppModels() {
        return appModels;
    }

    public void setAppModels(String appModels) {
        this.appModels = appModels;
    }

    public Long getPartId() {
        return partId;
    }

    public void setPartId(Long partId) {
        this.partId = partId;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getPartBrand() {
        return partBrand;
    }

    public void setPartBrand(String partBrand) {
        this.partBrand = partBrand;
    }

    public String getPartCode() {
        return partCode;
    }

    public void setPartCode(String partCode) {
        this.partCode = partCode;
    }

    public Integer getProperty() {
        return property;
    }

    public void setProperty(Integer property) {
        this.property = property;
    }

    public Integer getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Integer supplierId) {
        this.supplierId = supplierId;
    }

    /**
     * Substitutes "无" only when no supplier was set; any value that was set is returned as stored.
     */
    public String getSupplier() {
        return supplier == null ? "无" : supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public Integer getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(Integer warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getWarehouse() {
        return warehouse;
    }

    public void setWarehouse(String warehouse) {
        this.warehouse = warehouse;
    }

    public String getShelfNo() {
        return shelfNo;
    }

    public void setShelfNo(String shelfNo) {
        this.shelfNo = shelfNo;
    }

    public Integer getShelfLayer() {
        return shelfLayer;
    }

    public void setShelfLayer(Integer shelfLayer) {
        this.shelfLayer = shelfLayer;
    }

    /**
     * Uses the same null-to-zero rule as the other money getters, so through this getter a caller
     * cannot tell an unset price from a real price of zero.
     */
    public BigDecimal getPrice() {
        return price == null ? BigDecimal.ZERO : price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    /**
     * The ternary unboxes amount only when it is non-null, so a missing quantity returns 0.0
     * instead of throwing.
     */
    public Double getAmount() {
        return amount == null ? 0d : amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Integer getWarehousingId() {
        return warehousingId;
    }

    public void setWarehousingId(Integer warehousingId) {
        this.warehousingId = warehousingId;
    }

    /**
     * The ternary promotes the int 0 and the Long to long, so when the field is unset the result
     * is a boxed 0L.
     */
    public Long getWarehousingTime() {
        return warehousingTime == null ? 0 : warehousingTime;
    }

    public void setWarehousingTime(Long warehousingTime) {
        this.warehousingTime = warehousingTime;
    }

    public BigDecimal getPurchasePrice() {
        return purchasePrice == null ? BigDecimal.ZERO : purchasePrice;
    }

    public void setPurchasePrice(BigDecimal purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public BigDecimal getPriceExVat() {
        return priceExVat == null ? BigDecimal.ZERO : priceExVat;
    }

    public void setPriceExVat(BigDecimal priceExVat) {
        this.priceExVat = priceExVat;
    }

    /**
     * priceAfterVat and realCost follow the same zero default as the other prices; the setter for
     * priceAfterVat sits after getRealCost but works like the other setters.
     */
    public BigDecimal getPriceAfterVat() {
        return priceAfterVat == null ? BigDecimal.ZERO : priceAfterVat;
    }

    public BigDecimal getRealCost() {
        return realCost == null ? BigDecimal.ZERO : realCost;
    }

    public void setRealCost(BigDecimal realCost) {
        this.realCost = realCost;
    }

    public void setPriceAfterVat(BigDecimal priceAfterVat) {
        this.priceAfterVat = priceAfterVat;
    }

    /**
     * The literal is compared against the field, so a null warehouseInfo does not throw and comes
     * back as null. Only the exact text "null-null-null" is replaced with "未知库位"; a value in which
     * only one or two parts read "null" passes through unchanged.
     */
    public String getWarehouseInfo() {
        return "null-null-null".equals(warehouseInfo) ? "未知库位" : warehouseInfo;
    }

    public void setWarehouseInfo(String warehouseInfo) {
        this.warehouseInfo = warehouseInfo;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }
}
