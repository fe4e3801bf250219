/*
 * RecyclerView subclass that adds only the code and XML constructors, so it behaves as a plain
 * RecyclerView.
 */
package com.pritalio.qxzst.erp.ui.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 放在下拉刷新布局中的RecyclerView
 */
public class SwipeRecyclerView extends RecyclerView {

    public SwipeRecyclerView(Context context) {
        super(context);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
