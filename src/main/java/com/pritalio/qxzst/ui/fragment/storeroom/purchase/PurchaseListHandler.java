package com.pritalio.qxzst.ui.fragment.storeroom.purchase;

import android.os.Handler;
import android.os.Message;

import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.SpDemandPartDetailResult;
import com.pritalio.qxzst.erp.model.storeroom.SpDemandPartResult;

/**
 * Messages of the parts to purchase: R.id.deleteItem deletes the part (obj), R.id.supplyName
 * confirms a supplier's quote (obj), what 1 adds an internet supplier's part (obj) to the cart.
 */
class PurchaseListHandler extends Handler {

    private final PurchaseListWaitFragment screen;

    PurchaseListHandler(PurchaseListWaitFragment screen) {
        this.screen = screen;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == R.id.deleteItem) {
            screen.selectedPart = (SpDemandPartResult) msg.obj;
            screen.showLoading();
            screen.sendRequest(HttpMethod.DELETE, screen.requestKeys.demandUrl + screen.selectedPart.getId(),
                    SpDemandPartResult.class);
        } else if (msg.what == R.id.supplyName) {
            screen.loadConfirmDetail((SpDemandPartDetailResult) msg.obj);
        } else if (msg.what == 1) {
            screen.addToCart(msg);
        }
    }
}
