/*
 * Shows a date-and-time picker in a ScreenHeadDialog, with a paged month calendar, year and month
 * wheels that move the calendar, and hour and minute wheels. onNewCreateView binds the layout and
 * configures the wheels. setViewPager then seeds the wheels and the static CalendarView.mShowDate
 * from defaultDate, or from the current time, and builds the pager. Calendar callbacks and wheel
 * changes all write into mClickDate. rightButtonAction formats mClickDate as "yyyy-MM-dd HH:mm",
 * posts it to the caller's Handler and dismisses the dialog.
 */
package com.pritalio.qxzst.erp.ui.dialog.common;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ViewShowHideAnimUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * Implements CalendarView.CallBack so the calendar pages report day taps (clickDate) and month
 * changes (changeDate) back to this dialog.
 */
public class CalendarDialog extends ScreenHeadDialog implements View.OnClickListener, CalendarView.CallBack {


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
    /**
     * Created in setViewPager around the same adapter the pager uses; wheelListener calls
     * updateDate on it to move the calendar to the month picked on the wheels.
     */
    CalendarViewPagerLisenter pageListener;

    @BindView(R.id.hour)
    WheelView hours;
    @BindView(R.id.mins)
    WheelView mins;

    @BindView(R.id.rightButton)
    Button rightButton;


    /**
     * The five CalendarView pages built in setViewPager and handed to the pager adapter.
     */
    private CalendarView[] views;

    @Override
    public void onClick(View v) {

    }

    /**
     * Tracks whether dateSelectLayout is expanded. It starts false, so the first tap on the title
     * shows the year and month wheels.
     */
    boolean isShow;
    private String titleText;
    /**
     * Receives the formatted result. It stays null with the single-argument constructor, and then
     * confirming only dismisses the dialog.
     */
    private Handler handler;

    LayoutInflater inflater = null;
    private Date defaultDate;

    /**
     * Keeps an inflater from the context. Title, handler and default date stay null unless another
     * constructor or setDefaultDate supplies them.
     */
    public CalendarDialog(Context context) {
        inflater = LayoutInflater.from(context);

    }

    /**
     * defaultDate is only read in setViewPager. A call after the view is created does not move the
     * wheels or the calendar.
     */
    public void setDefaultDate(Date defaultDate) {
        this.defaultDate = defaultDate;

    }

    public CalendarDialog(Context context, String title, Handler handler) {
        this(context);
        titleText = title;
        this.handler = handler;
    }

    public CalendarDialog(Context context, String title, Handler handler, Date defaultDate) {
        this(context);
        titleText = title;
        this.handler = handler;
        this.defaultDate = defaultDate;
    }

