/*
 * Describes one guide bubble for the guideview library: the guide_preview_home layout, placed
 * below the target (ANCHOR_BOTTOM), with fit position 32, no horizontal shift and -260 on y.
 */
package com.pritalio.qxzst.erp.ui.guideview;

import android.view.LayoutInflater;
import android.view.View;

import com.blog.www.guideview.Component;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.util.UIUtils;

public class PreviewHomeComponent implements Component {
    public PreviewHomeComponent() {
    }

    @Override
    public View getView(LayoutInflater inflater) {
        return UIUtils.inflate(R.layout.guide_preview_home);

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
        return 0;
    }

    @Override
    public int getYOffset() {
        // At -260 the vertical shift dominates placement, since the horizontal offset is 0.
        return -260;
    }
}
