/*
 * Holds one insurance risk line: a name, three money amounts and an integer flag. The three
 * BigDecimal getters return BigDecimal.ZERO when no value was set, so callers can add or compare
 * amounts without null checks. getRiskName and getNotDeductible return whatever was stored,
 * including null.
 */
package com.pritalio.qxzst.erp.ui.fragment.insurance.details;

import java.math.BigDecimal;

public class InsuranceRiskResult {
    private String riskName;//险种名称
    private BigDecimal insuredAmount;//保障金额
    private BigDecimal insuredPremium;//签单保费
    private BigDecimal ncfPremium;//不计免赔保费
    private Integer notDeductible;//是否计算不计免赔（条件方案）

    public String getRiskName() {
        return riskName;
    }

    public void setRiskName(String riskName) {
        this.riskName = riskName;
    }

    public BigDecimal getInsuredAmount() {
        return insuredAmount == null ? BigDecimal.ZERO : insuredAmount;
    }

    public void setInsuredAmount(BigDecimal insuredAmount) {
        this.insuredAmount = insuredAmount;
    }

    public BigDecimal getInsuredPremium() {
        return insuredPremium == null ? BigDecimal.ZERO : insuredPremium;
    }

    public void setInsuredPremium(BigDecimal insuredPremium) {
        this.insuredPremium = insuredPremium;
    }

    public BigDecimal getNcfPremium() {
        return ncfPremium == null ? BigDecimal.ZERO : ncfPremium;
    }

    public void setNcfPremium(BigDecimal ncfPremium) {
        this.ncfPremium = ncfPremium;
    }

    /**
     * No default is applied to this flag. An unset value comes back as null, and unboxing it into
     * an int would throw NullPointerException.
     */
    public Integer getNotDeductible() {
        return notDeductible;
    }

    public void setNotDeductible(Integer notDeductible) {
        this.notDeductible = notDeductible;
    }
}
