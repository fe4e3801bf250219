/*
 * Stores one progress record for goals: unit, sort order, compl, percNum and shouldCom figures, a
 * date flag, a task list, week and month values with plans and percentages, and a count of
 * uncompleted items. It is Comparable on sort alone, so lists of these entries can be ordered with
 * Collections.sort or similar calls. Null handling is mixed. Unit and the week and month figures
 * have defaults, while compl, percNum, shouldCom and tasks are returned as stored and may be null.
 */
package com.pritalio.qxzst.erp.model.goal;

import java.math.BigDecimal;
import java.util.List;

/**
 * Ordering uses sort only. Two entries with the same sort compare as 0 even when their other
 * fields differ, and a stable sort such as Collections.sort keeps them in their original order.
 */
public class GoalProgressEntity implements Comparable<GoalProgressEntity> {

    private String unit;
    /**
     * A primitive that defaults to 0, so entries never given a sort come first against any
     * positive sort.
     */
    private int sort;
    private BigDecimal compl;
    private BigDecimal percNum;
    private BigDecimal shouldCom;
    private int dateFlag;
    /**
     * Stored and returned by reference with no copy. Changes made through the list are seen by
     * every holder of this entity, and the list is null until set.
     */
    private List<SptaskDetailRresult> tasks;
    private BigDecimal thisWeek;
    private BigDecimal thisMonth;
    private BigDecimal weekPlan;
    private BigDecimal weekPerc;
    private BigDecimal monthPlan;
    private BigDecimal monthPerc;
    /**
     * A primitive count that defaults to 0 and is never derived from tasks here.
     */
    private int unComplNum;

    public String getUnit() {
        return unit == null ? "" : unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Unlike getThisWeek and the other week and month getters, this returns null when unset. The
     * same holds for getPercNum and getShouldCom, so check for null before calling BigDecimal
     * methods on them.
     */
    public BigDecimal getCompl() {
        return compl;
    }

    public void setCompl(BigDecimal compl) {
        this.compl = compl;
    }

    public BigDecimal getPercNum() {
        return percNum;
    }

    public void setPercNum(BigDecimal percNum) {
        this.percNum = percNum;
    }

    public BigDecimal getShouldCom() {
        return shouldCom;
    }

    public void setShouldCom(BigDecimal shouldCom) {
        this.shouldCom = shouldCom;
    }

    public int getDateFlag() {
        return dateFlag;
    }

    public void setDateFlag(int dateFlag) {
        this.dateFlag = dateFlag;
    }

    public List<SptaskDetailRresult> getTasks() {
        return tasks;
    }

    public void setTasks(List<SptaskDetailRresult> tasks) {
        this.tasks = tasks;
    }

    public BigDecimal getThisWeek() {
        // Null maps to ZERO. An entity with only weekPlan set to 100 reports 0 for thisWeek and
        // 100 for weekPlan. Nothing here computes weekPerc from those two values.
        return thisWeek == null ? BigDecimal.ZERO : thisWeek;
    }

    public void setThisWeek(BigDecimal thisWeek) {
        this.thisWeek = thisWeek;
    }

    public BigDecimal getThisMonth() {
        return thisMonth == null ? BigDecimal.ZERO : thisMonth;
    }

    public void setThisMonth(BigDecimal thisMonth) {
        this.thisMonth = thisMonth;
    }

    public BigDecimal getWeekPlan() {
        return weekPlan == null ? BigDecimal.ZERO : weekPlan;
    }

    public void setWeekPlan(BigDecimal weekPlan) {
        this.weekPlan = weekPlan;
    }

    public BigDecimal getWeekPerc() {
        return weekPerc == null ? BigDecimal.ZERO : weekPerc;
    }

    public void setWeekPerc(BigDecimal weekPerc) {
        this.weekPerc = weekPerc;
    }

    public BigDecimal getMonthPlan() {
        return monthPlan == null ? BigDecimal.ZERO : monthPlan;
    }

    public void setMonthPlan(BigDecimal monthPlan) {
        this.monthPlan = monthPlan;
    }

    public BigDecimal getMonthPerc() {
        // ZERO when unset, like the other week and month getters; it is not calculated from
        // thisMonth and monthPlan.
        return monthPerc == null ? BigDecimal.ZERO : monthPerc;
    }

    public void setMonthPerc(BigDecimal monthPerc) {
        this.monthPerc = monthPerc;
    }

    public int getUnComplNum() {
        return unComplNum;
    }

    public void setUnComplNum(int unComplNum) {
        this.unComplNum = unComplNum;
    }
    /**
     * Orders by sort ascending. Sort 2 against 5 gives -1, 5 against 2 gives
     * 1, and 3 against 3 gives 0. another must not be null, since getSort() is called on it.
     */
    @Override
    public int compareTo(GoalProgressEntity another) {
        return Integer.compare(sort, another.getSort());
    }
}
