/*
 * Describes one guide bubble for the guideview library: the guide_order_dispatch layout, placed
 * below the target, with fit position 48 and offsets of 20 on x and -20 on y.
 */
package com.pritalio.qxzst.erp.ui.guideview;

import android.view.LayoutInflater;
import android.view.View;

import com.blog.www.guideview.Component;
import com.pritalio.qxzst.erp.R;

/**
 * @作用描述: 工单调度指引
 */
public class OrderDispatchComponent implements Component {
    public OrderDispatchComponent() {
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // Inflating with a null parent means the layout root's own layout_ attributes are not
        // applied at this point.
        return inflater.inflate(R.layout.guide_order_dispatch, null);
    }

    @Override
    public int getAnchor() {
        return ANCHOR_BOTTOM;
    }

    @Override
    public int getFitPosition() {
        return 48;
    }

    @Override
    public int getXOffset() {
        return 20;
    }

    @Override
    public int getYOffset() {
        return -20;
    }
}
