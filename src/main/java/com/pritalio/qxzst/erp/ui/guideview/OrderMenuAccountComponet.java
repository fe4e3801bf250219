/*
 * Describes one guide bubble for the guideview library: the guide_order_menu_account layout,
 * placed below the target (ANCHOR_BOTTOM), with fit position 32 and offsets of -30 on x and -40 on
 * y.
 */
package com.pritalio.qxzst.erp.ui.guideview;

import android.view.LayoutInflater;
import android.view.View;

import com.blog.www.guideview.Component;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.util.UIUtils;

/**
 * @作用描述: 工单详情 结算按钮介绍
 */

public class OrderMenuAccountComponet implements Component {
    public OrderMenuAccountComponet() {
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // Built through UIUtils.inflate, so the supplied inflater goes unused.
        return UIUtils.inflate(R.layout.guide_order_menu_account);
    }

    @Override
    public int getAnchor() {
        return ANCHOR_BOTTOM;
    }

    @Override
    public int getFitPosition() {
        return 32;
    }

    @Override
    public int getXOffset() {
        return -30;
    }

    @Override
    public int getYOffset() {
        return -40;
    }
}
