/*
 * Plain bean for a course entry's video name and title; both fields stay null until set, and each
 * getter returns the last value set.
 */
package com.pritalio.qxzst.erp.model;

public class CourseEntity {
    private String videoName;
    private String title;

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
