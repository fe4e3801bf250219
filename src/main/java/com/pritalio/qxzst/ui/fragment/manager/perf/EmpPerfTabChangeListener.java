/*
 * Records the selected tab index on the adapter and hands that tab updateFragmentUI(null); the
 * scroll callbacks do nothing.
 */
package com.pritalio.qxzst.ui.fragment.manager.perf;

import android.support.v4.view.ViewPager;

import com.pritalio.qxzst.erp.ui.adapter.FragmentViewPagerAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;

/**
 * A tab brought into view records its index on the adapter and reloads if the dates changed while
 * it was hidden.
 */
class EmpPerfTabChangeListener implements ViewPager.OnPageChangeListener {

    private final EmpPerfDetailMainFragment fragment;
    private final FragmentViewPagerAdapter adapter;

    EmpPerfTabChangeListener(EmpPerfDetailMainFragment fragment, FragmentViewPagerAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onPageSelected(int position) {
        // Set before the tab lookup, so the adapter's selection follows the pager even when the
        // tab is skipped.
        adapter.selected = position;
        TabMenuFragment tab = fragment.tabFragments.get(position);
        // A tab not yet added, or without a view, is left alone.
        if (tab.isAdded() && tab.getView() != null) {
            tab.updateFragmentUI(null);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
