/*
 * Holds one goal time interval as plain mutable properties: an id, a title, start and end times
 * kept as strings, and a timeNum count. No method checks or converts a value, so every field reads
 * back exactly as it was set, or null if never set.
 */
package com.pritalio.qxzst.erp.model.goal;

public class GoalTimeIntervalEntity {
    private Integer id;
    private String title;
    /**
     * Kept as text, so nothing here parses it or checks that it comes before endTime.
     */
    private String startTime;
    private String endTime;
    private Integer timeNum;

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

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Integer getTimeNum() {
        return timeNum;
    }

    public void setTimeNum(Integer timeNum) {
        this.timeNum = timeNum;
    }
}
