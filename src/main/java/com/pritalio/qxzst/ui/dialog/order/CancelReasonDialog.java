package com.pritalio.qxzst.ui.dialog.order;

import android.content.Context;
import android.os.Handler;
import android.text.InputType;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.ui.dialog.common.EditPerfDialog;

/**
 * Asks why an order is cancelled. Confirm sends what = R.id.rightButton, obj = the reason.
 */
public class CancelReasonDialog extends EditPerfDialog {

    public CancelReasonDialog(Context context, Handler handler) {
        super(context, "取消原因", "原因：", R.id.rightButton);
        setHandler(handler);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
    }
}
