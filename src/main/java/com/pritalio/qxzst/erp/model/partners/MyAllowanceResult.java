/*
 * Summarizes a partner's allowance: total and remaining subsidy, direct and indirect counts,
 * several subsidy parts and a level. Every BigDecimal getter falls back to BigDecimal.ZERO on
 * null, so a caller can add or display the amounts without null checks, while level can still come
 * back null.
 */
package com.pritalio.qxzst.erp.model.partners;

import java.math.BigDecimal;

public class MyAllowanceResult {
    private BigDecimal totalSubsidy;
    private BigDecimal remainSubsidy;
    /**
     * Counts are primitive ints, so an unset count reads as 0.
     */
    private int directNum;
    private int indirectNum;
    private BigDecimal regSubsidy;
    private BigDecimal inviteSubsidy;
    private BigDecimal directMgrSubsidy;
    private BigDecimal indirectMgrSubsidy;
    private BigDecimal standardSubsidy;
    private String level;

    /**
     * Returned as stored when set; it is not computed from the part subsidies, so it need not
     * equal regSubsidy plus inviteSubsidy plus the other parts.
     */
    public BigDecimal getTotalSubsidy() {
        return totalSubsidy == null ? BigDecimal.ZERO : totalSubsidy;
    }

    public void setTotalSubsidy(BigDecimal totalSubsidy) {
        this.totalSubsidy = totalSubsidy;
    }

    /**
     * Independent of totalSubsidy: with remainSubsidy never set this returns 0 even when
     * totalSubsidy was set to 100.
     */
    public BigDecimal getRemainSubsidy() {
        return remainSubsidy == null ? BigDecimal.ZERO : remainSubsidy;
    }

    public void setRemainSubsidy(BigDecimal remainSubsidy) {
        this.remainSubsidy = remainSubsidy;
    }

    public int getDirectNum() {
        return directNum;
    }

    public void setDirectNum(int directNum) {
        this.directNum = directNum;
    }

    public int getIndirectNum() {
        return indirectNum;
    }

    public void setIndirectNum(int indirectNum) {
        this.indirectNum = indirectNum;
    }

    public BigDecimal getRegSubsidy() {
        return regSubsidy == null ? BigDecimal.ZERO : regSubsidy;
    }

    public void setRegSubsidy(BigDecimal regSubsidy) {
        this.regSubsidy = regSubsidy;
    }

    public BigDecimal getInviteSubsidy() {
        return inviteSubsidy == null ? BigDecimal.ZERO : inviteSubsidy;
    }

    public void setInviteSubsidy(BigDecimal inviteSubsidy) {
        this.inviteSubsidy = inviteSubsidy;
    }

    public BigDecimal getDirectMgrSubsidy() {
        return directMgrSubsidy == null ? BigDecimal.ZERO : directMgrSubsidy;
    }

    public void setDirectMgrSubsidy(BigDecimal directMgrSubsidy) {
        this.directMgrSubsidy = directMgrSubsidy;
    }

    public BigDecimal getIndirectMgrSubsidy() {
        return indirectMgrSubsidy == null ? BigDecimal.ZERO : indirectMgrSubsidy;
    }

    public void setIndirectMgrSubsidy(BigDecimal indirectMgrSubsidy) {
        this.indirectMgrSubsidy = indirectMgrSubsidy;
    }

    public BigDecimal getStandardSubsidy() {
        return standardSubsidy == null ? BigDecimal.ZERO : standardSubsidy;
    }

    public void setStandardSubsidy(BigDecimal standardSubsidy) {
        this.standardSubsidy = standardSubsidy;
    }

    /**
     * The only non-numeric field and the only getter without a fallback, so it returns null until
     * set.
     */
    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
