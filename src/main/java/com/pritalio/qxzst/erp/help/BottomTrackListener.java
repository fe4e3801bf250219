/*
 * Scroll listener that slides a target view off the bottom edge when the list scrolls forward and
 * back when it scrolls backward. mVisible records the current state, so each animation starts only
 * once per change of direction.
 */
package com.pritalio.qxzst.erp.help;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 列表向上滑（看后面的内容）时把底部视图移出，向下滑时移回.
 */
public class BottomTrackListener extends RecyclerView.OnScrollListener {

    private static final int THRESHOLD = 20;
    private final View mTarget;
    private boolean mVisible = true;

    public BottomTrackListener(View target) {
        this.mTarget = target;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (mTarget == null) {
            return;
        }
        // Only scroll steps of more than 20 pixels count, so small jitters do not toggle the view.
        if (dy > THRESHOLD && mVisible) {
            mVisible = false;
            // Height plus bottom margin, for example 48 + 8 = 56 px, moves the view fully out of
            // sight.
            int offset = mTarget.getHeight();
            ViewGroup.LayoutParams params = mTarget.getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams) {
                offset += ((ViewGroup.MarginLayoutParams) params).bottomMargin;
            }
            mTarget.animate().translationY(offset).setDuration(200).start();
        } else if (dy < -THRESHOLD && !mVisible) {
            mVisible = true;
            mTarget.animate().translationY(0).setDuration(200).start();
        }
    }
}
