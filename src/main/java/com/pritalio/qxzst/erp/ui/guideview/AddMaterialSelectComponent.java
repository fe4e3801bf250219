/*
 * Describes one guide bubble for the guideview library: the guide_material_select layout, anchored
 * left of the target, with fit position 32 and offsets of -15 on x and 30 on y.
 */
package com.pritalio.qxzst.erp.ui.guideview;

import android.view.LayoutInflater;
import android.view.View;

import com.blog.www.guideview.Component;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.util.UIUtils;

public class AddMaterialSelectComponent implements Component {

    public AddMaterialSelectComponent() {
    }


    @Override
    public View getView(LayoutInflater inflater) {

        // Built through UIUtils.inflate, so the supplied inflater goes unused.
        return UIUtils.inflate(R.layout.guide_material_select);
    }

    @Override
    public int getAnchor() {
        return ANCHOR_LEFT;
    }

    @Override
    public int getFitPosition() {
        return 32;
    }

    @Override
    public int getXOffset() {
        return -15;
    }

    @Override
    public int getYOffset() {
        return 30;
    }
}
