/*
 * Describes one guide bubble for the guideview library: the guide_preview_check_detail_break
 * layout, placed above the target (ANCHOR_TOP), with fit position 16 and offsets of -110 on x and
 * 25 on y.
 */
package com.pritalio.qxzst.erp.ui.guideview;

import android.view.LayoutInflater;
import android.view.View;

import com.blog.www.guideview.Component;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.util.UIUtils;

public class PreviewCheckDetailBreakComponent implements Component {
    public PreviewCheckDetailBreakComponent() {
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // Built through UIUtils.inflate, so the supplied inflater goes unused.
        return UIUtils.inflate(R.layout.guide_preview_check_detail_break);

    }

    @Override
    public int getAnchor() {
        return ANCHOR_TOP;
    }

    @Override
    public int getFitPosition() {
        return 16;
    }

    @Override
    public int getXOffset() {
        return -110;
    }

    @Override
    public int getYOffset() {
        return 25;
    }
}
