/*
 * Request body for changing a part's stock at one shelf position. It names the warehouse, part,
 * shelf and layer, picks the kind of change with type, and carries a unit price, a quantity, the
 * handling person, a remark and a list of stock entries.
 */
package com.pritalio.qxzst.erp.model.storeroom;

import java.math.BigDecimal;
import java.util.List;

public class SpOrderItemPartChangeParam {

    private Integer warehouseId;//仓库ID

    private Long partId;//配件ID

    private String shelfNo;//货架号

    private Integer shelfLayer;//层数

    /**
     * Starts at 0, so a request that never sets type is treated as the first kind. Calling
     * setType(null) can still clear it.
     */
    private Integer type = 0;//类型0配件报溢1配件盘亏2价格变更

    private BigDecimal purchasePrice;//采购单价

    /**
     * Its meaning depends on type, so check it only once type is known.
     */
    private Integer amount;//由type决定

    private Integer partake;//经办人ID

    private String reason;//备注

    /**
     * Null until setStockList is called, and the getter returns that same list reference.
     */
    private List<SpStockParam> stockList;

    public Integer getAmount() {
        return amount;
    }

    public Long getPartId() {
        return partId;
    }

    public Integer getPartake() {
        return partake;
    }

    public BigDecimal getPurchasePrice() {
        return purchasePrice;
    }

    public String getReason() {
        return reason;
    }

    public Integer getShelfLayer() {
        return shelfLayer;
    }

    public String getShelfNo() {
        return shelfNo;
    }

    public List<SpStockParam> getStockList() {
        return stockList;
    }

    public Integer getType() {
        return type;
    }

    public Integer getWarehouseId() {
        return warehouseId;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setPartId(Long partId) {
        this.partId = partId;
    }

    public void setPartake(Integer partake) {
        this.partake = partake;
    }

    public void setPurchasePrice(BigDecimal purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setShelfLayer(Integer shelfLayer) {
        this.shelfLayer = shelfLayer;
    }

    public void setShelfNo(String shelfNo) {
        this.shelfNo = shelfNo;
    }

    public void setStockList(List<SpStockParam> stockList) {
        this.stockList = stockList;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setWarehouseId(Integer warehouseId) {
        this.warehouseId = warehouseId;
    }
}
