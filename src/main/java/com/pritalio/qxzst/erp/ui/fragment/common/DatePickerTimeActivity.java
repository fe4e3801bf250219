/*
 * Lets the user pick a day on a MaterialCalendarView and a time on a 24-hour TimePicker. On the
 * right toolbar action it returns both as a DateTimeResult under the extra DATE_TIME with
 * RESULT_OK, then closes. The date is read from the calendar's selection at confirm time. Hour and
 * minute live in fields that start at the clock's time and are updated by the picker's listener.
 */
package com.pritalio.qxzst.erp.ui.fragment.common;

import android.content.Intent;
import android.view.View;
import android.widget.TimePicker;

import butterknife.BindView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.DateTimeResult;
import com.pritalio.qxzst.erp.ui.base.activity.ToolBarActivity;

import java.util.Calendar;

public class DatePickerTimeActivity extends ToolBarActivity {

    @BindView(R.id.calenderView)
    MaterialCalendarView mCalenderView;
    @BindView(R.id.timePicker)
    TimePicker mTimePicker;

    private int year;
    private int month;
    private int day;
    /**
     * hour and mMinute are the values returned on confirm; they start at the current time, so an
     * untouched picker still yields a time.
     */
    private int hour;
    private int mMinute;

    @Override
    public int setLayoutId() {
        return R.layout.dlg_date_picker_time;
    }

    @Override
    public void init() {
        initView();
    }

    private void initView() {
        setMiddleTitle("选择时间");
        setRightTitle("确定");
        mTimePicker.setIs24HourView(true);

        // 初始化当前日期
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        hour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);

        // Selecting today and showing its month means that confirming without a tap returns
        // today's date.
        mCalenderView.setSelectedDate(CalendarDay.today());
        mCalenderView.setCurrentDate(CalendarDay.today());
        mCalenderView.setOnTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        mTimePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                hour = hourOfDay;
                mMinute = minute;
            }
        });

    }




    @Override
    public void onClickRight() {
        super.onClickRight();
        CalendarDay selectedDate = mCalenderView.getSelectedDate();
        DateTimeResult timeResult = new DateTimeResult();
        timeResult.setYear(selectedDate.getYear());
        // The calendar month is treated as zero-based, so a month of 0 is stored as 1.
        timeResult.setMonth(selectedDate.getMonth() + 1);
        timeResult.setDay(selectedDate.getDay());
        timeResult.setHour(hour);
        timeResult.setMinute(mMinute);

        Intent intent = new Intent();
        intent.putExtra("DATE_TIME", timeResult);
        setResult(RESULT_OK, intent);
        finish();
    }

}
