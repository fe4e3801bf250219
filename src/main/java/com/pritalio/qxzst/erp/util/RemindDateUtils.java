/*
 * Builds the start or end of today, this week, month, half year and year as "yyyy-MM-dd HH:mm:ss"
 * strings in the default time zone. Every public method starts from dayStart, which is today at
 * 00:00:00.000 with Monday as the first day of the week. It then changes one or two fields and
 * formats the result with the shared mFormat.
 */
package com.pritalio.qxzst.erp.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 统计区间的起止时间，"yyyy-MM-dd HH:mm:ss".
 */
public class RemindDateUtils {

    private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    private Calendar dayStart() {
        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    private String format(Calendar cal) {
        return mFormat.format(cal.getTime());
    }

    public String getCurrentDayStartTime() {
        return format(dayStart());
    }

    public String getCurrentDayEndTime() {
        Calendar cal = dayStart();
        // Milliseconds stay 0, so the end moment is 23:59:59.000.
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        return format(cal);
    }

    /**
     * 本周一0点.
     */
    public String getCurrentWeekDayStartTime() {
        Calendar cal = dayStart();
        // Because the week starts on Monday, a Sunday resolves to the Monday six days earlier, not
        // to the next day.
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        return format(cal);
    }

    public String getCurrentMonthStartTime() {
        Calendar cal = dayStart();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        return format(cal);
    }

    /**
     * 所在半年（1月或7月）的1日0点.
     */
    public String getCurrentHalfYearStartTime() {
        Calendar cal = dayStart();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // Example: any day in September gives July 1 00:00:00, and any day in March gives January
        // 1.
        cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) < Calendar.JULY ? Calendar.JANUARY : Calendar.JULY);
        return format(cal);
    }

    public String getCurrentYearStartTime() {
        Calendar cal = dayStart();
        cal.set(Calendar.DAY_OF_YEAR, 1);
        return format(cal);
    }
}
