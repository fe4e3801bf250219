/*
 * Plain bean for one part line of a stock check. It carries the part's id, name, code and spec,
 * its place as warehouse id, shelf number and shelf layer, a free warehouse text and an amount. It
 * has no logic: each getter returns what its setter last stored, and every field starts null
 * because all are object types.
 */
package com.pritalio.qxzst.erp.model.storeroom;

import java.math.BigDecimal;

public class StockCheckPartsResult {
    private Long partId;
    private Integer warehouseId;
    /**
     * Shelf number is text while the layer is a number, so a place is read from warehouseId,
     * shelfNo and shelfLayer together.
     */
    private String shelfNo;
    private Integer shelfLayer;
    private String partName;
    private String partCode;
    private String spec;
    private String warehouseInfo;
    /**
     * BigDecimal keeps the amount exact; compare such values with compareTo, since equals also
     * compares scale.
     */
    private BigDecimal amount;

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

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getWarehouseInfo() {
        return warehouseInfo;
    }

    public void setWarehouseInfo(String warehouseInfo) {
        this.warehouseInfo = warehouseInfo;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }
}
