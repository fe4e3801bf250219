/*
 * Describes one guide bubble for the guideview library: the guide_preview_check layout, placed
 * below the target (ANCHOR_BOTTOM), with fit position 48 and offsets of -10 on x and -20 on y.
 */
package com.pritalio.qxzst.erp.ui.guideview;

import android.view.LayoutInflater;
import android.view.View;

import com.blog.www.guideview.Component;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.util.UIUtils;

/**
 * @作用描述: 工单预检
 */

public class PreviewCheckComponent implements Component {
    public PreviewCheckComponent() {
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // Built through UIUtils.inflate, so the supplied inflater goes unused.
        return UIUtils.inflate(R.layout.guide_preview_check);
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
        return -10;
    }

    @Override
    public int getYOffset() {
        return -20;
    }
}
