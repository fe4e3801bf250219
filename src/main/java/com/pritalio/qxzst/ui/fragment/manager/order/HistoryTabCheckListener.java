package com.pritalio.qxzst.ui.fragment.manager.order;

import android.widget.CompoundButton;

/**
 * Checking the "出厂" tab opens the history of orders that have left.
 */
class HistoryTabCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final BossAllCarOrderFragment fragment;

    HistoryTabCheckListener(BossAllCarOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            fragment.showOrderHistory();
        }
    }
}
