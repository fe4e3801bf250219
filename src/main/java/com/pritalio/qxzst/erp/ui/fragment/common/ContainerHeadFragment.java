/*
 * Abstract header fragment whose root view is a shared header container layout, on which
 * CommonHeadFragment's own view setup then runs. It gives subclasses a blue header theme and a
 * helper that shows an image in a header ImageView.
 */
package com.pritalio.qxzst.erp.ui.fragment.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;

public abstract class ContainerHeadFragment extends CommonHeadFragment {


    /**
     * rootView is assigned before super.onCreateView runs, and super's return value is discarded,
     * so this layout's root is what gets returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 读取共通头
        rootView = (ViewGroup) inflater.inflate(R.layout.common_head_container, null,
                true);
        super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    /**
     * Dereferences the inherited header views, so call it only after they have been assigned.
     */
    protected void initBuleTheme() {
        headView.setBackgroundColor(ResourceUtils.getColor(R.color.t3_blue));
        leftText2.setTextColor(ResourceUtils.getColor(R.color.t3_white));
        rightText1.setTextColor(ResourceUtils.getColor(R.color.t3_white));
        middleTitle.setTextColor(ResourceUtils.getColor(R.color.t3_white));
        middleTitleBottom.setTextColor(ResourceUtils.getColor(R.color.t3_white));
        splitLine.setVisibility(View.GONE);
    }

    protected void initLeftText(int img, String text, ImageView textView) {
        ViewUtil.showImg(textView, img);
    }
}
