/*
 * Returns true for both presses and releases of enter and D-pad centre, so the button's default
 * key handling never runs for them. Other keys pass through. A release during a recording cancels
 * voice input and resets the footer.
 */
package com.pritalio.qxzst.ui.view.msg;

import android.view.KeyEvent;
import android.view.View;

/**
 * Enter / centre key on ChattingFooter's talk button: releasing the key ends a running recording.
 */
public class VoiceKeyListener implements View.OnKeyListener {
    private final ChattingFooter footer;

    public VoiceKeyListener(ChattingFooter footer) {
        this.footer = footer;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_ENTER && keyCode != KeyEvent.KEYCODE_DPAD_CENTER) {
            return false;
        }
        // The key press itself changes nothing.
        if (event.getAction() == KeyEvent.ACTION_UP && footer.voiceRecording) {
            footer.cancelVoiceInput();
            footer.resetVoiceState();
        }
        return true;
    }
}
