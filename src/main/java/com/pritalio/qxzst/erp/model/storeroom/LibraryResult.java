/*
 * Carries one warehousing query row: the part, its warehouse and shelf location, its existing
 * stock, purchase price and supplier. Identity comes only from the wareHouseLibrary string, which
 * drives equals, hashCode and toString. As a result, collections such as a HashSet treat rows with
 * the same wareHouseLibrary as one entry, whatever their other fields hold.
 */
package com.pritalio.qxzst.erp.model.storeroom;

import java.math.BigDecimal;

/**
 * @description: 入库查询结果
 */
public class LibraryResult{
    private Long partId;
    private Integer warehouseId;
    private String shelfNo;
    private Integer shelfLayer;
    private String warehouse_label;
    private Double amount ;//配件原有库存量
    private BigDecimal purchasePrice;
    private Integer supplierId;

    public String getWareHouseLibrary() {
        return wareHouseLibrary;
    }

    public void setWareHouseLibrary(String wareHouseLibrary) {
        this.wareHouseLibrary = wareHouseLibrary;
    }

    private String wareHouseLibrary;

    public Long getPartId() {
        return partId;
    }

    public void setPartId(Long partId) {
        this.partId = partId;
    }

    public Integer getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(Integer warehouseId) {
        this.warehouseId = warehouseId;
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

    public String getWarehouse_label() {
        return warehouse_label;
    }

    public void setWarehouse_label(String warehouse_label) {
        this.warehouse_label = warehouse_label;
    }

    public Double getAmount() {
        // A null amount reads as 0d, so stock additions can proceed without a null check.
        return amount==null?0d:amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public BigDecimal getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(BigDecimal purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public Integer getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Integer supplierId) {
        this.supplierId = supplierId;
    }

    @Override
    public boolean equals(Object obj) {
        LibraryResult ls=(LibraryResult)obj;
        // Only wareHouseLibrary is compared; two rows with the same string but different partId or
        // amount are equal.
        return ls.getWareHouseLibrary().equals(wareHouseLibrary);
    }

    @Override
    public int hashCode() {
        // Hashes the same single key that equals uses, so equal rows land in the same hash bucket;
        // a null key hashes to 0.
        return wareHouseLibrary == null ? 0 : wareHouseLibrary.hashCode();
    }

    @Override
    public String toString() {
        // Returns the raw wareHouseLibrary string, which is null if it was never set.
        return wareHouseLibrary;
    }
}
