package com.pritalio.qxzst.util;

import com.pritalio.qxzst.erp.util.DateUtil;

import java.util.Date;

/**
 * The date ranges the screens offer, as "yyyy-MM-dd" text: the default range runs from the first
 * of this month to today; today, yesterday and this month each give their first and last day.
 */
public class DateHelper {

    public String getStartDate() {
        return getMonthStart();
    }

    public String getEndDate() {
        return getTodayEnd();
    }

    public String getTodayStart() {
        return DateUtil.getCurrentDay();
    }

    public String getTodayEnd() {
        return getTodayStart();
    }

    public String getYesterdayStart() {
        return DateUtil.formatDate(DateUtil.addDates(new Date(), -1));
    }

    public String getYesterdayEnd() {
        return getYesterdayStart();
    }

    public String getMonthStart() {
        return DateUtil.formatDate(DateUtil.getBeginDayOfMonth());
    }

    public String getMonthEnd() {
        return DateUtil.formatDate(DateUtil.getEndDayOfMonth());
    }
}
