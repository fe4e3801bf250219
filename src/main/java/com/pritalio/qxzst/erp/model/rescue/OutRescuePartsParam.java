/*
 * Request bean describing one rescue part taken out of stock. It ties the stock item, the
 * pending-picking record, the picking record and the part to a total, used and remaining count,
 * plus a status and a list of stock entries. Every accessor is a plain field read or write with no
 * defaults, so any unset Integer comes back as null.
 */
package com.pritalio.qxzst.erp.model.rescue;

import com.pritalio.qxzst.erp.model.storeroom.SpStockParam;

import java.util.List;

public class OutRescuePartsParam {
    /**
     * 库存项目ID
     */
    private Integer spId;
    /**
     * 进货待领用主键ID
     */
    private Integer pickingId;
    /**
     * 领用ID
     */
    private Integer outId;
    /**
     * 配件ID
     */
    private Integer spShopId;
    /**
     * 施救配件ID
     */
    private Integer rescuePartId;
    /**
     * 施救配件数量
     */
    private Integer partNumber;
    /**
     * 施救配件使用数量
     */
    private Integer partUseNumber;
    /**
     * 施救配件剩余数量
     */
    private Integer partSurplusNumber;

    /**
     * Status is kept as a raw Integer, and no values are checked or mapped here.
     */
    private Integer status;

    /**
     * Holds the list passed to setStockList by reference, so later changes the caller makes to
     * that list are visible through getStockList.
     */
    private List<SpStockParam> stockList;

    public Integer getSpId() {
        return spId;
    }

    public void setSpId(Integer spId) {
        this.spId = spId;
    }

    public Integer getSpShopId() {
        return spShopId;
    }

    public void setSpShopId(Integer spShopId) {
        this.spShopId = spShopId;
    }

    public Integer getRescuePartId() {
        return rescuePartId;
    }

    public void setRescuePartId(Integer rescuePartId) {
        this.rescuePartId = rescuePartId;
    }

    /**
     * These counts are Integer, while SpRescuePartResult keeps the total and remaining counts as
     * Double, so copying values between the two needs an explicit conversion.
     */
    public Integer getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(Integer partNumber) {
        this.partNumber = partNumber;
    }

    public Integer getPartUseNumber() {
        return partUseNumber;
    }

    public void setPartUseNumber(Integer partUseNumber) {
        this.partUseNumber = partUseNumber;
    }

    public Integer getPartSurplusNumber() {
        return partSurplusNumber;
    }

    public void setPartSurplusNumber(Integer partSurplusNumber) {
        this.partSurplusNumber = partSurplusNumber;
    }

    public Integer getPickingId() {
        return pickingId;
    }

    public void setPickingId(Integer pickingId) {
        this.pickingId = pickingId;
    }

    public Integer getOutId() {
        return outId;
    }

    public void setOutId(Integer outId) {
        this.outId = outId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public List<SpStockParam> getStockList() {
        return stockList;
    }

    public void setStockList(List<SpStockParam> stockList) {
        this.stockList = stockList;
    }
}
