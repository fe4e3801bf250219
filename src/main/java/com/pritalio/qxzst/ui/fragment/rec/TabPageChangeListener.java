/*
 * Keeps the tab strip in step with the pager. On each page selection the new position is written
 * into the adapter's selected field, and the adapter is told to redraw.
 */
package com.pritalio.qxzst.ui.fragment.rec;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.pritalio.qxzst.erp.ui.adapter.FragmentViewPagerAdapter;

import java.util.List;

/**
 * A history tab was chosen: the tab titles are drawn for it.
 */
class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    private final FragmentViewPagerAdapter adapter;

    TabPageChangeListener(OrderHistoryMainFragment fragment, List<Fragment> fragments, FragmentViewPagerAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Scroll progress and scroll state changes need no action, so only a selection updates the
     * tabs.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Written before the notify call, so that redraw runs with the new index already in place.
        adapter.selected = position;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
