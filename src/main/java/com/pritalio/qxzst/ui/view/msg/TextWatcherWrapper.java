package com.pritalio.qxzst.ui.view.msg;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Passes the text changes of ChattingFooter's field on to the screen's watcher.
 */
public class TextWatcherWrapper implements TextWatcher {
    private final TextWatcher watcher;

    public TextWatcherWrapper(ChattingFooter footer, TextWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (watcher != null) {
            watcher.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (watcher != null) {
            watcher.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (watcher != null) {
            watcher.afterTextChanged(s);
        }
    }
}
