/*
 * Represents one main check item under a spec, with its ids, names, status and media, and an
 * optional link to a DetectSpecResult. Media appear in several shapes side by side: detectPics and
 * imgList for images, and detectVideos, videoList, a single videoResult and a videoResultList for
 * videos. Nothing here keeps those shapes consistent, so code that fills one form must also fill
 * any form its readers use. DetectSpecResult holds a list of DetectMainResult, so an object graph
 * built from both can form a cycle, which matters for recursive walks.
 */
package com.pritalio.qxzst.erp.model.workshop;

import com.pritalio.qxzst.erp.model.VideoResult;

import java.util.List;

public class DetectMainResult {
    private String detectMainName;
    private Integer detectMainId;
    /**
     * A single string, while imgList holds images as separate entries; neither is derived from the
     * other.
     */
    private String detectPics;
    private String detectVideos;
    private Integer status;
    private String detectDetailName;
    private Integer detectRecordId;
    private List<String> imgList;
    private DetectSpecResult detectSpec;
    private Integer detectRegularId;
    /**
     * A single VideoResult kept apart from videoResultList; setting one does not change the other.
     */
    private VideoResult videoResult;
    private List<VideoResult>videoResultList;

    public List<VideoResult> getVideoResultList() {
        return videoResultList;
    }

    public void setVideoResultList(List<VideoResult> videoResultList) {
        this.videoResultList = videoResultList;
    }

    public VideoResult getVideoResult() {
        return videoResult;
    }

    public void setVideoResult(VideoResult videoResult) {
        this.videoResult = videoResult;
    }

    public String getDetectVideos() {
        return detectVideos;
    }

    public void setDetectVideos(String detectVideos) {
        this.detectVideos = detectVideos;
    }

    public List<String> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<String> videoList) {
        this.videoList = videoList;
    }

    /**
     * Declared below its accessors, but it is an ordinary field like the rest, and the getter and
     * setter above read and write it.
     */
    private List<String> videoList;

    public Integer getDetectRegularId() {
        return detectRegularId;
    }

    public void setDetectRegularId(Integer detectRegularId) {
        this.detectRegularId = detectRegularId;
    }

    public DetectSpecResult getDetectSpec() {
        return detectSpec;
    }

    public void setDetectSpec(DetectSpecResult detectSpec) {
        this.detectSpec = detectSpec;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public Integer getDetectRecordId() {
        return detectRecordId;
    }

    public void setDetectRecordId(Integer detectRecordId) {
        this.detectRecordId = detectRecordId;
    }

    public String getDetectDetailName() {
        return detectDetailName;
    }

    public void setDetectDetailName(String detectDetailName) {
        this.detectDetailName = detectDetailName;
    }

    public String getDetectMainName() {
        return detectMainName;
    }

    public void setDetectMainName(String detectMainName) {
        this.detectMainName = detectMainName;
    }

    public Integer getDetectMainId() {
        return detectMainId;
    }

    public void setDetectMainId(Integer detectMainId) {
        this.detectMainId = detectMainId;
    }

    public String getDetectPics() {
        return detectPics;
    }

    public void setDetectPics(String detectPics) {
        this.detectPics = detectPics;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
