/*
 * Reacts only to HINT_MESSAGE_WHAT, and only while voiceButton exists. It then re-enables the
 * button and resets the footer's voice state. Any other message is ignored.
 */
package com.pritalio.qxzst.ui.view.msg;

import android.os.Handler;
import android.os.Message;

/**
 * After onRecordEnd's short hint (message 1), gives ChattingFooter's talk button back.
 */
public class RecordHandler extends Handler {
    private final ChattingFooter footer;

    public RecordHandler(ChattingFooter footer) {
        this.footer = footer;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == ChattingFooter.HINT_MESSAGE_WHAT && footer.voiceButton != null) {
            footer.voiceButton.setEnabled(true);
            footer.resetVoiceState();
        }
    }
}
