/*
 * Item decoration for linear lists. getItemOffsets reserves a strip of mDividerHeight pixels after
 * each item, below it for HORIZONTAL and to its right for VERTICAL, and onDraw paints the drawable
 * into that strip for each visible child. Both public constructors funnel into the private one,
 * which rejects any other orientation.
 */
package com.pritalio.qxzst.erp.help;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线：HORIZONTAL 为每项下方的横线，VERTICAL 为每项右侧的竖线.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    private final int mDividerHeight;
    private final Drawable mDivider;

    /**
     * 1像素的浅灰色分割线.
     */
    public RecyclerViewDivider(Context context, int orientation) {
        // The default is a 1-pixel line in opaque light grey.
        this(context, orientation, 1, new ColorDrawable(0xFFE5E5E5));
    }

    /**
     * @param dividerHeight 线宽（像素）
     * @param resId         颜色或图片资源
     */
    public RecyclerViewDivider(Context context, int orientation, int dividerHeight, int resId) {
        // ContextCompat.getDrawable throws when resId is not found, so an invalid resource fails
        // at construction.
        this(context, orientation, dividerHeight, ContextCompat.getDrawable(context, resId));
    }

    private RecyclerViewDivider(Context context, int orientation, int dividerHeight, Drawable divider) {
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("orientation must be HORIZONTAL or VERTICAL");
        }
        this.mOrientation = orientation;
        this.mDividerHeight = dividerHeight;
        this.mDivider = divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            // Only a bottom inset is set, so every item, the last one included, gets the strip.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A null drawable still reserves space in getItemOffsets but draws nothing, which leaves a
        // blank gap.
        if (mDivider == null) {
            return;
        }
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                // The line starts below the child's bottom margin and spans the padded width; for
                // example, bottom 100, margin 4 and height 1 give top 104 and bottom 105.
                int top = child.getBottom() + params.bottomMargin;
                mDivider.setBounds(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), top + mDividerHeight);
            } else {
                // Mirror of the horizontal case: the line starts past the right margin and spans
                // the padded height.
                int left = child.getRight() + params.rightMargin;
                mDivider.setBounds(left, parent.getPaddingTop(), left + mDividerHeight,
                        parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }
}
