/*
 * Bean for one line of a stock-check profit and loss report. It holds the part's identity, prices
 * with and without tax, the current, actual and abnormal quantities, the abnormal amount,
 * location, memo, check time and cost. Fields are stored as given and no quantity or amount is
 * computed here. The money getters and the memo getter substitute defaults for null.
 */
package com.pritalio.qxzst.erp.model.storeroom;

import java.math.BigDecimal;

public class CheckProfitLossResult {
    /**
     * 配件名称
     */
    private String partName;
    /**
     * 配件品牌
     */
    private String partBrand;
    /**
     * 配件编码
     */
    private String partCode;
    /**
     * 规格
     */
    private String spec;
    /**
     * 不含税单价
     */
    private BigDecimal priceExVat;
    /**
     * 含税单价
     */
    private BigDecimal priceAfterVat;

    /**
     * 当前数量
     */
    private double curNums;
    /**
     * 实际数量
     */
    private double actualNums;
    /**
     * 异常数量
     */
    private double unnormalNums;
    /**
     * 异常金额
     */
    private BigDecimal unnormalPrice;
    /**
     * 仓库详情
     */
    private String warehouseInfo;
    /**
     * 备注
     */
    private String memo;
    /**
     * 盘点时间
     */
    private long inventoryTime;

    /**
     * 配件成本价
     */
    private BigDecimal realCost;

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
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

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    /**
     * Both unit prices read BigDecimal.ZERO when unset, so sums over many rows can add them
     * without null checks.
     */
    public BigDecimal getPriceExVat() {
        return priceExVat==null?BigDecimal.ZERO:priceExVat;
    }

    public void setPriceExVat(BigDecimal priceExVat) {
        this.priceExVat = priceExVat;
    }

    public BigDecimal getPriceAfterVat() {
        return priceAfterVat==null?BigDecimal.ZERO:priceAfterVat;
    }

    public void setPriceAfterVat(BigDecimal priceAfterVat) {
        this.priceAfterVat = priceAfterVat;
    }

    /**
     * The three quantities are primitive doubles that start at 0.0. Nothing in this class ties the
     * abnormal quantity to the current and actual ones, so it holds whatever the caller sets.
     */
    public double getCurNums() {
        return curNums;
    }

    public void setCurNums(double curNums) {
        this.curNums = curNums;
    }

    public double getActualNums() {
        return actualNums;
    }

    public void setActualNums(double actualNums) {
        this.actualNums = actualNums;
    }

    public double getUnnormalNums() {
        return unnormalNums;
    }

    public void setUnnormalNums(double unnormalNums) {
        this.unnormalNums = unnormalNums;
    }

    public BigDecimal getUnnormalPrice() {
        return unnormalPrice==null?BigDecimal.ZERO:unnormalPrice;
    }

    public void setUnnormalPrice(BigDecimal unnormalPrice) {
        this.unnormalPrice = unnormalPrice;
    }

    /**
     * Warehouse info has no default here and can return null, unlike in ChangeMaterialResult.
     */
    public String getWarehouseInfo() {
        return warehouseInfo;
    }

    public void setWarehouseInfo(String warehouseInfo) {
        this.warehouseInfo = warehouseInfo;
    }

    /**
     * A null memo reads as an empty string, so this getter never returns null.
     */
    public String getMemo() {
        return memo==null?"":memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * Check time is a primitive long that reads 0 until set.
     */
    public long getInventoryTime() {
        return inventoryTime;
    }

    public void setInventoryTime(long inventoryTime) {
        this.inventoryTime = inventoryTime;
    }

    public BigDecimal getRealCost() {
        return realCost==null?BigDecimal.ZERO:realCost;
    }

    public void setRealCost(BigDecimal realCost) {
        this.realCost = realCost;
    }
}
