/*
 * Carries an empId, a reason, a rewardOrFine flag and a BigDecimal fee for one request, all stored
 * and returned unchanged.
 */
package com.pritalio.qxzst.erp.model.manage.perf;

import java.math.BigDecimal;

public class SpEmpRewardParam {
    private Integer empId;
    private String reason;
    /**
     * A boxed Integer with no fixed set of values enforced here, so any integer or null is
     * accepted; fee carries no sign rule either.
     */
    private Integer rewardOrFine;
    private BigDecimal fee;

    public Integer getEmpId() {
        return empId;
    }

    public void setEmpId(Integer empId) {
        this.empId = empId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public Integer getRewardOrFine() {
        return rewardOrFine;
    }

    public void setRewardOrFine(Integer rewardOrFine) {
        this.rewardOrFine = rewardOrFine;
    }

    public BigDecimal getFee() {
        return fee;
    }

    public void setFee(BigDecimal fee) {
        this.fee = fee;
    }
}
