/*
 * Pairs an imgBlob string with a videoName string, both set and read through plain accessors.
 */
package com.pritalio.qxzst.erp.model;

public class VideoResult {
    private String imgBlob;
    private String videoName;

    public String getImgBlob() {
        return imgBlob;
    }

    public void setImgBlob(String imgBlob) {
        this.imgBlob = imgBlob;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }
}
