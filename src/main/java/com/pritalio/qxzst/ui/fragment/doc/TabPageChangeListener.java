package com.pritalio.qxzst.ui.fragment.doc;

import android.support.v4.view.ViewPager;

import com.pritalio.qxzst.erp.ui.adapter.FragmentViewPagerAdapter;
import com.pritalio.qxzst.ui.fragment.common.ProceduresHeadFragment;

import java.util.List;

/**
 * Marks the page turned to as the adapter's selected tab (car info and owner info pagers).
 */
class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    private final FragmentViewPagerAdapter adapter;

    TabPageChangeListener(ProceduresHeadFragment fragment, List fragments, FragmentViewPagerAdapter adapter) {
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
