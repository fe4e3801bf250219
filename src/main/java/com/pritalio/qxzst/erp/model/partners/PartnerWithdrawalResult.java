/*
 * Carries the data for a withdrawal view: bank name and number, payee, subsidy amount, and the
 * numbers least, divisor and aroundFeeRate.
 */
package com.pritalio.qxzst.erp.model.partners;

import java.math.BigDecimal;

public class PartnerWithdrawalResult {
    /**
     * bankName : 中国银行
     * subsidy : 0.00
     * least : 100
     * divisor : 50
     * aroundFeeRate : 0.006
     */

    private String bankName;
    private String bankNo;
    private String payee;
    private BigDecimal subsidy;
    /**
     * Stored as given; nothing here relates least, divisor or subsidy to one another.
     */
    private int least;
    private int divisor;
    /**
     * A double rather than BigDecimal; using it with subsidy needs a conversion, for example
     * BigDecimal.valueOf, which turns 0.006 into exactly 0.006.
     */
    private double aroundFeeRate;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getPayee() {
        return payee;
    }

    public void setPayee(String payee) {
        this.payee = payee;
    }

    /**
     * Returns BigDecimal.ZERO when unset; least and divisor are ints and read as 0 when unset.
     */
    public BigDecimal getSubsidy() {
        return subsidy == null ? BigDecimal.ZERO : subsidy;
    }

    public void setSubsidy(BigDecimal subsidy) {
        this.subsidy = subsidy;
    }

    public int getLeast() {
        return least;
    }

    public void setLeast(int least) {
        this.least = least;
    }

    public int getDivisor() {
        return divisor;
    }

    public void setDivisor(int divisor) {
        this.divisor = divisor;
    }

    public double getAroundFeeRate() {
        return aroundFeeRate;
    }

    public void setAroundFeeRate(double aroundFeeRate) {
        this.aroundFeeRate = aroundFeeRate;
    }
}
