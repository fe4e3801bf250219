/*
 * Opens MyDatePickerDialog preset to the given day, or to today if none is given, and adds a "取消"
 * negative button.
 */
package com.pritalio.qxzst.erp.util;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.pritalio.qxzst.erp.ui.view.MyDatePickerDialog;

public class DatePickerDialogUtils {

    /**
     * @param context  上下文
     * @param date     日期，不传则选中当天
     * @param callback 回调函数
     */
    public static void showDatePickerDialog(Context context, CalendarDay date, final DatePickerDialog.OnDateSetListener callback) {

        CalendarDay calendarDaty;
        // A null date preselects today.
        if (date == null) {
            calendarDaty = CalendarDay.today();
        } else {
            calendarDaty = date;
        }

        // Theme id 0; the chosen date goes to callback.
        MyDatePickerDialog dialog = new MyDatePickerDialog(context,
                0, callback, calendarDaty.getYear(), calendarDaty.getMonth(),
                calendarDaty.getDay());

        // The listener does nothing itself; registering it is what adds the cancel button.
        dialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        dialog.show();
    }
}
