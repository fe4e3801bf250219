/*
 * A single withdrawal record: a creation time as a Long, an amount as a BigDecimal, a reason
 * string and an Integer status. Every field is an object or a boxed type, so any of them can be
 * null until its setter runs.
 */
package com.pritalio.qxzst.erp.model.partners;

import java.math.BigDecimal;

public class WithdrawalsScheduleResult {
    private Long createTime;
    private BigDecimal money;
    private String reason;
    private Integer status;

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
