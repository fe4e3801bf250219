/*
 * Checks the amount typed for the part stored under "detailResult". If it fits, the amount is
 * recorded on that part, the part is added to the screen's checked list and the list redraws. Only
 * a rightButton message with non-blank text and a stored part goes any further.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.puthouse;

import android.os.Handler;
import android.os.Message;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.model.storeroom.SpPurchaseDetailResult;

/**
 * The amount typed for the tapped part (kept under "detailResult"): it goes in with this receipt,
 * at most what is still waiting.
 */
class ReceiveAmountHandler extends Handler {

    private final PutMaterialInfoFragment screen;

    ReceiveAmountHandler(PutMaterialInfoFragment screen) {
        this.screen = screen;
    }

    @Override
    public void handleMessage(Message msg) {
        SpPurchaseDetailResult detail = (SpPurchaseDetailResult) ErpMap.getValue("detailResult");
        String text = msg.obj == null ? "" : msg.obj.toString().trim();
        if (msg.what != R.id.rightButton || detail == null || text.isEmpty()) {
            return;
        }
        double amount = Double.parseDouble(text);
        // Example: ordered 10 with 4 already in leaves 6 waiting, so 6 is accepted while 0 or 6.5
        // shows the dialog. A null put-in amount counts as 0.
        int waiting = detail.getAmount() - (detail.getPutinAmount() == null ? 0 : detail.getPutinAmount());
        if (amount <= 0 || amount > waiting) {
            screen.showDialog(-1, "入库数量不能超过 " + waiting);
            return;
        }
        detail.setThisputinAmount(amount);
        screen.checkedDetails.add(detail);
        screen.detailAdapter.notifyDataSetChanged();
    }
}
