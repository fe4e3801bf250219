/*
 * Describes one guide bubble for the guideview library: the guide_order_menu_add_repair_item
 * layout, placed above the target (ANCHOR_TOP), with fit position 32 and offsets of -20 on x and
 * 25 on y.
 */
package com.pritalio.qxzst.erp.ui.guideview;

import android.view.LayoutInflater;
import android.view.View;

import com.blog.www.guideview.Component;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.util.UIUtils;

/**
 * @作用描述: 添加项目
 */

public class OrderMenuAddProjectComponent implements Component {
    public OrderMenuAddProjectComponent() {
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // Built through UIUtils.inflate, so the supplied inflater goes unused.
        return UIUtils.inflate(R.layout.guide_order_menu_add_repair_item);
    }

    @Override
    public int getAnchor() {
        return ANCHOR_TOP;
    }

    @Override
    public int getFitPosition() {
        return 32;
    }

    @Override
    public int getXOffset() {
        return -20;
    }

    @Override
    public int getYOffset() {
        return 25;
    }
}
