/*
 * Mutable year, month and day value with the month numbered 1 to 12, built from today or from
 * given fields, which can report its month's length.
 */
package com.pritalio.qxzst.erp.ui.view.calendar;

import java.util.Calendar;

/**
 * 日历中的一天：年、月（1..12）、日
 */
public class CustomDate {
    public int year;
    public int month;
    public int day;

    /**
     * Today.
     */
    public CustomDate() {
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        // Calendar months run from 0, so one is added to store January as 1.
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);
    }

    public CustomDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /**
     * Number of days in this date's month, e.g. 28 for February 2026.
     */
    public int getMonthDays() {
        Calendar c = Calendar.getInstance();
        // clear() drops the current time first, so only the fields set on the next line count.
        c.clear();
        // month - 1 converts back to Calendar's zero-based month; day 1 always exists, so the date
        // cannot roll into another month.
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
