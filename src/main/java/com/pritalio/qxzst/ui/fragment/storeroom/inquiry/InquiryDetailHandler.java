/*
 * Receives a filled-in quote as a message and hands it to the detail screen's submitIfComplete,
 * which decides whether the quote is sent.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.inquiry;

import android.os.Handler;
import android.os.Message;

import com.pritalio.qxzst.erp.model.rec.param.SpPartInquiryDetailParam;

/** A quote filled in for the inquiry (obj): sent when complete. */
class InquiryDetailHandler extends Handler {

    private final BuyAskPartPriceDetailFragment screen;

    InquiryDetailHandler(BuyAskPartPriceDetailFragment screen) {
        this.screen = screen;
    }

    @Override
    public void handleMessage(Message msg) {
        // A message whose obj is anything else, including null, is ignored.
        if (msg.obj instanceof SpPartInquiryDetailParam) {
            screen.submitIfComplete((SpPartInquiryDetailParam) msg.obj);
        }
    }
}
