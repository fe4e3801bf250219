/*
 * One counted line in a stock-count request: the part and supplier, the warehouse, shelf position
 * and layer where it was counted, and the stock figure before and after counting. It only carries
 * data. The gap between amount and checkAmount, e.g. 8 before and 6 counted giving -2, is left for
 * the receiver to work out.
 */
package com.pritalio.qxzst.model.storeroom;

public class SpCheckDetailParam {

    private Long partId;//配件ID

    private Integer supplierId;//供应商ID

    private Integer warehouseId;//仓库

    private String shelfNo;//货位

    private Integer shelfLayer;//层数

    private Integer amount;//原库存

    private Integer checkAmount;//盘点库存

    public Integer getAmount() {
        return amount;
    }

    public Integer getCheckAmount() {
        return checkAmount;
    }

    public Long getPartId() {
        return partId;
    }

    public Integer getShelfLayer() {
        return shelfLayer;
    }

    public String getShelfNo() {
        return shelfNo;
    }

    public Integer getSupplierId() {
        return supplierId;
    }

    public Integer getWarehouseId() {
        return warehouseId;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setCheckAmount(Integer checkAmount) {
        this.checkAmount = checkAmount;
    }

    public void setPartId(Long partId) {
        this.partId = partId;
    }

    public void setShelfLayer(Integer shelfLayer) {
        this.shelfLayer = shelfLayer;
    }

    public void setShelfNo(String shelfNo) {
        this.shelfNo = shelfNo;
    }

    public void setSupplierId(Integer supplierId) {
        this.supplierId = supplierId;
    }

    public void setWarehouseId(Integer warehouseId) {
        this.warehouseId = warehouseId;
    }
}
