/*
 * Describes one guide bubble for the guideview library: the guide_test_report_share layout, placed
 * below the target (ANCHOR_BOTTOM), with fit position 48 and offsets of -50 on x and -20 on y.
 */
package com.pritalio.qxzst.erp.ui.guideview;

import android.view.LayoutInflater;
import android.view.View;

import com.blog.www.guideview.Component;
import com.pritalio.qxzst.erp.R;

/**
 * @作用描述: 检测报告列表指引
 */
public class TestReportComponent implements Component {
    public TestReportComponent() {
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // Inflating with a null parent means the layout root's own layout_ attributes are not
        // applied here.
        return inflater.inflate(R.layout.guide_test_report_share, null);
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
        return -50;
    }

    @Override
    public int getYOffset() {
        return -20;
    }
}
