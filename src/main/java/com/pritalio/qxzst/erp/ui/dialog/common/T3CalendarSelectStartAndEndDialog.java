/*
 * A dialog for picking a start day and an end day on a month calendar. Each day is shown as year
 * text and month/day text, and is kept in two forms: a year-month-day string in a Bundle and a
 * millisecond value used only for ordering checks. Tapping the begin row or the end row sets
 * dateType, which decides whether onDateSelected updates the start side or the end side. Confirm
 * hands the bundle to callBack only when end is not earlier than start. Views must be bound in
 * onNewCreateView before initCalendar reads them.
 */
package com.pritalio.qxzst.erp.ui.dialog.common;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.dialog.ScreenHeadDialog;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.Calendar;

/**
 * 开始和结束日期选择对话框
 */
public class T3CalendarSelectStartAndEndDialog extends ScreenHeadDialog implements OnDateSelectedListener {
    @BindView(R.id.txt_yearBegin)
    TextView txt_yearBegin;
    @BindView(R.id.txt_monthBegin)
    TextView txt_monthBegin;

    @BindView(R.id.txt_yearEnd)
    TextView txt_yearEnd;
    @BindView(R.id.txt_monthEnd)
    TextView txt_monthEnd;
    @BindView(R.id.lyt_beginDate)
    ViewGroup lyt_beginDate;
    @BindView(R.id.lyt_endDate)
    ViewGroup lyt_endDate;
    @BindView(R.id.calenderView)
    MaterialCalendarView calenderView;

    private int dateType = 0; // 0 beginDate 1 endDate

    /**
     * Captured once in initCalendar. Tapping either date row resets the calendar's highlight to
     * this instant, not to the day already chosen for that row.
     */
    private Calendar calendar;

    /**
     * Holds the START_DATE and END_DATE strings that confirm passes to callBack. Keys are
     * overwritten in place as days are picked.
     */
    private Bundle bundle = new Bundle();
    /**
     * Millisecond forms of the chosen days, used only for the end-before-start checks. Both begin
     * equal to today's value.
     */
    private long start = 0;
    private long end = 0;

    public static final String START_DATE = "start_date";
    public static final String END_DATE = "end_date";

    /*
    * 生成view
    * */
    @Override
    protected View onNewCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.t3_dlg_calendar, null);
        // Binding must come before initView, because initCalendar reads the bound text views and
        // the calendar.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /*
    * 初始化view
    * */
    private void initView() {
        middleTitle.setText("日期选择");
        rightButton.setVisibility(View.GONE);
        initCalendar();
    }

    private void initCalendar() {

        calendar = Calendar.getInstance();
        calenderView.setOnDateChangedListener(this);
        calenderView.setSelectedDate(calendar.getTime());
        CalendarDay date = calenderView.getSelectedDate();
        // CalendarDay months count from zero, as in Calendar, so month index 2 is shown and stored
        // as 3. The string is built without zero padding.
        int month = date.getMonth() + 1;
        txt_yearBegin.setText(date.getYear() + " 年");
        txt_yearEnd.setText(date.getYear() + " 年");
        txt_monthBegin.setText(month + "月" + date.getDay() + "日");
        txt_monthEnd.setText(month + "月" + date.getDay() + "日");
        String dateStr = date.getYear() + "-" + month + "-"
                + date.getDay();
        // Both keys start as today, so confirming without touching the calendar returns the same
        // day for start and end.
        bundle.putString(START_DATE, dateStr);
        bundle.putString(END_DATE, dateStr);

        start = DateUtil.getLongtime(dateStr, "yyyy-MM-dd");
        end = DateUtil.getLongtime(dateStr, "yyyy-MM-dd");

    }

    @OnClick({R.id.btn_confirm, R.id.lyt_beginDate, R.id.lyt_endDate})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // The dialog stays open and shows the message while end is earlier than start.
                // Equal days pass.
                if (end < start) {
                    ToastUtil.showLong(ResourceUtils.getString(R.string.date_msg));
                    break;
                }
                dismiss();
                callBack.callBack(bundle);
                break;
            case R.id.lyt_beginDate:
                dateType = 0;
                ViewUtil.setTextBg(lyt_beginDate, R.color.t3_window_bg);
                ViewUtil.setTextBg(lyt_endDate, R.color.t3_white);
                calenderView.setSelectedDate(calendar.getTime());
                break;
            case R.id.lyt_endDate:
                dateType = 1;
                ViewUtil.setTextBg(lyt_beginDate, R.color.t3_white);
                ViewUtil.setTextBg(lyt_endDate, R.color.t3_window_bg);
                calenderView.setSelectedDate(calendar.getTime());
                break;
        }
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        int month = date.getMonth() + 1;
        String dateStr = date.getYear() + "-" + month + "-"
                + date.getDay();
        if (dateType == 0) {
            txt_yearBegin.setText(date.getYear() + " 年");
            start = DateUtil.getLongtime(dateStr, "yyyy-MM-dd");
            bundle.putString(START_DATE, dateStr);
            txt_monthBegin.setText(month + "月" + date.getDay() + "日");
        } else if (dateType == 1) {
            txt_yearEnd.setText(date.getYear() + " 年");
            // A too-early end day is not written to the bundle or the month label, yet end keeps
            // the new value. Confirm therefore stays blocked until a later end day is picked.
            end = DateUtil.getLongtime(dateStr, "yyyy-MM-dd");
            if (end < start) {
                ToastUtil.showLong(ResourceUtils.getString(R.string.date_msg));
            } else {
                bundle.putString(END_DATE, dateStr);
                txt_monthEnd.setText(month + "月" + date.getDay() + "日");
            }
        }
    }
}
