package com.pritalio.qxzst.ui.view;

import android.widget.PopupWindow;

/**
 * When ErpTextView's keyboard closes, scrolls the window content back by what showKeyboard moved it.
 */
public class KeybordDismissListener implements PopupWindow.OnDismissListener {
    private final ErpTextView textView;

    public KeybordDismissListener(ErpTextView textView) {
        this.textView = textView;
    }

    @Override
    public void onDismiss() {
        if (textView.contentView != null && textView.scrollOffset > 0) {
            textView.contentView.scrollBy(0, -textView.scrollOffset);
            textView.scrollOffset = 0;
        }
    }
}
