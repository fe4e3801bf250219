/*
 * Extends the plain item data of UnrepairItemResult with what an item gathers while it is being
 * worked on: before and after photos and videos, inbound and outbound rework flags with their
 * reasons and photos, pause and in-work flags, the responsible person and a list of EmpRatio
 * entries for the operators. Its toString returns only the inherited itemName, so any list of
 * these printed by RepairResult.toString or SpOrderItemOperateParam.toString shows item names
 * rather than field dumps.
 */
package com.pritalio.qxzst.erp.model.workshop;

import com.pritalio.qxzst.erp.model.VideoResult;

import java.util.List;

public class RepairItemResult extends UnrepairItemResult {
    private String beforePics;
    private String afterPics;
    /**
     * Kept beside beforePics and afterPics as separate strings, and no method fills one from the
     * other.
     */
    private String imgBlobBefore;
    private String imgBlobAfter;
    /**
     * Inbound rework group: inRework is the flag, inWorkReason the reason and this field the
     * photos. Nothing ties the three together, so setting the flag leaves the reason and photos as
     * they were.
     */
    private String inReworkPics;
    private Integer inRework;
    private String inWorkReason;
    /**
     * The outbound counterpart of the in-rework trio, with the same independence between flag,
     * reason and photos.
     */
    private String outReworkPics;
    private Integer outRework;
    private String outWorkReason;
    /**
     * Stored and returned as the same list reference, with no copy.
     */
    private List<EmpRatio> operates;
    /**
     * principalId and principalName are set separately, so changing the id does not refresh the
     * name.
     */
    private Integer principalId;
    private Integer pause;
    private Integer inWork;
    private String principalName;

    private String beforeVideos;
    private String afterVideos;
    /**
     * A structured VideoResult held alongside the beforeVideos and afterVideos strings; the class
     * does not build it from them.
     */
    private VideoResult videoResult;

    /**
     * Reads the protected itemName from UnrepairItemResult directly and returns null if it was
     * never set. For example, an item named "Brake pads" prints as that text alone inside a list.
     */
    @Override
    public String toString() {
        return itemName;
    }

    public VideoResult getVideoResult() {
        return videoResult;
    }

    public void setVideoResult(VideoResult videoResult) {
        this.videoResult = videoResult;
    }

    public String getBeforeVideos() {
        return beforeVideos;
    }

    public void setBeforeVideos(String beforeVideos) {
        this.beforeVideos = beforeVideos;
    }

    public String getAfterVideos() {
        return afterVideos;
    }

    public void setAfterVideos(String afterVideos) {
        this.afterVideos = afterVideos;
    }

    public String getPrincipalName() {
        return principalName;
    }

    public void setPrincipalName(String principalName) {
        this.principalName = principalName;
    }

    public Integer getInWork() {
        return inWork;
    }

    public void setInWork(Integer inWork) {
        this.inWork = inWork;
    }

    public Integer getPause() {
        return pause;
    }

    public void setPause(Integer pause) {
        this.pause = pause;
    }

    public Integer getPrincipalId() {
        return principalId;
    }

    public void setPrincipalId(Integer principalId) {
        this.principalId = principalId;
    }

    public List<EmpRatio> getOperates() {
        return operates;
    }

    public void setOperates(List<EmpRatio> operates) {
        this.operates = operates;
    }

    public Integer getOutRework() {
        return outRework;
    }

    public void setOutRework(Integer outRework) {
        this.outRework = outRework;
    }

    public String getOutWorkReason() {
        return outWorkReason;
    }

    public void setOutWorkReason(String outWorkReason) {
        this.outWorkReason = outWorkReason;
    }

    public String getOutReworkPics() {
        return outReworkPics;
    }

    public void setOutReworkPics(String outReworkPics) {
        this.outReworkPics = outReworkPics;
    }

    public Integer getInRework() {
        return inRework;
    }

    public void setInRework(Integer inRework) {
        this.inRework = inRework;
    }

    public String getInWorkReason() {
        return inWorkReason;
    }

    public void setInWorkReason(String inWorkReason) {
        this.inWorkReason = inWorkReason;
    }

    public String getInReworkPics() {
        return inReworkPics;
    }

    public void setInReworkPics(String inReworkPics) {
        this.inReworkPics = inReworkPics;
    }

    public String getBeforePics() {
        return beforePics;
    }

    public void setBeforePics(String beforePics) {
        this.beforePics = beforePics;
    }

    public String getAfterPics() {
        return afterPics;
    }

    public void setAfterPics(String afterPics) {
        this.afterPics = afterPics;
    }

    public String getImgBlobBefore() {
        return imgBlobBefore;
    }

    public void setImgBlobBefore(String imgBlobBefore) {
        this.imgBlobBefore = imgBlobBefore;
    }

    public String getImgBlobAfter() {
        return imgBlobAfter;
    }

    public void setImgBlobAfter(String imgBlobAfter) {
        this.imgBlobAfter = imgBlobAfter;
    }
}
