package com.pritalio.qxzst.ui.fragment.rec;

import android.support.v4.view.ViewPager;

import com.pritalio.qxzst.erp.ui.adapter.FragmentViewPagerAdapter;

/**
 * Marks the page turned to as the adapter's selected tab; shared by the screens' tab listeners.
 */
public class TabRefreshListener extends ViewPager.SimpleOnPageChangeListener {

    private final FragmentViewPagerAdapter adapter;

    public TabRefreshListener(FragmentViewPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPageSelected(int position) {
        adapter.refreshTab(position);
    }
}
