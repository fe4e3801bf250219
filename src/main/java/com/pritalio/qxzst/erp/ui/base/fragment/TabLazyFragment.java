package com.pritalio.qxzst.erp.ui.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.util.List;

/**
 * 懒加载的Tab页：视图创建后，等到页面第一次对用户可见时才调用init()
 */
public abstract class TabLazyFragment extends TabFragment {

    private boolean viewCreated;
    private boolean initDone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(setLayoutId(), null);
        mUnbinder = ButterKnife.bind(this, view);
        viewCreated = true;
        lazyInit();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyInit();
    }

    /**
     * Runs init once per created view, and only while the page is the one the user sees.
     */
    private void lazyInit() {
        if (viewCreated && !initDone && getUserVisibleHint()) {
            initDone = true;
            init();
        }
    }

    /**
     * Writes a picked range into each tab's arguments, which a tab reads at its init; a tab
     * initialised already fetches the range now through updateFragmentUI.
     */
    public static void putRange(List<? extends TabLazyFragment> tabs, long startTime, long endTime, Object range) {
        for (TabLazyFragment tab : tabs) {
            tab.getArguments().putLong("startTime", startTime);
            tab.getArguments().putLong("endTime", endTime);
            if (tab.initDone) {
                tab.updateFragmentUI(range);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        initDone = false;
    }
}
