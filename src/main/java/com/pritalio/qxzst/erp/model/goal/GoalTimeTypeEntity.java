/*
 * Holds a goal time type as an id, a title and a timeNum count, with getters and setters that
 * store and return each value unchanged; fields never set read as null.
 */
package com.pritalio.qxzst.erp.model.goal;

public class GoalTimeTypeEntity {
    private Integer id;
    private String title;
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

    public Integer getTimeNum() {
        return timeNum;
    }

    public void setTimeNum(Integer timeNum) {
        this.timeNum = timeNum;
    }
}
