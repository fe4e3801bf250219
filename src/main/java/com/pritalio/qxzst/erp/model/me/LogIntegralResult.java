/*
 * One row of an integral log: a creation time as a Long, an amount kept as a BigDecimal so
 * fractional values are not rounded, a numeric type code and a text description. All four fields
 * start null and change only through the setters.
 */
package com.pritalio.qxzst.erp.model.me;

import java.math.BigDecimal;

public class LogIntegralResult {
    private Long createTime;
    private BigDecimal integral;
    private Integer integralType;
    private String detailDesc;

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public BigDecimal getIntegral() {
        return integral;
    }

    public void setIntegral(BigDecimal integral) {
        this.integral = integral;
    }

    public Integer getIntegralType() {
        return integralType;
    }

    public void setIntegralType(Integer integralType) {
        this.integralType = integralType;
    }

    public String getDetailDesc() {
        return detailDesc;
    }

    public void setDetailDesc(String detailDesc) {
        this.detailDesc = detailDesc;
    }
}
