/*
 * Describes one task in full for display: quota and unit, target and time range, identifiers,
 * title and remark, director, members, creator, state and progress values. The child list holds
 * further instances of this same type, so a task and its sub-tasks form a tree that callers build
 * by setting child on each node. Nothing in the class computes a value; percNum, resolvedTarget
 * and complete are only stored as given.
 */
package com.pritalio.qxzst.erp.model.goal;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class SptaskDetailRresult {
    private String unit;
    private String quotaName;
    /**
     * A Double, while SptaskParam and SpTaskEditParam take target as BigDecimal, so a value moved
     * between them passes through binary floating point; for example 0.1 is held only
     * approximately.
     */
    private Double target;
    private Long startTime;
    private Long endTime;
    private String quota;
    private String taskno;
    private Integer rootId;
    private Integer id;
    private String title;
    private String remark;
    private Integer timeFlag;
    /**
     * A single director id and name here, whereas the create and edit parameters carry directors
     * as a list of maps.
     */
    private Integer directorId;
    private String directorName;
    /**
     * Same shape as the members list in SptaskParam: each element maps Integer keys to String
     * values, with no size or key rule enforced.
     */
    private List<Map<Integer, String>> members;
    private String createrName;
    private Long createTime;
    private Integer taskState;
    /**
     * Nested instances of this class; a recursive walk over child stops only where child is null
     * or empty, since nothing here limits depth.
     */
    private List<SptaskDetailRresult> child;
    private Integer createrId;
    private Double resolvedTarget;
    /**
     * Kept as a String, so any formatting of the percentage is done by whoever sets it; nothing
     * here derives it from complete and target.
     */
    private String percNum;
    private String directorPhoto;
    /**
     * BigDecimal, unlike target and resolvedTarget, which are Double; comparing them needs an
     * explicit conversion such as BigDecimal.valueOf(target).
     */
    private BigDecimal complete;

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getQuotaName() {
        return quotaName;
    }

    public void setQuotaName(String quotaName) {
        this.quotaName = quotaName;
    }

    public Double getTarget() {
        return target;
    }

    public void setTarget(Double target) {
        this.target = target;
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

    public String getQuota() {
        return quota;
    }

    public void setQuota(String quota) {
        this.quota = quota;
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

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getTimeFlag() {
        return timeFlag;
    }

    public void setTimeFlag(Integer timeFlag) {
        this.timeFlag = timeFlag;
    }

    public Integer getDirectorId() {
        return directorId;
    }

    public void setDirectorId(Integer directorId) {
        this.directorId = directorId;
    }

    public String getDirectorName() {
        return directorName;
    }

    public void setDirectorName(String directorName) {
        this.directorName = directorName;
    }

    public List<Map<Integer, String>> getMembers() {
        return members;
    }

    public void setMembers(List<Map<Integer, String>> members) {
        this.members = members;
    }

    public String getCreaterName() {
        return createrName;
    }

    public void setCreaterName(String createrName) {
        this.createrName = createrName;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Integer getTaskState() {
        return taskState;
    }

    public void setTaskState(Integer taskState) {
        this.taskState = taskState;
    }

    /**
     * Returns the stored list itself, so a caller that adds to it changes this node's children
     * directly.
     */
    public List<SptaskDetailRresult> getChild() {
        return child;
    }

    public void setChild(List<SptaskDetailRresult> child) {
        this.child = child;
    }

    public Integer getCreaterId() {
        return createrId;
    }

    public void setCreaterId(Integer createrId) {
        this.createrId = createrId;
    }

    public Double getResolvedTarget() {
        return resolvedTarget;
    }

    public void setResolvedTarget(Double resolvedTarget) {
        this.resolvedTarget = resolvedTarget;
    }

    public String getPercNum() {
        return percNum;
    }

    public void setPercNum(String percNum) {
        this.percNum = percNum;
    }

    public String getDirectorPhoto() {
        return directorPhoto;
    }

    public void setDirectorPhoto(String directorPhoto) {
        this.directorPhoto = directorPhoto;
    }

    public BigDecimal getComplete() {
        return complete;
    }

    public void setComplete(BigDecimal complete) {
        this.complete = complete;
    }
}
