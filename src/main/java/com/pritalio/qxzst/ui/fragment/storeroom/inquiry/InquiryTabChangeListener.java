/*
 * On each page selection, tells the pager's adapter which tab is shown through refreshTab.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.inquiry;

import android.support.v4.view.ViewPager;

import com.pritalio.qxzst.erp.ui.adapter.FragmentViewPagerAdapter;

import java.util.List;

/** Marks the tab of the page shown. */
class InquiryTabChangeListener extends ViewPager.SimpleOnPageChangeListener {

    private final FragmentViewPagerAdapter adapter;

    InquiryTabChangeListener(BuyAskPartPriceTabFragment screen, List pages, FragmentViewPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPageSelected(int position) {
        // Scroll callbacks keep the SimpleOnPageChangeListener defaults, so only a selection
        // reaches the adapter.
        adapter.refreshTab(position);
    }
}
