/*
 * Describes one guide bubble for the guideview library: the guide_material_confirm layout, placed
 * above the target (ANCHOR_TOP), with fit position 32 and offsets of -100 on x and -10 on y.
 */
package com.pritalio.qxzst.erp.ui.guideview;

import android.view.LayoutInflater;
import android.view.View;

import com.blog.www.guideview.Component;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.util.UIUtils;

public class AddMaterialConfirmComponent implements Component {

    public AddMaterialConfirmComponent() {
    }

    @Override
    public View getView(LayoutInflater inflater) {

        // Built through UIUtils.inflate, so the supplied inflater goes unused.
        return UIUtils.inflate(R.layout.guide_material_confirm);
    }

    @Override
    public int getAnchor() {
        return ANCHOR_TOP;
    }

    @Override
    public int getFitPosition() {
        return 32;
    }

    @Override
    public int getXOffset() {
        return -100;
    }

    @Override
    public int getYOffset() {
        return -10;
    }
}
