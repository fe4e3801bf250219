package com.pritalio.qxzst.ui.fragment.rec;

import android.content.DialogInterface;

import com.pritalio.qxzst.ui.dialog.common.DoTradeListener;

/**
 * Handing the car over was confirmed: the trade is submitted (mode 2).
 */
class ConfirmTradeCallback extends DoTradeListener {

    private final OrderMainFragment fragment;

    ConfirmTradeCallback(OrderMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onConfirm(DialogInterface dialog) {
        dialog.dismiss();
        fragment.setMode(2);
    }
}
