/*
 * Groups the outcome of one check: a main item (mainId, mainName), its status and recordResult
 * text, a pics string with a separate imgCount, and a list of DetectDetl details. The fields are
 * independent, and imgCount is not derived from pics, so both must be updated together when images
 * change.
 */
package com.pritalio.qxzst.erp.model.workshop;

import java.util.List;

public class CheckResult {
    private String mainName;
    private String pics;
    private Integer mainId;
    private Integer status;
    private String recordResult;
    /**
     * Null until set, so iterate only after a null check.
     */
    private List<DetectDetl> detls;
    private Integer imgCount;

    public String getMainName() {
        return mainName;
    }

    public void setMainName(String mainName) {
        this.mainName = mainName;
    }

    public Integer getMainId() {
        return mainId;
    }

    public void setMainId(Integer mainId) {
        this.mainId = mainId;
    }

    public String getRecordResult() {
        return recordResult;
    }

    public void setRecordResult(String recordResult) {
        this.recordResult = recordResult;
    }

    public List<DetectDetl> getDetls() {
        return detls;
    }

    public void setDetls(List<DetectDetl> detls) {
        this.detls = detls;
    }

    public Integer getImgCount() {
        return imgCount;
    }

    public void setImgCount(Integer imgCount) {
        this.imgCount = imgCount;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }
}
