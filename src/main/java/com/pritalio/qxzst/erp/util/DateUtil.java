/*
 * Formats, parses and shifts dates for display and range queries. Every formatter is built fresh
 * by format(). Parsing returns null or 0 instead of throwing, and the null-tolerant overloads
 * funnel into getDateTime or parseDate. Week and period helpers share mondayCalendar(), so week
 * numbers and week starts treat Monday as the first day, and startOfToday() cuts period results to
 * midnight.
 */
package com.pritalio.qxzst.erp.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期的格式化、解析与计算.
 */
public class DateUtil {

    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Tried longest first because a SimpleDateFormat parse accepts a matching prefix and ignores
     * the rest. Trying "yyyy-MM-dd" first would silently drop the time from a full timestamp.
     */
    private static final String[] PARSE_FORMATS = {DATE_TIME_FORMAT, "yyyy-MM-dd HH:mm", DATE_FORMAT};
    private static final String[] WEEK_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * Builds a new SimpleDateFormat on each call, because the class keeps mutable state and can't
     * be shared between threads.
     */
    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    /**
     * 毫秒时间按pattern格式化；null时为"".
     */
    public static String getDateTime(Long time, String pattern) {
        if (time == null) {
            return "";
        }
        return format(pattern).format(new Date(time));
    }

    /**
     * 毫秒时间格式化为"yyyy-MM-dd HH:mm"；null时为"".
     */
    public static String getDateTime(Long time) {
        return getDateTime(time, "yyyy-MM-dd HH:mm");
    }

    public static String getDateTime(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return format(pattern).format(date);
    }

    public static String formatDate(Date date) {
        return getDateTime(date, DATE_FORMAT);
    }

    public static String formatDate(Date date, String pattern) {
        return getDateTime(date, pattern);
    }

    public static String formatDate(Long time) {
        return getDateTime(time, DATE_FORMAT);
    }

    public static String formatDateTime(Date date) {
        return getDateTime(date, DATE_TIME_FORMAT);
    }

    /**
     * 如"05月20日 14:30".
     */
    public static String formatMDTime(Date date) {
        return getDateTime(date, "MM月dd日 HH:mm");
    }

