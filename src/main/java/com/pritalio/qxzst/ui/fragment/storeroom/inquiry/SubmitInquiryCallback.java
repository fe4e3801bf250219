package com.pritalio.qxzst.ui.fragment.storeroom.inquiry;

import com.pritalio.qxzst.util.ScreenCallback;

/** The quote was saved: the answer (the saved quote) is added on top of the list. */
class SubmitInquiryCallback extends ScreenCallback {

    private final BuyAskPartPriceDetailFragment screen;

    SubmitInquiryCallback(BuyAskPartPriceDetailFragment screen) {
        super(screen);
        this.screen = screen;
    }

    @Override
    protected void onData(String data) {
        if (data != null && data.length() > 2) {
            screen.addDetailResult(data);
        }
    }
}
