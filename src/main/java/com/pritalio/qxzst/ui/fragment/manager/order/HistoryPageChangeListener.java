/*
 * Keeps the adapter's selected index in step with the pager and refreshes the newly shown history
 * page through updateFragmentUI(null); the scroll callbacks do nothing.
 */
package com.pritalio.qxzst.ui.fragment.manager.order;

import android.support.v4.view.ViewPager;

import com.pritalio.qxzst.erp.ui.adapter.FragmentViewPagerAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;

/**
 * A history page brought into view is recorded on the adapter and handed an update.
 */
class HistoryPageChangeListener implements ViewPager.OnPageChangeListener {

    private final BossAllOrderHistoryMainFragment fragment;
    private final FragmentViewPagerAdapter adapter;

    HistoryPageChangeListener(BossAllOrderHistoryMainFragment fragment, FragmentViewPagerAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onPageSelected(int position) {
        // Set before the page check, so the adapter's selection follows the pager even when the
        // refresh below is skipped.
        adapter.selected = position;
        TabMenuFragment page = fragment.fragments.get(position);
        // A page not yet added, or without a view, is skipped because it has no rows to redraw
        // yet.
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
