/*
 * Inflates the rec_index_normal_input_bak layout into the header container, binds its annotated
 * views and sets the title bar to a fixed plate-number literal; configCourseRes returns 0.
 */
package com.pritalio.qxzst.ui.fragment.rec;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.ViewUtils;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.ui.fragment.common.ProceduresHeadFragment;

public class OrderCreateFragment extends ProceduresHeadFragment {

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {

        View contentView;

        contentView = inflater.inflate(R.layout.rec_index_normal_input_bak, container);
        ViewUtils.inject(this, contentView);

        middleTitle.setText("京A1235");

        return contentView;
    }

    @Override
    protected int configCourseRes() {
        return 0;
    }

}
