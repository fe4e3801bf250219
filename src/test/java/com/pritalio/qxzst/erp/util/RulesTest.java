/*
 * Checks the static date, money and validation helpers with fixed inputs, with no app or server
 * running.
 */
package com.pritalio.qxzst.erp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.math.BigDecimal;

/** The date, money and validation rules the screens rest on. */
public class RulesTest {

    @Test
    public void dayRangesCoverTheWholeDay() {
        // With false, a date-time string is cut back to midnight and a bare date is pushed to
        // 23:59:59 of that day; with true, the start keeps the given time, and an unparsable end
        // gives 0.
        long start = DateUtil.getStartLongtime("2026-03-01 15:20:00", false);
        long end = DateUtil.getEndLongtime("2026-03-01", false);
        assertEquals("2026-03-01 00:00:00", DateUtil.getDateTime(start, DateUtil.DATE_TIME_FORMAT));
        assertEquals("2026-03-01 23:59:59", DateUtil.getDateTime(end, DateUtil.DATE_TIME_FORMAT));
        assertEquals(DateUtil.getLongtime("2026-03-01 15:20:00", DateUtil.DATE_TIME_FORMAT),
                DateUtil.getStartLongtime("2026-03-01 15:20:00", true));
        assertEquals(0, DateUtil.getEndLongtime("not a date", false));
    }

    @Test
    public void dayStepsCrossMonthAndYearEnds() {
        // Day steps must cross a leap-year month end and a year end.
        assertEquals("2024-02-29", DateUtil.getSpecifiedDayBefore("2024-03-01", DateUtil.DATE_FORMAT));
        assertEquals("2027-01-01", DateUtil.getSpecifiedDayAfter("2026-12-31", DateUtil.DATE_FORMAT));
        // Months are numbered from 1 here: month 3 falls in quarter 1 and month 10 in quarter 4.
        assertEquals(1, DateUtil.getQuarterNumOfYear(3));
        assertEquals(4, DateUtil.getQuarterNumOfYear(10));
    }

    @Test
    public void moneyShowsTwoDecimalsRoundedHalfUp() {
        // 12.345001 lies above the halfway point and rounds up to 12.35, while 7.5 is padded to
        // two decimals.
        assertEquals("12.35", MathUtil.formatDouble(12.345001));
        assertEquals("7.50", MathUtil.formatDouble(new BigDecimal("7.5")));
        // BigDecimal.equals compares scale too, so the result must carry exactly two decimals.
        assertEquals(new BigDecimal("3.14"), MathUtil.getBigDecimal(3.14159, 2));
        // 0.1234 comes back as 12.34, a fraction turned into a percentage.
        assertEquals(12.34, MathUtil.getPercNum(0.1234), 0.0001);
    }

    @Test
    public void mobileNumbersAndVinsAreChecked() {
        assertTrue(CheckInfoUtils.isMobileNo("13800000002"));
        assertFalse(CheckInfoUtils.isMobileNo("12800000002"));
        assertFalse(CheckInfoUtils.isMobileNo("1380000000"));
        assertFalse(CheckInfoUtils.isMobileNo(""));
        assertTrue(VINUtil.matches("LSVAU2180N2183294"));
        // The letter O in the last place is refused, while the 16-character value below fails on
        // its length.
        assertFalse(VINUtil.matches("LSVAU2180N218329O"));
        assertFalse(VINUtil.matches("LSVAU2180N218329"));
    }
}
