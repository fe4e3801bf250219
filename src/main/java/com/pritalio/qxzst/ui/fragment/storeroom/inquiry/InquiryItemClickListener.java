/*
 * Opens the quotes of a tapped inquiry. The inquiry is stored in ErpMap under "inquiryBill", then
 * a new BuyAskPartPriceDetailFragment slides in.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.inquiry;

import android.view.View;
import android.widget.AdapterView;

import com.pritalio.qxzst.erp.common.cache.ErpMap;

/** A tapped inquiry opens its quotes. */
class InquiryItemClickListener implements AdapterView.OnItemClickListener {

    private final BuyAskPriceListFragment screen;

    InquiryItemClickListener(BuyAskPriceListFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Stored before the new screen opens, so the inquiry is already in place when that screen
        // is shown. The position indexes screen.inquiries, so that list must match the rows shown.
        ErpMap.putValue("inquiryBill", screen.inquiries.get(position));
        screen.rightIn(new BuyAskPartPriceDetailFragment(), 1);
    }
}
