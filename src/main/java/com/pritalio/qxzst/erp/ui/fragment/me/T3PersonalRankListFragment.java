package com.pritalio.qxzst.erp.ui.fragment.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;

/**
 * 我的成就-排行榜。Like the achievement cards, the app has no ranking source yet, so the page shows
 * the empty view.
 */
public class T3PersonalRankListFragment extends ContainerHeadFragment {
    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.t3_empty_view, null);
        ButterKnife.bind(this, view);
        middleTitle.setText("排行榜");
        return view;
    }

    @Override
    protected int configCourseRes() {
        return 0;
    }
}
