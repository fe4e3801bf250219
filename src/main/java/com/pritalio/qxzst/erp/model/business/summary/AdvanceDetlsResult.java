/*
 * Holds one row: an Integer brandId, a plateNo string, a BigDecimal advance, Long createTime and
 * punchTime, and an Integer status.
 */
package com.pritalio.qxzst.erp.model.business.summary;

import java.math.BigDecimal;

public class AdvanceDetlsResult {
    private Integer brandId;
    private String plateNo;
    private BigDecimal advance;
    private Long createTime;
    /**
     * Kept apart from createTime; nothing here orders or compares the two times.
     */
    private Long punchTime;
    /**
     * An Integer code with no constants here. It may be null, so compare it with equals.
     */
    private Integer status;

    public Integer getBrandId() {
        return brandId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public BigDecimal getAdvance() {
        return advance;
    }

    public void setAdvance(BigDecimal advance) {
        this.advance = advance;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getPunchTime() {
        return punchTime;
    }

    public void setPunchTime(Long punchTime) {
        this.punchTime = punchTime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
