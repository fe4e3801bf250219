/*
 * Lets the user pick a day from a swipeable month calendar, with year and month wheels to jump
 * between months, and sends the day as a "yyyy-MM-dd" string in a Message. onNewCreateView binds
 * the views, sets up the 1900–2100 year wheel, the 1–12 month wheel and the calendar ViewPager.
 * CalendarView reports taps through clickDate and month changes through changeDate, which keep
 * mClickDate current. The wheels also write into mClickDate and pass it to the page listener. The
 * right header button formats mClickDate, sends it with msgWhat to the handler and dismisses.
 */
package com.pritalio.qxzst.erp.ui.dialog.common;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.ui.dialog.ScreenHeadDialog;
import com.pritalio.qxzst.erp.ui.view.calendar.CalendarView;
import com.pritalio.qxzst.erp.ui.view.calendar.CalendarViewBuilder;
import com.pritalio.qxzst.erp.ui.view.calendar.CalendarViewPagerLisenter;
import com.pritalio.qxzst.erp.ui.view.calendar.CustomDate;
import com.pritalio.qxzst.erp.ui.view.calendar.CustomViewPagerAdapter;
import com.pritalio.qxzst.erp.ui.view.wheel.OnWheelChangedListener;
import com.pritalio.qxzst.erp.ui.view.wheel.WheelView;
import com.pritalio.qxzst.erp.ui.view.wheel.adapter.NumericWheelAdapter;
import com.pritalio.qxzst.erp.util.MobileUtil;
import com.pritalio.qxzst.erp.util.ViewShowHideAnimUtil;

import java.util.Calendar;
import java.util.Date;

public class T3CalendarSelectDialog extends ScreenHeadDialog implements View.OnClickListener, CalendarView.CallBack {
    @BindView(R.id.dialogTitle)
    TextView dialogTitle;
    @BindView(R.id.dateTitle)
    TextView dateTitle;
    @BindView(R.id.yearValue)
    WheelView yearValue;
    @BindView(R.id.monthValue)
    WheelView monthValue;
    @BindView(R.id.dateSelectLayout)
    LinearLayout dateSelectLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private CalendarViewBuilder builder = new CalendarViewBuilder();

    /**
     * Must be set before the view is created, because setViewPager reads it to choose the month
     * the calendar first shows.
     */
    private Date defaultDate;

    public void setDefaultDate(Date defaultDate) {
        this.defaultDate = defaultDate;
    }

    /**
     * Used as Message.what of the result; 0 unless the constructor taking msgWhat is used.
     */
    private int msgWhat;

    private String title;
    private Handler handler;

    @Override
    public void setHandler(Handler handler) {
        this.handler = handler;

    }

    LayoutInflater inflater;
    private CalendarView[] views;

    public T3CalendarSelectDialog(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public T3CalendarSelectDialog(Context context, String titleText, Handler handler) {
        this(context);
        this.title = titleText;
        this.handler = handler;
    }

    /**
     * This constructor stores no handler, so setHandler must be called before the right button or
     * no message is sent.
     */
    public T3CalendarSelectDialog(Context context, String title, int msgWhat) {
        this(context);
        this.title = title;
        this.msgWhat = msgWhat;
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.common_calendar_date_dialog, null);
        ButterKnife.bind(this, view);

        if (title != null) {
            // With a null title the header keeps its own text.
            middleTitle.setText(title);
        }

        // 设置年
        NumericWheelAdapter yearAdapter = new NumericWheelAdapter(getContext(), 1900, 2100);
        yearValue.setViewAdapter(yearAdapter);
        yearValue.setCyclic(true);

        // 设置月
        NumericWheelAdapter monthAdapter = new NumericWheelAdapter(getContext(), 1, 12, "%02d");
        monthValue.setViewAdapter(monthAdapter);
        monthValue.setCyclic(true);

        setViewPager();

        return view;
    }

