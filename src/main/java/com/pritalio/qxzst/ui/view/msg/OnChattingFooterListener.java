package com.pritalio.qxzst.ui.view.msg;

/**
 * What the chat input bar (ChattingFooter) reports to its screen.
 */
public interface OnChattingFooterListener {
    /** The send button was tapped with this text. */
    void onSendTextMessage(String text);

    /** The talk button is held: start recording. */
    void onVoiceRecordInit();

    /** The talk button was released: stop and send the recording. */
    void onVoiceRecordStop();

    /** The talk button was released over the cancel area: drop the recording. */
    void onVoiceRecordCancel();

    /** The recording reached its end (time limit). */
    void onVoiceRecordFinish();
}
