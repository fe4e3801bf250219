/*
 * Describes one guide bubble for the guideview library: the guide_preview_check_detail layout,
 * placed below the target (ANCHOR_BOTTOM), with fit position 32 and offsets of -50 on x and 10 on
 * y.
 */
package com.pritalio.qxzst.erp.ui.guideview;

import android.view.LayoutInflater;
import android.view.View;

import com.blog.www.guideview.Component;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.util.UIUtils;

/**
 * 作用描述: 预检项目详情指引
 */

public class PreviewCheckDetailComponent implements Component {
    public PreviewCheckDetailComponent() {
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // Built through UIUtils.inflate, so the supplied inflater goes unused.
        return UIUtils.inflate(R.layout.guide_preview_check_detail);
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
        return -50;
    }

    @Override
    public int getYOffset() {
        return 10;
    }
}
