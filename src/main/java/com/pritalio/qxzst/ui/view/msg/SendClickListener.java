package com.pritalio.qxzst.ui.view.msg;

import android.text.TextUtils;
import android.view.View;

/**
 * Send button of ChattingFooter: hands the typed text to the listener and clears the field.
 */
public class SendClickListener implements View.OnClickListener {
    private final ChattingFooter footer;

    public SendClickListener(ChattingFooter footer) {
        this.footer = footer;
    }

    @Override
    public void onClick(View v) {
        String text = footer.contentEdit.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        if (footer.listener != null) {
            footer.listener.onSendTextMessage(text);
        }
        footer.contentEdit.setText("");
    }
}
