package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import android.support.v4.view.ViewPager;

/** Keeps the index of the stock page shown, the one the head buttons act on. */
class StockOverviewPageListener extends ViewPager.SimpleOnPageChangeListener {

    private final StockOverviewFragment screen;

    StockOverviewPageListener(StockOverviewFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onPageSelected(int position) {
        screen.tabIndex = position;
    }
}
