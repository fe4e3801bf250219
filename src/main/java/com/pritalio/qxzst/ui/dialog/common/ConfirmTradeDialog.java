package com.pritalio.qxzst.ui.dialog.common;

import android.content.Context;
import android.widget.TextView;

/**
 * Shows a plate number (optional) and a message; the confirm button, labelled as given, tells
 * the listener and closes the dialog.
 */
public class ConfirmTradeDialog extends EditPerfDialog {

    private final DoTradeListener listener;

    public ConfirmTradeDialog(Context context, String message, String buttonText, DoTradeListener listener) {
        this(context, null, message, buttonText, listener);
    }

    public ConfirmTradeDialog(Context context, String plateNo, String message, String buttonText,
                              DoTradeListener listener) {
        super(context, plateNo == null ? "" : plateNo, "", 0);
        this.listener = listener;
        if (plateNo == null) {
            titleView.setVisibility(android.view.View.GONE);
        }
        // The message takes the place of the input row.
        body.removeViewAt(1);
        TextView messageView = new TextView(context);
        messageView.setText(message);
        body.addView(messageView, 1);
        ((TextView) body.findViewById(com.pritalio.qxzst.erp.R.id.rightButton)).setText(buttonText);
    }

    @Override
    protected void onConfirm() {
        dismiss();
        if (listener != null) {
            listener.onConfirm(this);
        }
    }
}
