package com.pritalio.qxzst.ui.fragment.allcar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pritalio.qxzst.erp.R;

/**
 * Taps in a past order's item list (see ui.adapter.order.OrderItemAdapter): "照片" shows the item's
 * pictures (obj = position), "返修原因" its rework reason (obj = {position, button}).
 */
class HistoryItemHandler extends Handler {

    private final AllOrderHistoryDetailFragment fragment;

    HistoryItemHandler(AllOrderHistoryDetailFragment fragment) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == R.id.img_pics) {
            fragment.showRepairPics(fragment.orderItems.get((Integer) msg.obj));
        } else if (msg.what == R.id.outRework) {
            fragment.showReworkReason(msg);
        }
    }
}
