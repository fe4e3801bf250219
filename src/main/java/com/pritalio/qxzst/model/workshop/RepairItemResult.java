/*
 * Describes one order item once work has begun. To the inherited id, fee, name, parts, station
 * name and status it adds before and after pictures, rework and work flags with their reasons and
 * pictures, a pause value, the responsible principal and the list of operates. Because it extends
 * UnrepairItemResult, an instance can sit in a list typed for unrepaired items. RepairResult holds
 * lists of this type directly.
 */
package com.pritalio.qxzst.model.workshop;

import java.util.List;

public class RepairItemResult extends UnrepairItemResult {


    private String afterPics;
    private String beforePics;
    /**
     * The rework, work and pause flags are nullable Integers. Nothing here ties a flag to its
     * reason or picture field, so each may be set without the other.
     */
    private Integer inRework;
    private String inReworkPics;
    private Integer inWork;
    private String inWorkReason;


    private Integer outRework;
    private String outReworkPics;
    private String outWorkReason;
    private Integer pause;
    /**
     * principalId and principalName are set independently, so nothing keeps the name matching the
     * id.
     */
    private Integer principalId;
    private String principalName;
    /**
     * Stored and returned by reference, and null when no operates were set.
     */
    private List<EmpRatio> operates;



    public String getAfterPics() {
        return afterPics;
    }

    public String getBeforePics() {
        return beforePics;
    }

    public Integer getInRework() {
        return inRework;
    }

    public String getInReworkPics() {
        return inReworkPics;
    }

    public Integer getInWork() {
        return inWork;
    }

    public String getInWorkReason() {
        return inWorkReason;
    }

    public List<EmpRatio> getOperates() {
        return operates;
    }

    public Integer getOutRework() {
        return outRework;
    }

    public String getOutReworkPics() {
        return outReworkPics;
    }

    public String getOutWorkReason() {
        return outWorkReason;
    }

    public Integer getPause() {
        return pause;
    }

    public Integer getPrincipalId() {
        return principalId;
    }

    public String getPrincipalName() {
        return principalName;
    }

    public void setAfterPics(String afterPics) {
        this.afterPics = afterPics;
    }

    public void setBeforePics(String beforePics) {
        this.beforePics = beforePics;
    }

    public void setInRework(Integer inRework) {
        this.inRework = inRework;
    }

    public void setInReworkPics(String inReworkPics) {
        this.inReworkPics = inReworkPics;
    }

    public void setInWork(Integer inWork) {
        this.inWork = inWork;
    }

    public void setInWorkReason(String inWorkReason) {
        this.inWorkReason = inWorkReason;
    }

    public void setOperates(List<EmpRatio> operates) {
        this.operates = operates;
    }

    public void setOutRework(Integer outRework) {
        this.outRework = outRework;
    }

    public void setOutReworkPics(String outReworkPics) {
        this.outReworkPics = outReworkPics;
    }

    public void setOutWorkReason(String outWorkReason) {
        this.outWorkReason = outWorkReason;
    }

    public void setPause(Integer pause) {
        this.pause = pause;
    }

    public void setPrincipalId(Integer principalId) {
        this.principalId = principalId;
    }

    public void setPrincipalName(String principalName) {
        this.principalName = principalName;
    }

}
