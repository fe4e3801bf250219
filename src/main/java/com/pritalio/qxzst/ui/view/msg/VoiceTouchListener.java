/*
 * voiceRecording and lastActionTime live on the footer and are shared with VoiceKeyListener, which
 * also reads voiceRecording. Returning true for every event keeps the whole gesture on this
 * listener.
 */
package com.pritalio.qxzst.ui.view.msg;

import android.view.MotionEvent;
import android.view.View;

import com.pritalio.qxzst.erp.R;

/**
 * Hold-to-talk button of ChattingFooter: press starts recording, sliding above the button arms
 * the cancel area, release stops (or cancels) it.
 */
public class VoiceTouchListener implements View.OnTouchListener {
    /** Presses closer together than this are ignored. */
    private static final long MIN_INTERVAL_MS = 500L;
    private final ChattingFooter footer;

    public VoiceTouchListener(ChattingFooter footer) {
        this.footer = footer;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                long now = System.currentTimeMillis();
                // A press during a recording, or within 500 ms of the last accepted press, is
                // swallowed. lastActionTime moves only on accepted presses: after a press at 1000,
                // a press at 1300 is ignored and one at 1600 is accepted.
                if (footer.voiceRecording || now - footer.lastActionTime < MIN_INTERVAL_MS) {
                    return true;
                }
                footer.lastActionTime = now;
                footer.voiceRecording = true;
                footer.voiceButton.setBackgroundResource(R.drawable.voice_rcd_btn_talk_press);
                footer.voiceButton.setText("松开 结束");
                int[] location = new int[2];
                // The footer's top on screen gives the height passed to showRecordHint.
                footer.getLocationOnScreen(location);
                footer.showRecordHint(location[1]);
                footer.showRecording();
                break;
            case MotionEvent.ACTION_MOVE:
                if (footer.voiceRecording && footer.cancelArea != null) {
                    // Y is relative to the button, so a negative value means the finger is above
                    // its top edge. The cancel area and the animation area swap visibility.
                    boolean cancel = event.getY() < 0;
                    footer.cancelArea.setVisibility(cancel ? View.VISIBLE : View.GONE);
                    footer.animationArea.setVisibility(cancel ? View.GONE : View.VISIBLE);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release and a system cancel both end the recording the same way:
                // cancelVoiceInput, then resetVoiceState.
                if (footer.voiceRecording) {
                    footer.cancelVoiceInput();
                    footer.resetVoiceState();
                }
                break;
            default:
                break;
        }
        return true;
    }
}
