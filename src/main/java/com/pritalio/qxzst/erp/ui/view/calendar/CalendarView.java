/*
 * Draws a month grid from the static mShowDate. dayAt turns a cell into a day number using the
 * weekday of the month's first day, and onDraw writes each day and circles the selected one. A tap
 * sets mShowDate.day and reports clickDate. onSlideLeft and onSlideRight move a month back or on
 * while keeping the day where the new month allows it, and refresh redraws and reports changeDate.
 */
package com.pritalio.qxzst.erp.ui.view.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;

/**
 * 月历：6行7列（周日起），点击某天回调clickDate，翻月回调changeDate。
 * All pages share the shown month (mShowDate) and the display state.
 */
public class CalendarView extends View {

    public interface CallBack {
        void clickDate(CustomDate date);

        void changeDate(CustomDate date);

        /**
         * Receives the height of one row in px each time the view's size changes.
         */
        void onMesureCellHeight(int cellSpace);
    }

    private static final int ROWS = 6;
    private static final int COLS = 7;

    /**
     * Static, so replacing it in one view changes what every view shows. month is 1-based here,
     * which is why the code subtracts 1 for Calendar.
     */
    public static CustomDate mShowDate = new CustomDate();
    public static CalendarState state = CalendarState.MONTH;

    /**
     * May be null; every call site checks it.
     */
    private final CallBack callBack;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Press position; a tap is resolved from where the finger went down, not where it lifted.
     */
    private float downX, downY;

    public CalendarView(Context context, CallBack callBack) {
        super(context);
        this.callBack = callBack;
        textPaint.setTextAlign(Paint.Align.CENTER);
        selPaint.setColor(Color.parseColor("#3F8CFF"));
    }

    /**
     * Day of the month in a cell, or 0 for cells outside the shown month.
     */
    private int dayAt(int row, int col) {
        Calendar c = Calendar.getInstance();
        c.set(mShowDate.year, mShowDate.month - 1, 1);
        // Number of leading cells the first row skips: 0 when the month starts on Sunday, 6 when
        // it starts on Saturday.
        int offset = c.get(Calendar.DAY_OF_WEEK) - 1;
        // E.g. a month starting on Wednesday has offset 3, so cell (0,3) is day 1 and cell (1,0)
        // is day 5.
        int day = row * COLS + col - offset + 1;
        // Cells before day 1 or past the month's last day give 0, which both callers skip.
        return day >= 1 && day <= c.getActualMaximum(Calendar.DAY_OF_MONTH) ? day : 0;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (callBack != null) callBack.onMesureCellHeight(h / ROWS);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellW = getWidth() / (float) COLS;
        float cellH = getHeight() / (float) ROWS;
        // Text is 40 percent of the smaller cell side, so it fits any cell shape.
        textPaint.setTextSize(Math.min(cellW, cellH) / 2.5f);
        for (int row = 0; row < ROWS; row++) {
            for (int col = 0; col < COLS; col++) {
                int day = dayAt(row, col);
                if (day == 0) continue;
                float cx = col * cellW + cellW / 2;
                float cy = row * cellH + cellH / 2;
                // Only the day number is compared, because every drawn cell belongs to the shown
                // month.
                if (day == mShowDate.day) {
                    canvas.drawCircle(cx, cy, Math.min(cellW, cellH) / 2.4f, selPaint);
                    textPaint.setColor(Color.WHITE);
                } else {
                    // Columns 0 and 6 are Sunday and Saturday, drawn grey.
                    textPaint.setColor(col == 0 || col == 6 ? Color.GRAY : Color.BLACK);
                }
                canvas.drawText(String.valueOf(day), cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Returning true for the press is needed to receive the release.
                return true;
            case MotionEvent.ACTION_UP:
                // Without a size there are no cells to hit, and the cell division below would have
                // a zero width.
                if (getWidth() == 0 || getHeight() == 0) break;
                int col = (int) (downX / (getWidth() / (float) COLS));
                int row = (int) (downY / (getHeight() / (float) ROWS));
                // Clamping keeps a press on the far right or bottom edge inside the grid; cells
                // outside the month return 0 and are ignored.
                int day = dayAt(Math.min(row, ROWS - 1), Math.min(col, COLS - 1));
                if (day > 0) {
                    mShowDate.day = day;
                    invalidate();
                    // Passes the shared mShowDate object itself; later taps change its day in
                    // place, while a month move replaces it.
                    if (callBack != null) callBack.clickDate(mShowDate);
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * The pager moved back one page: previous month.
     */
    public void onSlideLeft() {
        moveMonth(-1);
    }

    /**
     * The pager moved on one page: next month.
     */
    public void onSlideRight() {
        moveMonth(1);
    }

    private void moveMonth(int step) {
        Calendar c = Calendar.getInstance();
        // The day is set to 1 before adding, so moving from the 31st never spills into the
        // following month.
        c.set(mShowDate.year, mShowDate.month - 1, 1);
        c.add(Calendar.MONTH, step);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The day is clamped to the new month's length, e.g. 31 January moved forward becomes 28
        // or 29 February; Calendar's month is converted back to 1-based.
        mShowDate = new CustomDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, Math.min(mShowDate.day, max));
        // Only this view is invalidated; other views show the new month when they next redraw.
        refresh();
    }

    /**
     * Redraws the shown month and tells the holder which month it is.
     */
    public void refresh() {
        invalidate();
        if (callBack != null) callBack.changeDate(mShowDate);
    }
}
