/*
 * Header counterpart of the bottom tracker. A forward scroll step of more than 20 pixels slides
 * the target up by its own height, a backward one slides it back, and mVisible keeps the
 * animations from repeating.
 */
package com.pritalio.qxzst.erp.help;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表向上滑（看后面的内容）时把顶部视图移出，向下滑时移回.
 */
public class TopTrackListener extends RecyclerView.OnScrollListener {

    private static final int THRESHOLD = 20;
    private final View mTarget;
    private boolean mVisible = true;

    public TopTrackListener(View target) {
        this.mTarget = target;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (mTarget == null) {
            return;
        }
        if (dy > THRESHOLD && mVisible) {
            mVisible = false;
            // A negative offset moves the view upward; for example, a 56 px header goes to -56.
            mTarget.animate().translationY(-mTarget.getHeight()).setDuration(200).start();
        } else if (dy < -THRESHOLD && !mVisible) {
            mVisible = true;
            mTarget.animate().translationY(0).setDuration(200).start();
        }
    }
}
