package com.pritalio.qxzst.ui.fragment.storeroom.picking;

import android.os.Handler;
import android.os.Message;

import com.pritalio.qxzst.erp.common.cache.ErpMap;

/** A rescue part to take out (obj): kept for the picking page, which opens on taking it from stock. */
class RescuePickCallback implements Handler.Callback {

    private final PickingStateRescueFragment screen;

    RescuePickCallback(PickingStateRescueFragment screen) {
        this.screen = screen;
    }

    @Override
    public boolean handleMessage(Message msg) {
        ErpMap.putValue("rescueParts", msg.obj);
        ErpMap.putValue("backType", "PickingStateRescueFragment");
        screen.rightIn(new DeliveryModeFragment(), 1);
        return true;
    }
}
