package com.pritalio.qxzst.ui.fragment.storeroom.picking;

import android.text.Editable;

/** The change amount from stock: at most the work order's amount. */
class HouseAmountWatcher extends AmountWatcher {

    private final ChangeMaterialHouseFragment screen;

    HouseAmountWatcher(ChangeMaterialHouseFragment screen) {
        this.screen = screen;
    }

    @Override
    public void afterTextChanged(Editable s) {
        limit(s, screen.amountInput, screen.maxAmount);
    }
}
