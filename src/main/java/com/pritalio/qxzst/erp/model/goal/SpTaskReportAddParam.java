/*
 * Carries the fields of a new task report: address, completed amount, reason, remark, quota, and
 * the rootId, taskId and taskno that tie the report to a task. Every field is a boxed or reference
 * type with no default, so any field the caller omits reads back as null.
 */
package com.pritalio.qxzst.erp.model.goal;

public class SpTaskReportAddParam {
    private String address;
    /**
     * A whole-number Long here, while SpTaskReportResult exposes the same name as a BigDecimal, so
     * fractional amounts cannot be submitted through this field.
     */
    private Long reportComplete;
    private String reason;
    private String remark;
    private String quota;
    private Integer rootId;
    private Integer taskId;
    private String taskno;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Long getReportComplete() {
        return reportComplete;
    }

    public void setReportComplete(Long reportComplete) {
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

    public String getQuota() {
        return quota;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public Integer getRootId() {
        return rootId;
    }

    public void setRootId(Integer rootId) {
        this.rootId = rootId;
    }

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public String getTaskno() {
        return taskno;
    }

    public void setTaskno(String taskno) {
        this.taskno = taskno;
    }
}
