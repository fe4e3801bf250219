package com.pritalio.qxzst.ui.fragment.storeroom.picking;

import android.os.Handler;
import android.os.Message;

import com.pritalio.qxzst.erp.model.storeroom.UnclaimedItemResult;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.delivery_storage.ReturnMaterialFragment;

/** A part to return (its item as obj): opens the return of that item's work order. */
class ReturnRefreshHandlerCallback implements Handler.Callback {

    private final PickingStateNormalReturnFragment screen;

    ReturnRefreshHandlerCallback(PickingStateNormalReturnFragment screen) {
        this.screen = screen;
    }

    @Override
    public boolean handleMessage(Message msg) {
        UnclaimedItemResult item = (UnclaimedItemResult) msg.obj;
        screen.rightIn(ReturnMaterialFragment.newInstance(item.getOrderUuid()), 1);
        return true;
    }
}
