/*
 * Display mode values; CalendarView keeps the current one in a static field shared by all pages.
 */
package com.pritalio.qxzst.erp.ui.view.calendar;

/**
 * 日历显示方式：按月或按周
 */
public enum CalendarState {
    MONTH, WEEK
}
