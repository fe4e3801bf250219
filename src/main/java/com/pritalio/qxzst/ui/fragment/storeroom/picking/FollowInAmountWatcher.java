package com.pritalio.qxzst.ui.fragment.storeroom.picking;

import android.text.Editable;

/** The change amount of a part bought in: at most the work order's amount. */
class FollowInAmountWatcher extends AmountWatcher {

    private final ChangeMaterialFollowInFragment screen;

    FollowInAmountWatcher(ChangeMaterialFollowInFragment screen) {
        this.screen = screen;
    }

    @Override
    public void afterTextChanged(Editable s) {
        limit(s, screen.amountInput, screen.maxAmount);
    }
}
