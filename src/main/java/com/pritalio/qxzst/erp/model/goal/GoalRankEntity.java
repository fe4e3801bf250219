/*
 * Carries ranking data for a task year: the year, a person ranking list, a list of director
 * records, and a timeNum value. The lists are stored and returned by reference, and the int fields
 * default to 0.
 */
package com.pritalio.qxzst.erp.model.goal;

import java.util.List;

public class GoalRankEntity {

    /**
     * 年份
     */
    private int taskYear;

    /**
     * 排行榜
     */
    private List<SpTaskPersonRinkResult> personRink;

    /**
     * 主管领导
     */
    private List<EmpBasicResult> directors;

    /**
     * Defaults to 0 until set; the class puts no range on it.
     */
    private int timeNum;

    /**
     * Leaves both lists null and both ints at 0. Code that loops over getPersonRink() or
     * getDirectors() must handle null.
     */
    public GoalRankEntity() {
    }

    public int getTaskYear() {
        return taskYear;
    }

    public void setTaskYear(int taskYear) {
        this.taskYear = taskYear;
    }

    public List<SpTaskPersonRinkResult> getPersonRink() {
        // Returns the same list that was set, not a copy, so sorting or editing it changes the
        // list held here.
        return personRink;
    }

    public void setPersonRink(List<SpTaskPersonRinkResult> personRink) {
        this.personRink = personRink;
    }

    public List<EmpBasicResult> getDirectors() {
        return directors;
    }

    public void setDirectors(List<EmpBasicResult> directors) {
        this.directors = directors;
    }

    public int getTimeNum() {
        return timeNum;
    }

    public void setTimeNum(int timeNum) {
        this.timeNum = timeNum;
    }
}
