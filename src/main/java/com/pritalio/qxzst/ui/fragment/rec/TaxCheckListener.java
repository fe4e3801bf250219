/*
 * Toggles the tax in the balance screen's payment result and refreshes its summary. A tax amount
 * is cached here so it can be put back after it has been zeroed.
 */
package com.pritalio.qxzst.ui.fragment.rec;

import android.widget.CompoundButton;

import java.math.BigDecimal;

/**
 * Unticking the tax takes it out of the receivable, ticking puts the order's tax back.
 */
class TaxCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final OrderBanlanceFragment fragment;
    /**
     * Tax read from the result on the first toggle, and again on any later toggle that finds a
     * nonzero tax; null before any toggle.
     */
    private BigDecimal tax;

    TaxCheckListener(OrderBanlanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // No payment result has loaded yet, so there is nothing to toggle.
        if (fragment.paymentResult == null) {
            return;
        }
        // Example: with a tax of 120, unticking caches 120 and sets 0. The next tick reads 0,
        // keeps the cached 120 and restores it.
        if (tax == null || fragment.paymentResult.getTax().signum() != 0) {
            tax = fragment.paymentResult.getTax();
        }
        fragment.paymentResult.setTax(isChecked ? tax : BigDecimal.ZERO);
        fragment.refreshSummary();
        buttonView.setText("税金:¥ " + tax.doubleValue());
    }
}
