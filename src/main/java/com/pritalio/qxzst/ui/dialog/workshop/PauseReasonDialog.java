/*
 * Collects a pause reason and sends it with two numeric tags to the handler. onConfirm replaces
 * the base confirm: a blank reason shows a toast and keeps the dialog open, otherwise the dialog
 * closes and one message is posted.
 */
package com.pritalio.qxzst.ui.dialog.workshop;

import android.content.Context;
import android.os.Handler;
import android.text.InputType;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.ui.dialog.common.EditPerfDialog;

/**
 * Asks why repair work is paused. Confirm sends what = R.id.rightButton, obj = the reason,
 * arg1 = isRescue (0 when null), arg2 = receiveId (0 when null).
 */
public class PauseReasonDialog extends EditPerfDialog {

    private final Integer isRescue;
    private final Integer receiveId;

    public PauseReasonDialog(Context context, Handler handler, Integer isRescue, Integer receiveId) {
        super(context, "暂停原因", "原因：", R.id.rightButton);
        setHandler(handler);
        this.isRescue = isRescue;
        this.receiveId = receiveId;
        input.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    @Override
    protected void onConfirm() {
        String reason = input.getText().toString().trim();
        // The text is trimmed first, so a reason of only spaces counts as empty.
        if (reason.length() == 0) {
            com.pritalio.qxzst.erp.util.ToastUtil.showShort("请输入暂停原因");
            return;
        }
        dismiss();
        if (mHandler != null) {
            // A null becomes 0 so the Integer fields can unbox into the int arg slots; for
            // example, isRescue null and receiveId 12 give arg1 0 and arg2 12.
            mHandler.obtainMessage(what, isRescue == null ? 0 : isRescue,
                    receiveId == null ? 0 : receiveId, reason).sendToTarget();
        }
    }
}
