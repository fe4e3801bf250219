/*
 * ListView that always allows overscroll. It replaces the vertical limit the framework passes in
 * with a fixed 60 dp, so the list can be pulled that far past either end before springing back.
 * All three constructors run init, which converts the limit to pixels once.
 */
package com.pritalio.qxzst.erp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 可回弹的列表：滑到两端时允许越界滑动一段距离后弹回
 */
public class BounceListView extends ListView {
    /**
     * Limit in dp; at density 3.0 it becomes 180 px.
     */
    private static final int MAX_OVERSCROLL_DP = 60;
    private int mMaxOverScrollY;

    public BounceListView(Context context) {
        super(context);
        init(context);
    }

    public BounceListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BounceListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mMaxOverScrollY = (int) (context.getResources().getDisplayMetrics().density * MAX_OVERSCROLL_DP);
        setOverScrollMode(OVER_SCROLL_ALWAYS);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                   int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // Only the vertical limit is swapped; maxOverScrollX passes through unchanged.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, mMaxOverScrollY, isTouchEvent);
    }
}
