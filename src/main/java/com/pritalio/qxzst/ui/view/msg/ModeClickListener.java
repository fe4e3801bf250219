package com.pritalio.qxzst.ui.view.msg;

import android.view.View;

/**
 * Mode button of ChattingFooter: toggles between the text panel and the talk button.
 */
public class ModeClickListener implements View.OnClickListener {
    private final ChattingFooter footer;

    public ModeClickListener(ChattingFooter footer) {
        this.footer = footer;
    }

    @Override
    public void onClick(View v) {
        if (footer.currentMode == ChattingFooter.MODE_VOICE) {
            footer.switchMode(ChattingFooter.MODE_TEXT);
        } else {
            footer.hideKeyboard();
            footer.switchMode(ChattingFooter.MODE_VOICE);
        }
    }
}
