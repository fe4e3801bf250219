/*
 * Holds one fund detail row: BigDecimal price, discountPrice and actualPrice; a Long
 * financialStatementTime; an Integer financialStateType with its financialStateTypeName; a
 * balanceTypeName; a cashier; an Integer brandId; and a plateNo. Every field is set and read
 * through plain accessors with no validation.
 */
package com.pritalio.qxzst.erp.model.business.summary;

import java.math.BigDecimal;

public class MonetaryFundDetlsResult {
    private BigDecimal price;
    /**
     * discountPrice and actualPrice are stored, not computed from price, so nothing here checks
     * that the three agree.
     */
    private BigDecimal discountPrice;
    /**
     * A nullable Long; unboxing it to long without a null check throws NullPointerException.
     */
    private Long financialStatementTime;
    private String balanceTypeName;
    private String cashier;
    private String financialStateTypeName;
    private Integer brandId;
    private BigDecimal actualPrice;
    /**
     * An Integer code kept beside financialStateTypeName; setting one does not update the other.
     */
    private Integer financialStateType;
    private String plateNo;

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(BigDecimal discountPrice) {
        this.discountPrice = discountPrice;
    }

    public Long getFinancialStatementTime() {
        return financialStatementTime;
    }

    public void setFinancialStatementTime(Long financialStatementTime) {
        this.financialStatementTime = financialStatementTime;
    }

    public String getBalanceTypeName() {
        return balanceTypeName;
    }

    public void setBalanceTypeName(String balanceTypeName) {
        this.balanceTypeName = balanceTypeName;
    }

    public String getCashier() {
        return cashier;
    }

    public void setCashier(String cashier) {
        this.cashier = cashier;
    }

    public String getFinancialStateTypeName() {
        return financialStateTypeName;
    }

    public void setFinancialStateTypeName(String financialStateTypeName) {
        this.financialStateTypeName = financialStateTypeName;
    }

    public Integer getBrandId() {
        return brandId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public BigDecimal getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(BigDecimal actualPrice) {
        this.actualPrice = actualPrice;
    }

    public Integer getFinancialStateType() {
        return financialStateType;
    }

    public void setFinancialStateType(Integer financialStateType) {
        this.financialStateType = financialStateType;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }
}
