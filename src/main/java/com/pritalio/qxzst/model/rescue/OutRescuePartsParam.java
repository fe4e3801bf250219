/*
 * Groups the fields for taking rescue parts out of stock: the part and shop, who picks it, the
 * outbound record, the rescue part line, counts and status, plus a list of stock entries from the
 * storeroom model. It is a plain mutable bean with direct accessors and no validation.
 */
package com.pritalio.qxzst.model.rescue;

import com.pritalio.qxzst.erp.model.storeroom.SpStockParam;

import java.util.List;

public class OutRescuePartsParam {
    private Integer spId;
    private Integer pickingId;
    private Integer spShopId;
    private Integer outId;
    /**
     * The three counts are independent Integers; nothing here checks how the used and surplus
     * counts relate to the part number or that any is non-negative, so callers must keep them
     * consistent.
     */
    private Integer partNumber;
    private Integer partUseNumber;
    private Integer partSurplusNumber;
    private Integer rescuePartId;
    private Integer status;
    /**
     * The list reference is stored and returned as is, so changes made through either side are
     * shared and a null list passes through unchanged.
     */
    private List<SpStockParam> stockList;
    public Integer getOutId() {
        return outId;
    }
    public Integer getPartNumber() {
        return partNumber;
    }
    public Integer getPartSurplusNumber() {
        return partSurplusNumber;
    }
    public Integer getPartUseNumber() {
        return partUseNumber;
    }
    public Integer getPickingId() {
        return pickingId;
    }
    public Integer getRescuePartId() {
        return rescuePartId;
    }
    public Integer getSpId() {
        return spId;
    }
    public Integer getSpShopId() {
        return spShopId;
    }
    public Integer getStatus() {
        return status;
    }
    public List<SpStockParam> getStockList() {
        return stockList;
    }
    public void setOutId(Integer outId) {
        this.outId = outId;
    }
    public void setPartNumber(Integer partNumber) {
        this.partNumber = partNumber;
    }
    public void setPartSurplusNumber(Integer partSurplusNumber) {
        this.partSurplusNumber = partSurplusNumber;
    }
    public void setPartUseNumber(Integer partUseNumber) {
        this.partUseNumber = partUseNumber;
    }
    public void setPickingId(Integer pickingId) {
        this.pickingId = pickingId;
    }
    public void setRescuePartId(Integer rescuePartId) {
        this.rescuePartId = rescuePartId;
    }
    public void setSpId(Integer spId) {
        this.spId = spId;
    }
    public void setSpShopId(Integer spShopId) {
        this.spShopId = spShopId;
    }
    public void setStatus(Integer status) {
        this.status = status;
    }
    public void setStockList(List<SpStockParam> stockList) {
        this.stockList = stockList;
    }
}
