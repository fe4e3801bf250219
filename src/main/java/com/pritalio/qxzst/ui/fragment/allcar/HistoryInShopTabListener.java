package com.pritalio.qxzst.ui.fragment.allcar;

import android.widget.CompoundButton;

/**
 * Leaving the right (出厂) tab goes back to the cars in the shop.
 */
class HistoryInShopTabListener implements CompoundButton.OnCheckedChangeListener {

    private final AllOrderHistoryMainFragment fragment;

    HistoryInShopTabListener(AllOrderHistoryMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (!isChecked) {
            fragment.returnBack();
        }
    }
}
