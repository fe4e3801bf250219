/*
 * Tracks the selected page on the fragment's pagerAdapter, which is read at each selection rather
 * than held, and refreshes that page via updateFragmentUI(null).
 */
package com.pritalio.qxzst.ui.fragment.manager.order;

import android.support.v4.view.ViewPager;

import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;

/**
 * A page brought into view is recorded on the adapter and redraws its rows.
 */
class OrderPageChangeListener implements ViewPager.OnPageChangeListener {

    private final BossAllCarOrderFragment fragment;

    OrderPageChangeListener(BossAllCarOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.pagerAdapter.selected = position;
        TabMenuFragment page = fragment.fragments.get(position);
        // Pages not added or without a view are skipped; position must be a valid index into
        // fragments.
        if (page.isAdded() && page.getView() != null) {
            page.updateFragmentUI(null);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
