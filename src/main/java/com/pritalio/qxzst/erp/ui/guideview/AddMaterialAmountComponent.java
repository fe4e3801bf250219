/*
 * Describes one guide bubble for the guideview library: the guide_material_amount layout, anchored
 * left of the highlighted target, with fit position 16 and offsets of -10 on x and 20 on y.
 */
package com.pritalio.qxzst.erp.ui.guideview;

import android.view.LayoutInflater;
import android.view.View;

import com.blog.www.guideview.Component;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.util.UIUtils;

/**
 * @作用描述: 添加材料界面引导提示框
 */
public class AddMaterialAmountComponent implements Component {
    public AddMaterialAmountComponent() {
    }

    @Override
    public View getView(LayoutInflater inflater) {

        // The inflater argument is unused; UIUtils.inflate builds the view.
        return UIUtils.inflate(R.layout.guide_material_amount);
    }

    @Override
    public int getAnchor() {
        return ANCHOR_LEFT;
    }

    @Override
    public int getFitPosition() {
        return 16;
    }

    @Override
    public int getXOffset() {
        return -10;
    }

    @Override
    public int getYOffset() {
        return 20;
    }
}