    private void setViewPager() {

        // Five CalendarView pages are built, with this dialog receiving their CallBack events.
        views = builder.createMassCalendarViews(XDYApplication.getInstance(), 5, this);


        CustomViewPagerAdapter<CalendarView> viewPagerAdapter = new CustomViewPagerAdapter<CalendarView>(views);
        if (defaultDate != null) {
            Calendar defaultCalendar = Calendar.getInstance();

            defaultCalendar.setTime(defaultDate);
            // Calendar.MONTH is zero-based, so +1 gives 1–12: a date in March has MONTH 2 and
            // becomes month 3. mShowDate is a static field, so it is shared by all calendar views.
            CalendarView.mShowDate = new CustomDate(defaultCalendar.get(Calendar.YEAR), defaultCalendar.get(Calendar.MONTH) + 1, defaultCalendar.get(Calendar.DAY_OF_MONTH));
        }

        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setCurrentItem(498);
        pageListener = new CalendarViewPagerLisenter(viewPagerAdapter);
        viewPager.setOnPageChangeListener(pageListener);

        Date d = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        // 设置当前年
        yearValue.setCurrentItem(Calendar.getInstance().get(Calendar.YEAR) - 1900);

        // 设置当前月
        monthValue.setCurrentItem(Calendar.getInstance().get(Calendar.MONTH));

        yearValue.addChangingListener(wheelListener);
        monthValue.addChangingListener(wheelListener);
    }

    CalendarViewPagerLisenter pageListener;
    /**
     * Tracks whether the year/month panel is visible; starts false and flips on each dateTitle
     * tap.
     */
    boolean isShow;

    @OnClick({R.id.dateTitle})
    public void onClickView(View view) {
        int id = view.getId();
        switch (id) {
            // 切换年和月
            case R.id.dateTitle:
                if (isShow) {
                    hideDateSelectLayout();
                    isShow = false;
                } else {
                    showDateSelectLayout();
                    isShow = true;
                }

                break;

        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void clickRight() {
        rightButtonAction();
    }

    protected Object rightButtonAction() {
        // Zero-pads month and day: month 3 and day 7 give "-03-07", while month 11 and day 12 stay
        // "-11-12".
        String date = mClickDate.getYear() + "-";
        if (mClickDate.getMonth() < 10) {
            date += "0" + mClickDate.getMonth();
        } else {
            date += mClickDate.getMonth();
        }
        if (mClickDate.getDay() < 10) {
            date += "-0" + mClickDate.getDay();
        } else {
            date += "-" + mClickDate.getDay();
        }
        // Without a handler the date is only formatted and the dialog just closes.
        if (handler != null) {
            Message message = Message.obtain();
            message.what = msgWhat;
            message.obj = date;
            handler.sendMessage(message);
        }
        this.dismiss();
        // Always returns null.
        return null;
    }

    private void showDateSelectLayout() {
        ViewShowHideAnimUtil.displayCell(dateSelectLayout, 0, null);
    }

    private void hideDateSelectLayout() {
        ViewShowHideAnimUtil.deleteCell(dateSelectLayout, 0, null);
    }

    @Override
    public void show() {
        super.show();
        // Height is two thirds of the width left after both side margins: a width of 1080 px with
        // 30 px margins gives (1080 − 60) × 6 / 9 = 680.
        viewPager.getLayoutParams().height = (int) (MobileUtil.getScreenWidth() - XDYApplication.getInstance().getResources().getDimension(R.dimen.dialog_date_lr_margin) * 2) * 6 / 9;
        viewPager.invalidate();
    }

    /**
     * Holds the selected day; clickDate replaces it, while the wheels and changeDate edit it in
     * place.
     */
    private CustomDate mClickDate = new CustomDate();

    @Override
    public void clickDate(CustomDate date) {
        // Keeps the CalendarView's own object, so later wheel edits change that same object.
        mClickDate = date;
    }

    @Override
    public void onMesureCellHeight(int cellSpace) {

    }

    @Override
    public void changeDate(CustomDate date) {

        setShowDateViewText(date.year, date.month);
    }

    /**
     * Changes only year and month. The chosen day is kept, capped at the month's last day.
     */
    public void setShowDateViewText(int year, int month) {
        mClickDate.year = year;
        mClickDate.month = month;
        mClickDate.day = Math.min(mClickDate.day, mClickDate.getMonthDays());
        // Shows year and month without padding, followed by the 年 and 月 characters.
        dateTitle.setText(year + "年" + month + "月");
    }

    // 年月滚动监听器
    OnWheelChangedListener wheelListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {


            // Converts the wheel index to a value with the offsets set in onNewCreateView: year
            // index + 1900, month index + 1.
            if (wheel.getId() == R.id.yearValue) {
                mClickDate.setYear(newValue + 1900);
            } else if (wheel.getId() == R.id.monthValue) {
                mClickDate.setMonth(newValue + 1);
            }
            // Pushes the edited date to the pager listener so the shown calendar page follows the
            // wheels.
            pageListener.updateDate(mClickDate);

        }
    };
}
