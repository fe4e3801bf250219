/*
 * Shows a confirm-settlement prompt, with its layout and button wiring coming from
 * ConfirmTradeDialog, and on confirm posts an empty message to the handler given at construction.
 */
package com.pritalio.qxzst.ui.dialog.rec;

import android.content.Context;
import android.os.Handler;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.ui.dialog.common.ConfirmTradeDialog;
import com.pritalio.qxzst.ui.dialog.common.DoTradeListener;

/**
 * Asks to confirm the settlement just entered; confirm sends what = R.id.rightButton.
 */
public class PayResultDialog extends ConfirmTradeDialog {

    public PayResultDialog(Context context, final Handler handler) {
        super(context, "确认收款并结算？", "确定", new DoTradeListener() {
            @Override
            protected void onConfirm(android.content.DialogInterface dialog) {
                // Only the message code is sent, and no data travels with it.
                handler.sendEmptyMessage(R.id.rightButton);
            }
        });
    }
}
