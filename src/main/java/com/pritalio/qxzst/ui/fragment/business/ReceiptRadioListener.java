/*
 * Writes the fragment's invoiceType code from the checked radio id.
 */
package com.pritalio.qxzst.ui.fragment.business;

import android.widget.RadioGroup;

import com.pritalio.qxzst.erp.R;

/**
 * The invoice type follows the radio button checked: 1 owner's, 2 common, 3 VAT invoice.
 */
class ReceiptRadioListener implements RadioGroup.OnCheckedChangeListener {

    private final PurchaseOrderFragment fragment;

    ReceiptRadioListener(PurchaseOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_owner_receipt) {
            fragment.invoiceType = 1;
        } else if (checkedId == R.id.rb_common_receipt) {
            fragment.invoiceType = 2;
        } else if (checkedId == R.id.rb_add_receipt) {
            // Any other id leaves invoiceType at its last value. This includes -1, which
            // RadioGroup passes when the check is cleared.
            fragment.invoiceType = 3;
        }
    }
}
