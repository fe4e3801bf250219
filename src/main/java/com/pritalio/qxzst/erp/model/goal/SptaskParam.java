/*
 * Carries the fields for creating a task: a create flag, task number, root and parent ids, quota
 * and quota name, title, time flag, a month-sharing switch, start and end times, unit, target,
 * remark, director and member lists, and a parent task number. Values pass through unchanged, and
 * any field the caller omits stays null, including the Boolean and the numeric fields.
 */
package com.pritalio.qxzst.erp.model.goal;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class SptaskParam {
    private Integer createFlag;
    private String taskno;
    private Integer rootId;
    private Integer parentId;
    private String quota;
    private String quotaName;
    private String title;
    private Integer timeFlag;
    /**
     * A boxed Boolean with three states, true, false and null; unboxing it while it is null, as in
     * a plain if test, throws NullPointerException.
     */
    private Boolean shareToMonth;
    private Long startTime;
    private Long endTime;
    private String unit;
    /**
     * BigDecimal keeps the target exact, while SptaskDetailRresult reports target as a Double.
     */
    private BigDecimal target;
    private String remark;
    /**
     * Lists of maps from Integer to String, stored by reference without copying; an empty list and
     * null are both accepted.
     */
    private List<Map<Integer, String>> director;
    private List<Map<Integer, String>> members;
    private String pTaskno;

    public Integer getCreateFlag() {
        return createFlag;
    }

    public void setCreateFlag(Integer createFlag) {
        this.createFlag = createFlag;
    }

    public String getTaskno() {
        return taskno;
    }

    public void setTaskno(String taskno) {
        this.taskno = taskno;
    }

    public Integer getRootId() {
        return rootId;
    }

    public void setRootId(Integer rootId) {
        this.rootId = rootId;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public String getQuota() {
        return quota;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public String getQuotaName() {
        return quotaName;
    }

    public void setQuotaName(String quotaName) {
        this.quotaName = quotaName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getTimeFlag() {
        return timeFlag;
    }

    public void setTimeFlag(Integer timeFlag) {
        this.timeFlag = timeFlag;
    }

    public Boolean getShareToMonth() {
        return shareToMonth;
    }

    public void setShareToMonth(Boolean shareToMonth) {
        this.shareToMonth = shareToMonth;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public BigDecimal getTarget() {
        return target;
    }

    public void setTarget(BigDecimal target) {
        this.target = target;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<Map<Integer, String>> getDirector() {
        return director;
    }

    public void setDirector(List<Map<Integer, String>> director) {
        this.director = director;
    }

    public List<Map<Integer, String>> getMembers() {
        return members;
    }

    public void setMembers(List<Map<Integer, String>> members) {
        this.members = members;
    }

    /**
     * The accessors are named getPTaskno and setPTaskno; by the JavaBeans decapitalization rule a
     * name whose first two letters are capitals keeps them, so introspection reports the property
     * as PTaskno while the field is pTaskno.
     */
    public String getPTaskno() {
        return pTaskno;
    }

    public void setPTaskno(String pTaskno) {
        this.pTaskno = pTaskno;
    }
}
