package com.pritalio.qxzst.ui.fragment.storeroom.picking;

import android.os.Handler;
import android.os.Message;

import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.model.storeroom.UnclaimedItemResult;

/**
 * A part to take out (its item as obj, its index as arg1): kept for the picking pages, which open
 * on the ways to take it out.
 */
class RefreshHandlerCallback implements Handler.Callback {

    private final PickingStateNormalFragment screen;

    RefreshHandlerCallback(PickingStateNormalFragment screen) {
        this.screen = screen;
    }

    @Override
    public boolean handleMessage(Message msg) {
        UnclaimedItemResult item = (UnclaimedItemResult) msg.obj;
        ErpMap.putValue("itemName", item);
        ErpMap.putValue("parts", item.getParts().get(msg.arg1));
        ErpMap.putValue("backType", "PickingStateNormalFragment");
        screen.rightIn(new DeliveryModeFragment(), 1);
        return true;
    }
}
