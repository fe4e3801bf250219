package com.pritalio.qxzst.ui.fragment.storeroom.check;

import android.support.v4.view.ViewPager;

/** Keeps the index of the warehouse page shown, the one the finish button submits. */
class WarehousePageListener extends ViewPager.SimpleOnPageChangeListener {

    private final StockCheckNewFragment screen;

    WarehousePageListener(StockCheckNewFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onPageSelected(int position) {
        screen.currentIndex = position;
    }
}
