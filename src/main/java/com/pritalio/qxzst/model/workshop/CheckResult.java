/*
 * Holds one check result: a mainId and mainName, an imgCount, a pics string, a recordResult text
 * and a status, plus the list of DetectDetl entries under it, each of which carries its own
 * ServiceItem list. It only stores and returns values; nothing here computes, counts or validates
 * them.
 */
package com.pritalio.qxzst.model.workshop;

import java.util.List;

public class CheckResult {
    /**
     * Getter and setter hand over this same list reference, so changes made through getDetls are
     * seen by every holder of this object.
     */
    private List<DetectDetl> detls;
    private Integer imgCount;
    private Integer mainId;
    private String mainName;
    private String pics;
    private String recordResult;
    private Integer status;

    public List<DetectDetl> getDetls() {
        return this.detls;
    }

    public Integer getImgCount() {
        return this.imgCount;
    }

    public Integer getMainId() {
        return this.mainId;
    }

    public String getMainName() {
        return this.mainName;
    }

    public String getPics() {
        return this.pics;
    }

    public String getRecordResult() {
        return this.recordResult;
    }

    public Integer getStatus() {
        return this.status;
    }

    public void setDetls(List<DetectDetl> detls) {
        this.detls = detls;
    }

    public void setImgCount(Integer imgCount) {
        this.imgCount = imgCount;
    }

    public void setMainId(Integer mainId) {
        this.mainId = mainId;
    }

    public void setMainName(String mainName) {
        this.mainName = mainName;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public void setRecordResult(String recordResult) {
        this.recordResult = recordResult;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
