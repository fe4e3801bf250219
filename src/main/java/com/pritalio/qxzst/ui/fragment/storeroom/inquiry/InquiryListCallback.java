/*
 * Fills the inquiry list. The answer is kept in screen.inquiries, which InquiryItemClickListener
 * indexes, and each inquiry becomes one text row in a new ArrayAdapter.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.inquiry;

import android.widget.ArrayAdapter;

import com.pritalio.qxzst.erp.model.rec.SpPartInquiryResult;
import com.pritalio.qxzst.util.ScreenCallback;

import java.util.ArrayList;
import java.util.List;

/** The inquiries of the page's status: one row each (car, part, amount). */
class InquiryListCallback extends ScreenCallback {

    private final BuyAskPriceListFragment screen;

    InquiryListCallback(BuyAskPriceListFragment screen) {
        super(screen);
        this.screen = screen;
    }

    @Override
    protected void onData(String data) {
        screen.inquiries = list(data, SpPartInquiryResult.class);
        // The inquiries are stored even when the screen has no activity. The rows are built only
        // when one exists, because ArrayAdapter needs a context.
        if (screen.getActivity() == null) {
            return;
        }
        List<String> rows = new ArrayList<>();
        for (SpPartInquiryResult inquiry : screen.inquiries) {
            // Example: plate A1, part Filter and amount 2 give the row "A1  Filter  x2".
            rows.add(inquiry.getPlateNo() + "  " + inquiry.getName() + "  x" + inquiry.getAmount());
        }
        screen.listView.setAdapter(new ArrayAdapter<>(screen.getActivity(), android.R.layout.simple_list_item_1, rows));
    }
}
