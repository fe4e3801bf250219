/*
 * Describes one work order in the income breakdown: identifiers and vehicle data as plain objects,
 * and price, cost and profit amounts as BigDecimal. Text and brand fields come back null when
 * unset, while each amount getter replaces null with BigDecimal.ZERO. Totals can therefore be
 * summed across many rows without null checks. Profit is stored as given; nothing here derives it
 * from balancePrice and partRealCost.
 */
package com.pritalio.qxzst.erp.model.business.summary;

import java.math.BigDecimal;

/**
 * 经营总览 - 营业收入 - 工单数据
 */
public class OperationIncomeDetlsResult {
    private String orderUuid;
    private String plateNo;
    /**
     * This is a boxed Integer, so an unset brand reads as null rather than 0 and must be checked
     * before unboxing.
     */
    private Integer brandId;
    private String carModel;
    private BigDecimal itemPrice;
    private BigDecimal partPrice;
    private BigDecimal otherPrice;
    private BigDecimal balancePrice;
    private BigDecimal partRealCost;
    private BigDecimal profit;

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public Integer getBrandId() {
        return brandId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public BigDecimal getItemPrice() {
        return itemPrice == null ? BigDecimal.ZERO : itemPrice;
    }

    public void setItemPrice(BigDecimal itemPrice) {
        this.itemPrice = itemPrice;
    }

    public BigDecimal getPartPrice() {
        return partPrice == null ? BigDecimal.ZERO : partPrice;
    }

    public void setPartPrice(BigDecimal partPrice) {
        this.partPrice = partPrice;
    }

    public BigDecimal getBalancePrice() {
        return balancePrice == null ? BigDecimal.ZERO : balancePrice;
    }

    public void setBalancePrice(BigDecimal balancePrice) {
        this.balancePrice = balancePrice;
    }

    public BigDecimal getPartRealCost() {
        return partRealCost == null ? BigDecimal.ZERO : partRealCost;
    }

    public void setPartRealCost(BigDecimal partRealCost) {
        this.partRealCost = partRealCost;
    }

    /**
     * Returns the stored profit or zero, so a row with no profit set counts as zero in any sum
     * rather than being skipped.
     */
    public BigDecimal getProfit() {
        return profit == null ? BigDecimal.ZERO : profit;
    }

    public void setProfit(BigDecimal profit) {
        this.profit = profit;
    }

    public BigDecimal getOtherPrice() {
        return otherPrice == null ? BigDecimal.ZERO : otherPrice;
    }

    public void setOtherPrice(BigDecimal otherPrice) {
        this.otherPrice = otherPrice;
    }
}
