/*
 * Records each selected pager position in the screen's tabIndex, so code that reads tabIndex acts
 * on the records page now shown. Other page events keep the listener's default no-op.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import android.support.v4.view.ViewPager;

/** Keeps the index of the records page shown. */
class OutOfStoragePageListener extends ViewPager.SimpleOnPageChangeListener {

    private final OutOfStorageFragment screen;

    OutOfStoragePageListener(OutOfStorageFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onPageSelected(int position) {
        screen.tabIndex = position;
    }
}
