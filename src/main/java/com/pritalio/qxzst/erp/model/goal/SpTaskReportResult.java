/*
 * Holds one task report as returned to a caller: the completed amount, reason, remark, an image
 * address and a creation time. Fields are filled one by one through setters and read back
 * unchanged.
 */
package com.pritalio.qxzst.erp.model.goal;

import java.math.BigDecimal;

public class SpTaskReportResult {
    /**
     * BigDecimal keeps decimal places exactly, for example 12.50 keeps its scale of 2 instead of
     * passing through a binary double.
     */
    private BigDecimal reportComplete;
    private String reason;
    private String remark;
    private String imgAddr;
    private Long createTime;

    public BigDecimal getReportComplete() {
        return reportComplete;
    }

    public void setReportComplete(BigDecimal reportComplete) {
        this.reportComplete = reportComplete;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getImgAddr() {
        return imgAddr;
    }

    public void setImgAddr(String imgAddr) {
        this.imgAddr = imgAddr;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}
