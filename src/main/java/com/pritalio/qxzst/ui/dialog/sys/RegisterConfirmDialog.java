/*
 * Shows a submit-registration confirmation; confirming hands control back to the caller's callback
 * with no data, and the caller decides what submitting does.
 */
package com.pritalio.qxzst.ui.dialog.sys;

import android.content.Context;
import android.content.DialogInterface;

import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.ui.dialog.common.ConfirmTradeDialog;
import com.pritalio.qxzst.ui.dialog.common.DoTradeListener;

/**
 * Asks to confirm the registration; confirm calls callBack(null).
 */
public class RegisterConfirmDialog extends ConfirmTradeDialog {

    public RegisterConfirmDialog(Context context, final CallBackInterface callback) {
        super(context, "确认提交注册信息？", "提交", new DoTradeListener() {
            @Override
            protected void onConfirm(DialogInterface dialog) {
                // Passes null because the confirmation carries no value; the callback's return
                // value is ignored.
                callback.callBack(null);
            }
        });
    }
}
