package com.pritalio.qxzst.ui.fragment.rec.carsteward;

import android.os.Handler;
import android.os.Message;

import com.pritalio.qxzst.erp.model.manage.StewardServiceItemResult;

/**
 * A row's remind button (obj = the service item) sends the notice; the days dialog (obj = the
 * entered days) saves the days of the item chosen before.
 */
class MessageCallback implements Handler.Callback {

    private final CarConsumerListDetailFragment fragment;

    MessageCallback(CarConsumerListDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.obj instanceof StewardServiceItemResult) {
            fragment.sendServiceNotice(msg);
        } else {
            fragment.updateServiceDays(msg);
        }
        return true;
    }
}
