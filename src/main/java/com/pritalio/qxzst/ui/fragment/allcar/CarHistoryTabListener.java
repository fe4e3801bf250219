/*
 * Watches the right tab's checked state and opens the order history when the tab becomes checked.
 */
package com.pritalio.qxzst.ui.fragment.allcar;

import android.widget.CompoundButton;

/**
 * Checking the right (出厂) tab opens the order history.
 */
class CarHistoryTabListener implements CompoundButton.OnCheckedChangeListener {

    private final AllCarOrderFragment fragment;

    CarHistoryTabListener(AllCarOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Unchecking is ignored, so clearing the tab does nothing here.
        if (isChecked) {
            fragment.showOrderHistory();
        }
    }
}
