/*
 * Creates count separate CalendarView instances that all share one context and one callback; a
 * count of zero yields an empty array.
 */
package com.pritalio.qxzst.erp.ui.view.calendar;

import android.content.Context;

/**
 * 生成日历ViewPager循环使用的一组CalendarView
 */
public class CalendarViewBuilder {

    public CalendarView[] createMassCalendarViews(Context context, int count, CalendarView.CallBack callBack) {
        CalendarView[] views = new CalendarView[count];
        for (int i = 0; i < count; i++) {
            views[i] = new CalendarView(context, callBack);
        }
        return views;
    }
}
