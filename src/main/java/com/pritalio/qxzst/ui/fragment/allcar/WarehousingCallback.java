package com.pritalio.qxzst.ui.fragment.allcar;

import android.support.v4.view.ViewPager;

/**
 * Marks the page turned to as the selected tab.
 */
class WarehousingCallback implements ViewPager.OnPageChangeListener {

    private final AllCarOrderFragment fragment;

    WarehousingCallback(AllCarOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        fragment.pagerAdapter.refreshTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
