// Stands in for BaseRecyclerViewAdapterHelper's OnItemSwipeListener: swipe events of a draggable adapter.
package com.chad.library.adapter.base.listener;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;

public interface OnItemSwipeListener {

    void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos);

    /** Called when the swiped row's view is released, after a swipe removed it or it slid back. */
    void clearView(RecyclerView.ViewHolder viewHolder, int pos);

    /** Called before the swiped item is taken out of the data; pos is its index in the data. */
    void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);
}
