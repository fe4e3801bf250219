/*
 * Holds one payable row: business number, purchase time, accumulated loan amount, unsettled amount
 * and supplier name. The getters fill gaps: a null bussNo reads as 无 and null amounts read as
 * BigDecimal.ZERO, while supplierName passes null through.
 */
package com.pritalio.qxzst.erp.model.business.summary;

import java.math.BigDecimal;

public class AccruedPaymentResult {
    private String bussNo;//业务单号
    private long bussTime;//采购时间
    private BigDecimal loanPrice;//累计借款
    private BigDecimal paidPrice;//未结金额
    private String supplierName;//供应商（短路径）

    public String getBussNo() {
        // Substitutes 无 only for null; an empty string is returned unchanged.
        return bussNo == null? "无" : bussNo;
    }

    public void setBussNo(String bussNo) {
        this.bussNo = bussNo;
    }

    public long getBussTime() {
        return bussTime;
    }

    public void setBussTime(long bussTime) {
        this.bussTime = bussTime;
    }

    public BigDecimal getLoanPrice() {
        return loanPrice == null ? BigDecimal.ZERO : loanPrice;
    }

    public void setLoanPrice(BigDecimal loanPrice) {
        this.loanPrice = loanPrice;
    }

    public BigDecimal getPaidPrice() {
        return paidPrice == null ? BigDecimal.ZERO : paidPrice;
    }

    public void setPaidPrice(BigDecimal paidPrice) {
        this.paidPrice = paidPrice;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }
}
