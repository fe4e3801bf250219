/*
 * Grid item decoration. Each cell gets a one-pixel inset on its right and bottom, and onDraw fills
 * those insets with a light grey Paint for every visible child.
 */
package com.pritalio.qxzst.erp.help;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格分割线：每格右侧与下方各一条1像素的浅灰线.
 */
public class RecyclerViewGridDivider extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mSize = 1;

    public RecyclerViewGridDivider(Context context) {
        mPaint.setColor(0xFFE5E5E5);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the right and bottom are inset, so the first column and first row have no line on
        // their left or top edge.
        outRect.set(0, 0, mSize, mSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            // The right bar runs one pixel past the child's bottom, so it meets the bottom bar and
            // fills the corner square.
            View child = parent.getChildAt(i);
            // 右侧竖线
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + mSize,
                    child.getBottom() + mSize, mPaint);
            // 下方横线
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(),
                    child.getBottom() + mSize, mPaint);
        }
    }
}
