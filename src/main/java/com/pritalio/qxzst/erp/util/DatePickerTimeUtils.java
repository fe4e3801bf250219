/*
 * Shows a bottom-sliding year-month-day picker preset to today. The picked date goes to the
 * callback as "year-month-day" text.
 */
package com.pritalio.qxzst.erp.util;

import android.app.Activity;

import cn.qqtheme.framework.picker.DatePicker;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.service.CallBackInterface;

import java.util.Calendar;

public class DatePickerTimeUtils {
    public static void showDatePicker(final Activity activity, final CallBackInterface callbackI) {

        DatePicker picker = new DatePicker(activity, DatePicker.YEAR_MONTH_DAY);

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // With current year Y, the years Y-90 to Y+10 can be chosen.
        picker.setRange(year - 90, year + 10);
        // Calendar.MONTH is zero-based, so +1 gives the picker's 1–12 month.
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
        //加载动画相关
        picker.setAnimationStyle(R.style.T3_Animation_Dialog_Slide_Bottom);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {

            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picker's strings are joined with "-"; a null callback skips delivery.
                String time = year + "-" + month + "-" + day;
                if (null != callbackI) {
                    callbackI.callBack(time);
                }
            }
        });

        picker.show();
    }
}
