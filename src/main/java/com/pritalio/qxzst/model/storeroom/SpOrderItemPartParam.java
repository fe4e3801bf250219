/*
 * Request data for an order-item part operation. It names the return record, the shipment, a
 * picking id, the shop and the provider, and carries an amount and a list of stock entries, all
 * stored and returned without checks.
 */
package com.pritalio.qxzst.model.storeroom;

import java.util.List;

public class SpOrderItemPartParam {
    
    private Integer id;//返件ID
    
    private Integer outId;//出货ID
    
    private Integer amount;//数量

    /**
     * Has no label here, and like the other ids it is stored and returned unchanged.
     */
    private Integer pickingId;

    private Integer shopId;//店ID

    private Integer spId;//服务商ID

    /**
     * Null until setStockList is called, and the getter returns the stored list itself rather than
     * a copy.
     */
    private List<SpStockParam> stockList;

    public Integer getAmount() {
        return amount;
    }

    public Integer getId() {
        return id;
    }

    public Integer getOutId() {
        return outId;
    }

    public Integer getPickingId() {
        return pickingId;
    }

    public Integer getShopId() {
        return shopId;
    }

    public Integer getSpId() {
        return spId;
    }

    public List<SpStockParam> getStockList() {
        return stockList;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setOutId(Integer outId) {
        this.outId = outId;
    }

    public void setPickingId(Integer pickingId) {
        this.pickingId = pickingId;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public void setSpId(Integer spId) {
        this.spId = spId;
    }

    public void setStockList(List<SpStockParam> stockList) {
        this.stockList = stockList;
    }
}
