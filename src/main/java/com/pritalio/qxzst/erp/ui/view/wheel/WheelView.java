/*
 * Vertical number wheel that draws five rows of adapter text centred on the current item and
 * changes that item by dragging. onTouchEvent adds the finger's movement to dragOffset and turns
 * each full row height into one step through setCurrentItem, while onDraw shifts the rows by what
 * is left over. setCurrentItem does the range checks, the wrapping on cyclic wheels and the
 * listener calls.
 */
package com.pritalio.qxzst.erp.ui.view.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.pritalio.qxzst.erp.ui.view.wheel.adapter.NumericWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：上下拖动切换当前项，显示当前项及上下各两项，可循环
 */
public class WheelView extends View {

    /**
     * Rows drawn at once, the current item plus two above and two below; it also divides the view
     * height into row heights.
     */
    private static final int VISIBLE_ITEMS = 5;

    private NumericWheelAdapter adapter;
    /**
     * Index into the adapter, starting at 0.
     */
    private int currentItem;
    private boolean cyclic;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastY;
    /**
     * Pixels dragged since the last whole-row step; after each move it is smaller than one row
     * height, and release resets it to 0.
     */
    private float dragOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Centre alignment makes the x passed to drawText the middle of the text.
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setViewAdapter(NumericWheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Out-of-range indexes wrap on a cyclic wheel and are ignored otherwise. A change tells the
     * listeners.
     */
    public void setCurrentItem(int index) {
        if (adapter == null || adapter.getItemsCount() == 0) return;
        int count = adapter.getItemsCount();
        if (index < 0 || index >= count) {
            if (!cyclic) return;
            // Wraps into 0..count-1, e.g. index -1 with 10 items gives 9 and index 10 gives 0.
            index = ((index % count) + count) % count;
        }
        // Listeners fire only on a real change; setting the same item again does nothing.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private float itemHeight() {
        // Example: a 500 px tall view gives 100 px per row.
        return getHeight() / (float) VISIBLE_ITEMS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adapter == null || adapter.getItemsCount() == 0) return;
        int count = adapter.getItemsCount();
        float h = itemHeight();
        // The adapter's size is in sp and is converted to pixels for the current display.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, adapter.getTextSize(),
                getResources().getDisplayMetrics()));
        for (int i = -VISIBLE_ITEMS / 2; i <= VISIBLE_ITEMS / 2; i++) {
            int index = currentItem + i;
            // On a non-cyclic wheel, slots before the first or after the last item are left blank.
            if (index < 0 || index >= count) {
                if (!cyclic) continue;
                index = ((index % count) + count) % count;
            }
            float cy = getHeight() / 2f + i * h + dragOffset;
            paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            CharSequence text = adapter.getItemText(index);
            // Subtracting half of descent + ascent moves the baseline so the text is vertically
            // centred on cy.
            canvas.drawText(text.toString(), getWidth() / 2f, cy - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps the parent from taking over the gesture, so vertical drags stay with the
                // wheel.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                float h = itemHeight();
                // Each full item height dragged moves the wheel by one item.
                while (h > 0 && Math.abs(dragOffset) >= h) {
                    // Dragging down (positive offset) steps to the previous item, dragging up to
                    // the next; with h = 100 and offset 250, two steps back leave an offset of 50.
                    int step = dragOffset > 0 ? -1 : 1;
                    dragOffset += step * h;
                    setCurrentItem(currentItem + step);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release the leftover partial drag is dropped, so the rows snap back into
                // place.
                dragOffset = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
