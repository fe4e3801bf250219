/*
 * Describes one guide bubble for the guideview library: the guide_delivery_list layout, placed
 * below the target (ANCHOR_BOTTOM), with fit position 32 and no offset.
 */
package com.pritalio.qxzst.erp.ui.guideview;

import android.view.LayoutInflater;
import android.view.View;

import com.blog.www.guideview.Component;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.util.UIUtils;

/**
 * @作用描述: 送修列表指引
 */
public class DeliveryListComponent implements Component {
    public DeliveryListComponent() {
    }

    @Override
    public View getView(LayoutInflater inflater) {
        return UIUtils.inflate(R.layout.guide_delivery_list);
    }

    @Override
    public int getAnchor() {
        return ANCHOR_BOTTOM;
    }

    @Override
    public int getFitPosition() {
        return 32;
    }

    /**
     * Zero offsets on both axes leave the bubble exactly where the anchor and fit position place
     * it.
     */
    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }
}
