/*
 * Builds its guide bubble in code rather than from a layout. The view is a full-width,
 * content-height vertical LinearLayout stacking two image views. The guideview library places it
 * below the target (ANCHOR_BOTTOM) with fit position 32 and offsets of 0 on x and -30 on y.
 */
package com.pritalio.qxzst.erp.ui.guideview;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blog.www.guideview.Component;
import com.pritalio.qxzst.erp.R;

public class PreviewLongClickComponent implements Component {
    public PreviewLongClickComponent() {
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // Every view here is created with the inflater's context, so they take that context's
        // theme and resources.
        LinearLayout root = new LinearLayout(inflater.getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(params);
        // This ImageView, held in textView, shows t4_icon_dianji and becomes the upper picture.
        ImageView textView = new ImageView(inflater.getContext());
        textView.setImageResource(R.drawable.t4_icon_dianji);
        ImageView imageView = new ImageView(inflater.getContext());
        imageView.setImageResource(R.drawable.t4_button_ikown);
        root.removeAllViews();
        // Add order sets stacking in the vertical layout: the first child added sits above the
        // second.
        root.addView(textView);
        root.addView(imageView);
        return root;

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
        return -30;
    }
}
