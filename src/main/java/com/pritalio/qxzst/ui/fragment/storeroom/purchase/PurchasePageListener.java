/*
 * Copies each newly selected ViewPager page index into the purchase list page's currentPage field.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.purchase;

import android.support.v4.view.ViewPager;

/** Keeps the index of the purchase page shown. */
class PurchasePageListener extends ViewPager.SimpleOnPageChangeListener {

    private final PurchaseListFragment screen;

    PurchasePageListener(PurchaseListFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onPageSelected(int position) {
        // Positions count from 0 for the first page.
        screen.currentPage = position;
    }
}
