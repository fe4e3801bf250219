/*
 * Describes one guide bubble for the guideview library: the guide_order_menu_preview layout,
 * placed below the target (ANCHOR_BOTTOM), with fit position 32 and offsets of 110 on x and -35 on
 * y.
 */
package com.pritalio.qxzst.erp.ui.guideview;

import android.view.LayoutInflater;
import android.view.View;

import com.blog.www.guideview.Component;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.util.UIUtils;

public class OrderMenuPreviewComponent implements Component {
    public OrderMenuPreviewComponent() {
    }

    @Override
    public View getView(LayoutInflater inflater) {
        return UIUtils.inflate(R.layout.guide_order_menu_preview);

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
        // A positive x of 110 shifts the bubble the opposite way to the negative vertical shift
        // below.
        return 110;
    }

    @Override
    public int getYOffset() {
        return -35;
    }
}
