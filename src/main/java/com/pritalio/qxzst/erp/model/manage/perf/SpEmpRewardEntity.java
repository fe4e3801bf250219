/*
 * Holds one reward record for display: a creation time, a BigDecimal fee, a reason and an empName,
 * each stored and returned as given.
 */
package com.pritalio.qxzst.erp.model.manage.perf;

import java.math.BigDecimal;

public class SpEmpRewardEntity {
    private Long createTime;
    /**
     * Only the amount is kept; unlike SpEmpRewardParam this type has no rewardOrFine field.
     */
    private BigDecimal fee;
    private String reason;
    private String empName;

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public BigDecimal getFee() {
        return fee;
    }

    public void setFee(BigDecimal fee) {
        this.fee = fee;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }
}
