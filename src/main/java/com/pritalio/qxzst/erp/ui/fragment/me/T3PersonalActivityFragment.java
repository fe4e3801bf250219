/*
 * Builds the activity-participation screen: it inflates the t3_personal_activity layout, binds it
 * with ButterKnife, sets the header title, and returns 0 from configCourseRes.
 */
package com.pritalio.qxzst.erp.ui.fragment.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;

public class T3PersonalActivityFragment extends ContainerHeadFragment {
    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the root view gets no layout params from the container.
        View view = inflater.inflate(R.layout.t3_personal_activity, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        middleTitle.setText("活动参与");
    }

    @Override
    protected int configCourseRes() {
        return 0;
    }
}
