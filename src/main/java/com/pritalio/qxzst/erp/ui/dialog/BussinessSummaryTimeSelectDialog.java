/*
 * Lets the user pick a date range either from six preset buttons or by choosing start and end days
 * in date pickers, then returns the range through the inherited callBack. onCreate inflates and
 * binds the layout, sizes the window, and calls init, which fills the button array and defaults
 * both ends to today. A preset click goes through setViewSelected, which highlights one button and
 * recomputes beginDate and endDate together. A picker choice overwrites only one of the two dates.
 * The confirm button hands both dates to the callback as text and closes the dialog.
 */
package com.pritalio.qxzst.erp.ui.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.util.DatePickerDialogUtils;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.MobileUtil;
import com.pritalio.qxzst.erp.util.UIUtils;

public class BussinessSummaryTimeSelectDialog extends NormalDialog{

    @BindView(R.id.btn_today)
    Button mBtnToday;
    @BindView(R.id.btn_yesterday)
    Button mBtnYesterday;
    @BindView(R.id.btn_week)
    Button mBtnWeek;
    @BindView(R.id.btn_month)
    Button mBtnMonth;
    @BindView(R.id.btn_last_month)
    Button mBtnLastMonth;
    @BindView(R.id.btn_year)
    Button mBtnYear;
    @BindView(R.id.txt_beginDate)
    TextView mTxtBeginDate;
    @BindView(R.id.lyt_beginDate)
    RelativeLayout mLytBeginDate;
    @BindView(R.id.txt_endDate)
    TextView mTxtEndDate;
    @BindView(R.id.lyt_endDate)
    RelativeLayout mLytEndDate;
    @BindView(R.id.btn_common)
    Button mBtnCommon;

    /**
     * Preset buttons indexed 0 to 5 in the order today, yesterday, week, month, last month, year;
     * setViewSelected relies on this order to decide which range to compute. Filled only by
     * initViews, so it holds nulls until init has run.
     */
    private Button[] views = new Button[6];
    /**
     * Pattern for every preset date; the callback receives dates as text in this form rather than
     * as Date objects.
     */
    private String format = "yyyy年MM月dd日";
    /**
     * Current range as display text; presets overwrite both ends, each picker overwrites one, and
     * confirm sends them unchanged.
     */
    private String beginDate;
    private String endDate;


    public BussinessSummaryTimeSelectDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_business_summary_time_select);
        // Binding must come before init, which reads the bound buttons and text views.
        ButterKnife.bind(this);
        // Width is 90% of the screen width cast down to pixels, e.g. 1080 becomes 972; height
        // wraps the content.
        setLayout((int) (MobileUtil.getScreenWidth() * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        init();
    }

    private void init() {
        mBtnCommon.setText("查询");
        // Today starts highlighted to match the default range set below.
        mBtnToday.setSelected(true);
        initViews();
        beginDate = DateUtil.getDateTime(DateUtil.getCurrentDateTime(), format);
        endDate = DateUtil.getDateTime(DateUtil.getCurrentDateTime(), format);
        mTxtBeginDate.setText(beginDate);
        mTxtEndDate.setText(endDate);
    }

    private void initViews() {
        views[0] = mBtnToday;
        views[1] = mBtnYesterday;
        views[2] = mBtnWeek;
        views[3] = mBtnMonth;
        views[4] = mBtnLastMonth;
        views[5] = mBtnYear;
    }

    /**
     * Highlights the button at curPos, clears every other one, and recomputes the range for that
     * preset before showing it in both text views. An index outside 0 to 5 matches no button, so
     * all are deselected and the dates stay as they were.
     */
    private void setViewSelected(int curPos) {
        for (int i = 0; i < views.length; i++) {
            if (curPos == i) {
                views[i].setSelected(true);
                if (i == 0) {
                    beginDate = DateUtil.getDateTime(DateUtil.getCurrentDateTime(), format);
                    endDate = DateUtil.getDateTime(DateUtil.getCurrentDateTime(), format);
                } else if (i == 1) {
                    // Yesterday is found by formatting today and asking DateUtil for the day
                    // before in the same pattern, so both ends are that single day.
                    String today = DateUtil.getDateTime(DateUtil.getCurrentDateTime(), format);
                    beginDate = DateUtil.getSpecifiedDayBefore(today, format);
                    endDate = DateUtil.getSpecifiedDayBefore(today, format);
                } else if (i == 2) {
                    // Week, month, last month and year each take their begin and end boundaries
                    // from DateUtil and format them with the same pattern.
                    beginDate = DateUtil.getDateTime(DateUtil.getBeginDayOfWeek(), format);
                    endDate = DateUtil.getDateTime(DateUtil.getEndDayOfWeek(), format);
                } else if (i == 3) {
                    beginDate = DateUtil.getDateTime(DateUtil.getBeginDayOfMonth(), format);
                    endDate = DateUtil.getDateTime(DateUtil.getEndDayOfMonth(), format);
                } else if (i == 4) {
                    beginDate = DateUtil.getDateTime(DateUtil.getLastBeginDayOfMonth(),format);
                    endDate = DateUtil.getDateTime(DateUtil.getLastEndDayOfMonth(),format);
                } else if (i == 5) {
                    beginDate = DateUtil.getDateTime(DateUtil.getBeginDayOfYear(), format);
                    endDate = DateUtil.getDateTime(DateUtil.getEndDayOfYear(), format);
                }
                // The text views are refreshed only on the pass that handles the selected index.
                mTxtBeginDate.setText(beginDate);
                mTxtEndDate.setText(endDate);
            } else {
                views[i].setSelected(false);
            }
        }
    }

    @OnClick({R.id.btn_today, R.id.btn_yesterday, R.id.btn_week, R.id.btn_month, R.id.btn_last_month, R.id.btn_year, R.id.lyt_beginDate, R.id.lyt_endDate, R.id.btn_common})
    public void onViewClicked(View view) {
        // Each preset id maps to the index of its button in the views array, not to the order of
        // these cases.
        switch (view.getId()) {
            case R.id.btn_common:
                // Without a callback, confirm does nothing and the dialog stays open.
                if (callBack != null) {
                    // Sent as a two-element array with the begin date first.
                    String[] timeStrs = {beginDate, endDate};
                    callBack.callBack(timeStrs);
                    dismiss();
                }
                break;
            case R.id.btn_last_month:
                setViewSelected(4);
                break;
            case R.id.btn_month:
                setViewSelected(3);
                break;
            case R.id.btn_today:
                setViewSelected(0);
                break;
            case R.id.btn_week:
                setViewSelected(2);
                break;
            case R.id.btn_year:
                setViewSelected(5);
                break;
            case R.id.btn_yesterday:
                setViewSelected(1);
                break;
            case R.id.lyt_beginDate:
                showBeginDateDialog();
                break;
            case R.id.lyt_endDate:
                showEndDateDialog();
                break;
        }
    }

    /**
     * 起始日期
     */
    private void showBeginDateDialog() {
        // The picker always opens on today, whatever date is already chosen; the activity comes
        // from UIUtils rather than from the dialog's own context.
        DatePickerDialogUtils.showDatePickerDialog(UIUtils.getActivity(), CalendarDay.today(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based, so month 0 is written as 1月; month and day are
                // not zero-padded here, unlike the MM and dd of format.
                beginDate = year + "年" + (month + 1) + "月" + dayOfMonth + "日";
                mTxtBeginDate.setText(beginDate);
            }
        });
    }

    /**
     * 截止日期
     */
    private void showEndDateDialog() {
        DatePickerDialogUtils.showDatePickerDialog(UIUtils.getActivity(), CalendarDay.today(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Only endDate and its text change; the preset button highlight stays as it was.
                endDate = year + "年" + (month + 1) + "月" + dayOfMonth + "日";
                mTxtEndDate.setText(endDate);
            }
        });
    }
}
