/*
 * Carries one main detection entry: ids for the main item, record and regular rule, main and
 * detail names, a status, pictures held both as the detectPics string and as imgList, and a
 * DetectSpecResult reference. DetectSpecResult in turn holds a list of DetectMainResult objects,
 * so the two types can link to each other.
 */
package com.pritalio.qxzst.model.workshop;

import java.util.List;

public class DetectMainResult {
    private String detectDetailName;
    private Integer detectMainId;
    private String detectMainName;
    private String detectPics;
    private Integer detectRecordId;
    private Integer detectRegularId;
    /**
     * Points back to a DetectSpecResult, whose detectMains list holds DetectMainResult objects; if
     * both sides are set, the objects refer to each other, so code that walks the graph
     * recursively needs a point at which to stop following this field.
     */
    private DetectSpecResult detectSpec;
    /**
     * Unlike the other fields this one has package access, so code in the same package can read or
     * replace it without going through the accessors.
     */
    List<String> imgList;
    private Integer status;

    public String getDetectDetailName() {
        return this.detectDetailName;
    }

    public Integer getDetectMainId() {
        return this.detectMainId;
    }

    public String getDetectMainName() {
        return this.detectMainName;
    }

    public String getDetectPics() {
        return this.detectPics;
    }

    public Integer getDetectRecordId() {
        return this.detectRecordId;
    }

    public Integer getDetectRegularId() {
        return this.detectRegularId;
    }

    public DetectSpecResult getDetectSpec() {
        return this.detectSpec;
    }

    public List<String> getImgList() {
        return this.imgList;
    }

    public Integer getStatus() {
        return this.status;
    }

    public void setDetectDetailName(String detectDetailName) {
        this.detectDetailName = detectDetailName;
    }

    public void setDetectMainId(Integer detectMainId) {
        this.detectMainId = detectMainId;
    }

    public void setDetectMainName(String detectMainName) {
        this.detectMainName = detectMainName;
    }

    public void setDetectPics(String detectPics) {
        this.detectPics = detectPics;
    }

    public void setDetectRecordId(Integer detectRecordId) {
        this.detectRecordId = detectRecordId;
    }

    public void setDetectRegularId(Integer detectRegularId) {
        this.detectRegularId = detectRegularId;
    }

    public void setDetectSpec(DetectSpecResult detectSpec) {
        this.detectSpec = detectSpec;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
