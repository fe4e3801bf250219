/*
 * Vertical index bar of 27 entries, A to Z then "#". onDraw splits the height into equal rows and
 * colours the selected one. onTouchEvent maps the finger's y to a row while pressing or moving,
 * reports only changes of row, and clears the highlight on release or cancel.
 */
package com.pritalio.qxzst.erp.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 字母索引条：A..Z和#竖排，按下或滑过某个字母时回调onSelectIndexItem，选中的字母高亮
 */
public class WaveSideBar extends View {

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    private static final String[] INDEX_ITEMS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnSelectIndexItemListener listener;
    /**
     * -1 means nothing is highlighted; it is reset on each release, so the same letter is reported
     * again on the next press.
     */
    private int selected = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight() / (float) INDEX_ITEMS.length;
        // Text size is 80 percent of the row height or of the width, whichever is smaller, so
        // letters fit both ways.
        paint.setTextSize(Math.min(h * 0.8f, getWidth() * 0.8f));
        for (int i = 0; i < INDEX_ITEMS.length; i++) {
            paint.setColor(i == selected ? Color.parseColor("#3F8CFF") : Color.GRAY);
            canvas.drawText(INDEX_ITEMS[i], getWidth() / 2f, h * i + h / 2f - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Row is y / height * 27, e.g. y 150 on a 540 px bar gives 7.5, so row 7, "H".
            int index = (int) (event.getY() / getHeight() * INDEX_ITEMS.length);
            // Clamped because moves can report a y above or below the view.
            index = Math.max(0, Math.min(INDEX_ITEMS.length - 1, index));
            // Further moves inside one row neither redraw nor call the listener again.
            if (index != selected) {
                selected = index;
                invalidate();
                if (listener != null) listener.onSelectIndexItem(INDEX_ITEMS[index]);
            }
            // Returning true keeps the later move and release events coming to this view.
            return true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            selected = -1;
            invalidate();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
