/*
 * Describes one guide bubble for the guideview library: the guide_preview_check_tab layout, placed
 * below the target (ANCHOR_BOTTOM), with fit position 32, a -30 shift on x and none on y.
 */
package com.pritalio.qxzst.erp.ui.guideview;

import android.view.LayoutInflater;
import android.view.View;

import com.blog.www.guideview.Component;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.util.UIUtils;

public class PreviewCheckTabComponent implements Component {
    public PreviewCheckTabComponent() {
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // Built through UIUtils.inflate, so the supplied inflater goes unused.
        return UIUtils.inflate(R.layout.guide_preview_check_tab);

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
        return 0;
    }
}
