/*
 * Carries one owner's payment and account figures as a plain bean: money amounts as BigDecimal,
 * counts as long, and several codes as int, each read and written only through its getter and
 * setter pair. No method checks or converts a value, so whatever a caller or mapper sets is
 * returned unchanged.
 */
package com.pritalio.qxzst.erp.model.rec;

import java.math.BigDecimal;

public class OwnerPayResult {
    /**
     * Primitive int, so an unset ownerId reads as 0 rather than null; the same holds for
     * invoiceType, defaultAccount, source, lastReceive and backSurveyValue.
     */
    private int ownerId;

    /**
     * May be null until set, as may balance and paySum; callers doing arithmetic must check first,
     * since unlike some sibling result classes no getter here substitutes BigDecimal.ZERO.
     */
    private BigDecimal creditAmount;

    private BigDecimal balance;

    private int invoiceType;

    private String invoiceTitle;

    /**
     * Boxed Integer, unlike the other int fields, so an absent value stays null and
     * getCreditMonths can return null.
     */
    private Integer creditMonths;

    private String bankNo;

    private int defaultAccount;

    private int source;

    private BigDecimal paySum;

    /**
     * receTimes and maintainTimes are the only long fields; both read 0 until set and can never be
     * null.
     */
    private long receTimes;

    private int lastReceive;

    private long maintainTimes;

    private int backSurveyValue;

    private String backSurveyName;

    public int getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public BigDecimal getCreditAmount() {
        return creditAmount;
    }

    public void setCreditAmount(BigDecimal creditAmount) {
        this.creditAmount = creditAmount;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public Integer getCreditMonths() {
        return creditMonths;
    }

    public void setCreditMonths(Integer creditMonths) {
        this.creditMonths = creditMonths;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public int getDefaultAccount() {
        return defaultAccount;
    }

    public void setDefaultAccount(int defaultAccount) {
        this.defaultAccount = defaultAccount;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public BigDecimal getPaySum() {
        return paySum;
    }

    public void setPaySum(BigDecimal paySum) {
        this.paySum = paySum;
    }

    public long getReceTimes() {
        return receTimes;
    }

    public void setReceTimes(long receTimes) {
        this.receTimes = receTimes;
    }

    public int getLastReceive() {
        return lastReceive;
    }

    public void setLastReceive(int lastReceive) {
        this.lastReceive = lastReceive;
    }

    public long getMaintainTimes() {
        return maintainTimes;
    }

    public void setMaintainTimes(long maintainTimes) {
        this.maintainTimes = maintainTimes;
    }

    public int getBackSurveyValue() {
        return backSurveyValue;
    }

    public void setBackSurveyValue(int backSurveyValue) {
        this.backSurveyValue = backSurveyValue;
    }

    public String getBackSurveyName() {
        return backSurveyName;
    }

    public void setBackSurveyName(String backSurveyName) {
        this.backSurveyName = backSurveyName;
    }
}
