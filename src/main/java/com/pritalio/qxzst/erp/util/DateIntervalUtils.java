/*
 * Builds "yyyy-MM-dd" strings for the start and end of a quarter, month or numbered week, and
 * lists the Monday-to-Sunday ranges of a month. Quarter starts, quarter ends and month starts are
 * put together as text. Month ends and week bounds come from Calendar arithmetic that starts from
 * the current time. getCalendarFormYear supplies the Monday-aligned calendar used by both week
 * methods.
 */
package com.pritalio.qxzst.erp.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Description :获取季节、月、周时间段工具类. <br>
 */
public class DateIntervalUtils {


	    /**
	     * 获取指定年份的日历，星期设为周一
	     * 
	     * @param year
	     * @return
	     */
	    private static Calendar getCalendarFormYear(int year) {
	        // Starts from the current date; with DAY_OF_WEEK fixed to Monday, a later WEEK_OF_YEAR
	        // set resolves to the Monday of that week.
	        Calendar cal = Calendar.getInstance();
	        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
	        // 这里需要把年份强制设置成某一年，否则无法得到这一年的日期
	        cal.set(Calendar.YEAR, year);
	        return cal;
	    }

	    /** 
	     * 得到季度开始日期
	     * @param year
	     * @param quarter (1,2,3,4)分别对应四个季度
	     */
	    public static String getFirstDayOfQuarter(int year, int quarter) {  
	        // 判断季节  
	        String beginMonth = quarter == 1 ? "01" : (quarter == 2 ? "04" : (  quarter == 3 ? "07" : "10"));
	        // Any quarter other than 1–3 falls through to October; (2024, 3) gives "2024-07-01".
	        return year + "-" + beginMonth + "-" + "01"; 
	    }  
	    /** 
	     * 得到季度结束日期 
	     */  
	    public static String getLastDayOfQuarter(int year, int quarter) {  
	    	 // 判断季节  
	        String beginMonth = quarter == 1 ? "03" : (quarter == 2 ? "06" : (  quarter == 3 ? "09" : "12"));  
	        // Quarter end days are fixed: March 31, June 30, September 30, December 31, so (2024,
	        // 2) gives "2024-06-30".
	        String endDay = quarter == 1 ? "31" : (quarter == 2 ? "30" : (  quarter == 3 ? "30" : "31"));
	        return year + "-" + beginMonth + "-" + endDay;  
	    }  
	    /** 
	     * 得到月份开始日期 
	     */  
	    public static String getFirstDayOfMonth(int year, int month) {  
	        String dateMonth = month < 10 ? "0" + month: String.valueOf(month);
	        return year + "-" + dateMonth + "-" + "01" ;  
	    }  
	    /** 
	     * 得到月份结束日期 
	     */  
	    public static String getLastDayOfMonth(int year, int month) {  
	    	// Day 1 is set before adding a month and stepping back one day; this lands on the last
	    	// day without a current day like the 31st spilling over. For 2024 and 2, March 1 minus
	    	// a day gives "2024-02-29".
	    	Calendar calendar = Calendar.getInstance();  
	        calendar.set(Calendar.YEAR, year);  
	        calendar.set(Calendar.MONTH, month - 1);  
	        calendar.set(Calendar.DAY_OF_MONTH, 1);  
	        calendar.add(Calendar.MONTH, 1);  
	        calendar.add(Calendar.DAY_OF_YEAR, -1);  
	        // Calendar.MONTH is zero-based, hence the +1.
	        int monthS = calendar.get(Calendar.MONTH ) + 1;
	        String dateMonth = monthS < 10 ?  "0" + monthS : String.valueOf(monthS);
	         
	        return calendar.get(Calendar.YEAR) + "-" + dateMonth + "-" + calendar.get(Calendar.DAY_OF_MONTH);  
	    }  
	    /** 
	     * 得到星期第一天的时间
	     * @param year
	     * @param weekNo 一年中的第几周
	     */  
	    public static String getFirstDayOfWeekNo(int year, int weekNo) {  
	        // Week numbering follows the default locale's week rules. The year is read back from
	        // the calendar because the Monday of week 1 can fall in the previous December.
	        Calendar cal = getCalendarFormYear(year);  
	        cal.set(Calendar.WEEK_OF_YEAR, weekNo);
	        int month = cal.get(Calendar.MONTH) + 1;  
	        int day = cal.get(Calendar.DAY_OF_MONTH);  
	        String dateMonth =  month < 10 ? "0" + (month ) :  String.valueOf(month);
	        String dateDay =  day < 10 ? "0" + day : String.valueOf(day);
	        return cal.get(Calendar.YEAR) + "-" + dateMonth + "-" + dateDay ;  
	    }  
	    /** 
	     * 得到星期最后一天的时间
	     * @param year
	     * @param weekNo 一年中的第几周
	     */  
	    public static String getLastDayOfWeekNo(int year, int weekNo) {  
	    	Calendar cal = getCalendarFormYear(year);
	        cal.set(Calendar.WEEK_OF_YEAR, weekNo);  
	        // 这里计算一周的最后一天时，直接在第一天的基础上加6天即可  
	        cal.add(Calendar.DATE, 6);     
	        int month = cal.get(Calendar.MONTH) + 1;  
	        int day = cal.get(Calendar.DAY_OF_MONTH);  
	        String dateMonth =  month < 10 ? "0" + (month ) :  String.valueOf(month);
	        String dateDay =  day < 10 ? "0" + day : String.valueOf(day);
	        return cal.get(Calendar.YEAR) + "-" + dateMonth + "-" + dateDay ;  
	    }  
	    
	    
	    /**
	     * 得到某月各个星期（周一至周日）开始结束的日期
	     * @return [[起始时间，结束时间],[起始时间，结束时间],...]
	     */
	    public static List<String []> getDayOfWeekOfMonth(int year,int month){
	    	List<String []> list = new ArrayList<String[]>();
	    	String dateMonth =  month < 10 ? "0" + month : String.valueOf(month);
	    	String time = year +"-"+dateMonth; 
	    	
	    	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
	    	SimpleDateFormat dayFmt = new SimpleDateFormat("yyyy-MM-dd");
	    	Calendar calendar = Calendar.getInstance();
			try {
				// Parsing "yyyy-MM" gives midnight on the first of the month.
				Date dateIn = sdf.parse(time);
				calendar.setTime(dateIn);
				int weekNum = calendar.getActualMaximum(Calendar.WEEK_OF_MONTH);
				int dayNum = calendar.getActualMaximum(Calendar.DATE);
				int i = 1;
				calendar.set(Calendar.DATE, i);
				// Advances i to the day of the month of the first Monday, so i is between 1 and 7.
				while (calendar.get(Calendar.DAY_OF_WEEK) !=Calendar.MONDAY) {
					i++;
					calendar.set(Calendar.DATE, i);
				}
				// If the first Monday is the 4th or later, the week holding day 1 is added first,
				// starting on the Monday before it. 3 - DAY_OF_WEEK reaches that Monday, since
				// lenient DATE 0 is the previous month's last day. For March 2024, which starts on
				// a Friday, this gives 2024-02-26 to 2024-03-03. If the first Monday is the 2nd or
				// 3rd, the one or two days before it are left out.
				if(i != 1 && i>3){
					calendar.set(Calendar.DATE, 1);
					int week = calendar.get(Calendar.DAY_OF_WEEK);
					calendar.set(Calendar.DATE, 3-week);
					String startTime = dayFmt.format(calendar.getTime());
					calendar.add(Calendar.DATE, 6);
					String endTime = dayFmt.format(calendar.getTime());
					list.add(new String [] {startTime,endTime});
				}
				
				// Resets to the month start so each set(DATE) below counts from this month.
				calendar.setTime(dateIn);
				for(int j=0;j<weekNum;j++){
					int day = i + j*7;
					calendar.set(Calendar.DATE, day);
					// A week is kept only while its Monday is at least four days before the
					// month's last day. In March 2024 the Mondays are 4, 11, 18 and 25, and 31 -
					// 25 = 6, so 25–31 is kept; the last week's end may fall in the next month.
					if(day<dayNum && (dayNum-day>3)){ 
						String startTime = dayFmt.format(calendar.getTime());
						calendar.add(Calendar.DATE, 6);
						String endTime = dayFmt.format(calendar.getTime());
						list.add(new String [] {startTime,endTime});
					}
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// Empty if parsing failed.
			return list;
	    }
	    
	
	  
	

}
