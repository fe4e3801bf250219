package com.pritalio.qxzst.ui.fragment.workshop;

import android.support.v4.view.ViewPager;

import com.pritalio.qxzst.erp.ui.adapter.FragmentViewPagerAdapter;

/**
 * Marks the page turned to as the adapter's selected tab.
 */
class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    private final FragmentViewPagerAdapter adapter;

    TabPageChangeListener(CarListIndexMainFragment fragment, FragmentViewPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        adapter.refreshTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