    /**
     * 按pattern解析；为空或格式不符时为null.
     */
    public static Date parseDate(String date, String pattern) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        try {
            // The input is trimmed first, so leading or trailing spaces don't make the parse fail.
            return format(pattern).parse(date.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 依次按"yyyy-MM-dd HH:mm:ss"、"yyyy-MM-dd HH:mm"、"yyyy-MM-dd"解析；都不符时为null.
     */
    public static Date parseDate(String date) {
        for (String pattern : PARSE_FORMATS) {
            Date d = parseDate(date, pattern);
            if (d != null) {
                return d;
            }
        }
        return null;
    }

    /**
     * 按pattern解析为毫秒；为空或格式不符时为0.
     */
    public static long getLongtime(String date, String pattern) {
        Date d = parseDate(date, pattern);
        return d == null ? 0 : d.getTime();
    }

    /**
     * 某天0点的毫秒；hasTime为true时按"yyyy-MM-dd HH:mm:ss"读完整时间.
     */
    public static long getStartLongtime(String date, boolean hasTime) {
        if (hasTime) {
            return getLongtime(date, DATE_TIME_FORMAT);
        }
        // Without a time part, anything past the first 10 characters (the yyyy-MM-dd part) is cut
        // off before parsing. A full timestamp therefore still yields local midnight of its day.
        return getLongtime(datePart(date), DATE_FORMAT);
    }

    /**
     * 某天23:59:59的毫秒；hasTime为true时按"yyyy-MM-dd HH:mm:ss"读完整时间.
     */
    public static long getEndLongtime(String date, boolean hasTime) {
        if (hasTime) {
            return getLongtime(date, DATE_TIME_FORMAT);
        }
        long start = getLongtime(datePart(date), DATE_FORMAT);
        // Adds 86,400,000 - 1,000 = 86,399,000 ms to midnight, landing on 23:59:59.000. A failed
        // parse stays 0 rather than becoming 86,399,000.
        return start == 0 ? 0 : start + 24L * 60 * 60 * 1000 - 1000;
    }

    private static String datePart(String date) {
        if (date != null && date.length() > 10) {
            return date.substring(0, 10);
        }
        return date;
    }

    public static Date getCurrentDateTime() {
        return new Date();
    }

    public static long getCurrentLongtime() {
        return System.currentTimeMillis();
    }

    /**
     * 今天，"yyyy-MM-dd".
     */
    public static String getCurrentDay() {
        return formatDate(new Date());
    }

    /**
     * 现在，"yyyy-MM-dd HH:mm:ss".
     */
    public static String getCurrentDayTime() {
        return getDateTime(new Date(), DATE_TIME_FORMAT);
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 当前月份，1-12.
     */
    public static int getCurrentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * 当前季度，1-4.
     */
    public static int getQuarterOfYear() {
        return getQuarterNumOfYear(getCurrentMonth());
    }

    /**
     * 月份（1-12）所在的季度.
     */
    public static int getQuarterNumOfYear(int month) {
        // Integer division groups the months in threes: month 5 gives 4 / 3 + 1 = 2, and month 12
        // gives 11 / 3 + 1 = 4.
        return (month - 1) / 3 + 1;
    }

    private static Calendar mondayCalendar() {
        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        return cal;
    }

    /**
     * 今天是本年第几周（周一为一周之始）.
     */
    public static int getWeekOfYear() {
        return mondayCalendar().get(Calendar.WEEK_OF_YEAR);
    }

    /**
     * 本年到今天为止的周数（周一为一周之始）.
     */
    public static int getCurrentWeekOfYear() {
        Calendar cal = mondayCalendar();
        int week = cal.get(Calendar.WEEK_OF_YEAR);
        // 年底的几天可能算作下一年的第1周
        if (week == 1 && cal.get(Calendar.MONTH) == Calendar.DECEMBER) {
            // Keeps the count inside the current year by using that year's last week number in
            // place of 1.
            week = getWeekMaxNum(cal.get(Calendar.YEAR));
        }
        return week;
    }

    /**
     * 某年的周数（周一为一周之始）.
     */
    public static int getWeekMaxNum(int year) {
        Calendar cal = mondayCalendar();
        cal.clear();
        // clear() first wipes all fields, including the time, so only the date set here counts.
        // Dec 31 is used because it lies in the year's last week.
        cal.set(year, Calendar.DECEMBER, 31);
        int week = cal.get(Calendar.WEEK_OF_YEAR);
        // When Dec 31 already belongs to next year's week 1, the date seven days earlier falls in
        // this year's real final week.
        if (week == 1) {
            cal.add(Calendar.DAY_OF_MONTH, -7);
            week = cal.get(Calendar.WEEK_OF_YEAR);
        }
        return week;
    }

    /**
     * 某毫秒时间是周几，如"周一"；null时为"".
     */
    public static String getWeekOfDate(Long time) {
        if (time == null) {
            return "";
        }
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes WEEK_NAMES,
        // which starts at "周日".
        return WEEK_NAMES[cal.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * pattern格式的日期的前一天.
     */
    public static String getSpecifiedDayBefore(String day, String pattern) {
        return shiftDay(day, pattern, -1);
    }

    /**
     * pattern格式的日期的后一天.
     */
    public static String getSpecifiedDayAfter(String day, String pattern) {
        return shiftDay(day, pattern, 1);
    }

    private static String shiftDay(String day, String pattern, int days) {
        Date d = parseDate(day, pattern);
        if (d == null) {
            // An empty or unparsable day is returned as given rather than as null.
            return day;
        }
        return getDateTime(addDates(d, days), pattern);
    }

    /**
     * Calendar.add carries into larger fields, so adding 1 day to the last day of a month rolls
     * into the next month.
     */
    private static Date add(Date date, int field, int amount) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(field, amount);
        return cal.getTime();
    }

    public static Date addYear(Date date, int years) {
        return add(date, Calendar.YEAR, years);
    }

    public static Date addDates(Date date, int days) {
        return add(date, Calendar.DAY_OF_MONTH, days);
    }

    public static Date addHours(Date date, int hours) {
        return add(date, Calendar.HOUR_OF_DAY, hours);
    }

    /**
     * Returns midnight today in the default time zone. Every period getter below builds on it, so
     * all their results are at 00:00, including the "end" days.
     */
    private static Calendar startOfToday() {
        Calendar cal = mondayCalendar();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    /**
     * 本周一.
     */
    public static Date getBeginDayOfWeek() {
        Calendar cal = startOfToday();
        // With Monday as the first day, setting MONDAY stays within the current Monday-to-Sunday
        // week, so on a Sunday the result is six days earlier, not the next day.
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        return cal.getTime();
    }

    /**
     * 本周日.
     */
    public static Date getEndDayOfWeek() {
        return addDates(getBeginDayOfWeek(), 6);
    }

    /**
     * 本月1日.
     */
    public static Date getBeginDayOfMonth() {
        Calendar cal = startOfToday();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        return cal.getTime();
    }

    /**
     * 本月最后一天.
     */
    public static Date getEndDayOfMonth() {
        Calendar cal = startOfToday();
        // getActualMaximum gives this month's real length, from 28 to 31, so February and 30-day
        // months end on the right day.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return cal.getTime();
    }

    /**
     * 上月1日.
     */
    public static Date getLastBeginDayOfMonth() {
        Calendar cal = startOfToday();
        // The day is set to 1 before the month is stepped back, so in January the result crosses
        // into December of the previous year.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.add(Calendar.MONTH, -1);
        return cal.getTime();
    }

    /**
     * 上月最后一天.
     */
    public static Date getLastEndDayOfMonth() {
        // The day before this month's first day is the last day of the previous month, whatever
        // its length.
        return addDates(getBeginDayOfMonth(), -1);
    }

    /**
     * 本年1月1日.
     */
    public static Date getBeginDayOfYear() {
        Calendar cal = startOfToday();
        cal.set(Calendar.DAY_OF_YEAR, 1);
        return cal.getTime();
    }

    /**
     * 本年12月31日.
     */
    public static Date getEndDayOfYear() {
        Calendar cal = startOfToday();
        cal.set(Calendar.MONTH, Calendar.DECEMBER);
        cal.set(Calendar.DAY_OF_MONTH, 31);
        return cal.getTime();
    }

    /**
     * 毫秒时长，如"02:05"（分:秒）.
     */
    public static String getMMSS(long millis) {
        // Negative durations are clamped to 0, and minutes are not wrapped into hours: 3,725,000
        // ms gives 3725 s and "62:05".
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 毫秒时长，如"2天03:04:05"，不足一天时为"03:04:05".
     */
    public static String getDeltime(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        // For example, 90,061,000 ms is 90061 s, which is 1 day plus 3661 s; the remainder gives
        // "01:01:01", so the result is "1天01:01:01".
        long days = seconds / 86400;
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d",
                (seconds % 86400) / 3600, (seconds % 3600) / 60, seconds % 60);
        return days > 0 ? days + "天" + time : time;
    }
}
