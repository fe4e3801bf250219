package com.pritalio.qxzst.ui.fragment.msg;

import com.pritalio.qxzst.ui.view.msg.OnChattingFooterListener;

/**
 * Hears the chat input bar: typed text is sent; a voice recording starts with the prompt tone and
 * ends (finished, stopped or cancelled) by clearing the recording flag.
 */
class ChattingFooterListener implements OnChattingFooterListener {

    private final ChatingFragment fragment;

    ChattingFooterListener(ChatingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSendTextMessage(String text) {
        fragment.sendText(text);
    }

    @Override
    public void onVoiceRecordInit() {
        synchronized (fragment.sendLock) {
            fragment.recording = true;
        }
        fragment.playRecordStartTone();
    }

    @Override
    public void onVoiceRecordStop() {
        endRecording();
    }

    @Override
    public void onVoiceRecordCancel() {
        endRecording();
        fragment.stopTone();
    }

    @Override
    public void onVoiceRecordFinish() {
        endRecording();
    }

    private void endRecording() {
        synchronized (fragment.sendLock) {
            fragment.recording = false;
        }
    }
}
