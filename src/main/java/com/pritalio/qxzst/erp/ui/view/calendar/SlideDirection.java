/*
 * Which way the calendar pager was slid: right, left, or not slid at all.
 */
package com.pritalio.qxzst.erp.ui.view.calendar;

/**
 * 日历翻页方向
 */
public enum SlideDirection {
    RIGHT, LEFT, NO_SILDE
}
