/*
 * Carries the editable fields of a task as plain mutable properties: title, time flag, target,
 * remark, the director and member lists, start and end times and the task id. No method validates
 * or converts input, so each getter returns exactly what its setter last stored, or null if it was
 * never set.
 */
package com.pritalio.qxzst.erp.model.goal;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class SpTaskEditParam {
    private String title;
    private Integer timeFlag;
    private BigDecimal target;
    private String remark;
    /**
     * Each list element is a map from Integer to String; neither the list size nor the map
     * contents are constrained here, and the setter keeps the caller's list reference rather than
     * copying it.
     */
    private List<Map<Integer, String>> director;
    private List<Map<Integer, String>> members;
    private Long endTime;
    private Integer id;
    private Long startTime;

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

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }
}