    /**
     * Hours (0-23) and minutes (0-59) start at the current clock time. Years (1900-2100) and
     * months (1-12) get their positions later, in setViewPager. Every wheel is cyclic, so
     * scrolling past 23 wraps to 0 and past 2100 wraps to 1900.
     */
    @Override
    protected View onNewCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.common_calendar_dialog, null);
        ButterKnife.bind(this, view);
        rightButton.setTextColor(ResourceUtils.getColor(R.color.theme1));
        // The header title is only overridden when a title was passed in.
        if (titleText != null)
            middleTitle.setText(titleText);
        NumericWheelAdapter adapter1 = new NumericWheelAdapter(XDYApplication.getInstance(), 0, 23);// 创建一个NumericWheelAdapter对象
        adapter1.setTextSize(18);
        hours.setViewAdapter(adapter1);// 设置WheelView适配器
        hours.setCyclic(true);//可循环滚动
        int h = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        hours.setCurrentItem(h);

        // "%02d" pads single digits, so minute 5 shows as 05.
        NumericWheelAdapter adapter2 = new NumericWheelAdapter(XDYApplication.getInstance(), 0, 59, "%02d");// 创建一个NumericWheelAdapter对象
        adapter2.setTextSize(18);
        mins.setViewAdapter(adapter2);// 设置WheelView适配器
        mins.setCyclic(true);//可循环滚动
        int m = Calendar.getInstance().get(Calendar.MINUTE);
        mins.setCurrentItem(m);

        // Wheel position p shows year 1900 + p. setViewPager and wheelListener both rely on this
        // offset.
        NumericWheelAdapter adapter3 = new NumericWheelAdapter(getContext(), 1900, 2100);
        yearValue.setViewAdapter(adapter3);
        yearValue.setCyclic(true);

        // Month wheel positions are zero-based (position 0 shows 01), the same as Calendar.MONTH.
        NumericWheelAdapter adapter4 = new NumericWheelAdapter(getContext(), 1, 12, "%02d");
        monthValue.setViewAdapter(adapter4);
        monthValue.setCyclic(true);

        // Must run after the wheels have adapters, because setViewPager sets their current items.
        setViewPager();
        return view;
    }

    /**
     * 初始化日历ViewPager
     */

    private void setViewPager() {
        // Seeds the static CalendarView.mShowDate so the pages open on the default month,
        // converting Calendar's zero-based month to 1-12. It also moves the hour and minute wheels
        // away from the current clock time set earlier.
        if (defaultDate != null) {
            Calendar c = Calendar.getInstance();
            c.setTime(defaultDate);
            CalendarView.mShowDate = new CustomDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
            int h = c.get(Calendar.HOUR_OF_DAY);
            hours.setCurrentItem(h);

            int m = c.get(Calendar.MINUTE);
            mins.setCurrentItem(m);

            // Year position is the year minus 1900. Calendar.MONTH is used unchanged because the
            // month wheel is also zero-based.
            yearValue.setCurrentItem(c.get(Calendar.YEAR) - 1900);  //动态设置开始时间
            monthValue.setCurrentItem(c.get(Calendar.MONTH));

        } else {
            // Without a default date, the year and month wheels show the current month, and the
            // hour and minute wheels keep the clock time set in onNewCreateView.
            Date date = new Date();
            Calendar.getInstance().setTime(date);
            yearValue.setCurrentItem(Calendar.getInstance().get(Calendar.YEAR) - 1900);
            monthValue.setCurrentItem(Calendar.getInstance().get(Calendar.MONTH));
        }

        /**
         * 初始化calendarViews并设置监听器
         */
        views = builder.createMassCalendarViews(XDYApplication.getInstance(), 5, this);
        CustomViewPagerAdapter<CalendarView> adapter = new CustomViewPagerAdapter<CalendarView>(views);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(498);
        // The listener gets the same adapter the pager uses; wheelListener later drives it through
        // updateDate.
        pageListener = new CalendarViewPagerLisenter(adapter);
        viewPager.setOnPageChangeListener(pageListener);

        // The wheel listeners are added last, so the setCurrentItem calls above do not trigger
        // them.
        yearValue.addChangingListener(wheelListener);
        monthValue.addChangingListener(wheelListener);
    }

    /**
     * Maps a wheel position back to a calendar value (year = position + 1900, month = position +
     * 1) and writes it into mClickDate, leaving the day unchanged. It then asks pageListener to
     * show that month. For example, moving the month wheel to position 2 sets month 3.
     */
    OnWheelChangedListener wheelListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            if (wheel.getId() == R.id.yearValue) {
                mClickDate.setYear(newValue + 1900);
            } else if (wheel.getId() == R.id.monthValue) {
                mClickDate.setMonth(newValue + 1);
            }
            pageListener.updateDate(mClickDate); //动态更改日历月份

        }
    };

    /**
     * Toggles the wheel panel with the show and hide animations, and flips isShow after each call
     * so the next tap reverses it.
     */
    @OnClick({R.id.dateTitle})
    public void onClickView(View view) {
        switch (view.getId()) {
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

    /**
     * Confirming from the header goes through rightButtonAction, which sends the result and
     * dismisses.
     */
    @Override
    protected void clickRight() {
        rightButtonAction();
    }


    private void showDateSelectLayout() {
        ViewShowHideAnimUtil.displayCell(dateSelectLayout, 0, null);

    }

    private void hideDateSelectLayout() {
        ViewShowHideAnimUtil.deleteCell(dateSelectLayout, 0, null);
    }


    /**
     * Field initializers run before any constructor body, so the builder exists by the time
     * setViewPager uses it.
     */
    private CalendarViewBuilder builder = new CalendarViewBuilder();
    /**
     * The selected date, shared by the calendar callbacks, the wheels and the result. It starts as
     * an empty CustomDate and is replaced whole when a day is tapped.
     */
    private CustomDate mClickDate = new CustomDate();

    /**
     * Stores the calendar's own object rather than copying its fields, so later wheel changes and
     * setShowDateViewText modify that same CustomDate.
     */
    @Override
    public void clickDate(CustomDate date) {
        mClickDate = date;
    }

    @Override
    public void onMesureCellHeight(int cellSpace) {

    }

    /**
     * Runs when the calendar shows another month; it updates mClickDate's year and month and the
     * title text.
     */
    @Override
    public void changeDate(CustomDate date) {
        setShowDateViewText(date.year, date.month);
    }

    /**
     * Pads hour, minute, month and day with a leading zero by hand. Hour 7 and minute 5 give
     * "07:05", and month 3 with day 9 give "-03-09" after the year. The result goes out as a
     * Message whose what is R.id.hopeTakeTime and whose obj is the combined string. The method
     * always returns null.
     */
    private Object rightButtonAction() {
        int itemHour = hours.getCurrentItem();
        int itemMin = mins.getCurrentItem();
        String hourstring, minstring;
        if (itemHour < 10)
            hourstring = "0" + itemHour;
        else
            hourstring = String.valueOf(itemHour);
        if (itemMin < 10)
            minstring = "0" + itemMin;
        else
            minstring = String.valueOf(itemMin);
        String dayString = hourstring + ":" + minstring;

        String dateString = mClickDate.getYear() + "-" + (mClickDate.getMonth() < 10 ? ("0" + mClickDate.getMonth()) : mClickDate.getMonth()) + "-"
                + (mClickDate.getDay() < 10 ? ("0" + mClickDate.getDay()) : mClickDate.getDay());
        // With no handler the selection is dropped and the dialog just closes.
        if (handler != null) {
            // Message.obtain takes a message from the shared pool instead of allocating one.
            Message message = Message.obtain();
            message.what = R.id.hopeTakeTime;
            message.obj = dateString + " " + dayString;
            handler.sendMessage(message);
        }

        dismiss();
        return null;
    }


    /**
     * Sizes the pager after super.show(). Its height is six ninths of the screen width minus the
     * dialog's left and right margins. For example, a 1080 px width with 40 px margins gives (1080
     * - 80) * 6 / 9 = 666.
     */
    @Override
    public void show() {
        super.show();
        viewPager.getLayoutParams().height = (int) (MobileUtil.getScreenWidth() - XDYApplication.getInstance().getResources().getDimension(R.dimen.dialog_date_lr_margin) * 2) * 6 / 9;
        viewPager.invalidate();

        Log.e("dialog", "show ," + viewPager.getLayoutParams().height);
    }


    /**
     * 设置显示时间
     *
     * @param year
     * @param month
     */
    public void setShowDateViewText(int year, int month) {
        mClickDate.year = year;
        mClickDate.month = month;
        // Clamps the day to the new month's length, so a day 31 carried into a 30-day month
        // becomes 30 and the formatted result stays a real date.
        mClickDate.day = Math.min(mClickDate.day, mClickDate.getMonthDays());
        dateTitle.setText(year + "年" + month + "月");
    }
}
