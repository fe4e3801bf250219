package com.pritalio.qxzst.ui.view;

import android.view.View;

/**
 * ErpTextView shows its keyboard while it has the focus and hides it when the focus leaves.
 */
public class KeybordFocusListener implements View.OnFocusChangeListener {
    private final ErpTextView textView;

    public KeybordFocusListener(ErpTextView textView) {
        this.textView = textView;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            textView.showKeyboard();
        } else {
            textView.hideKeyboard();
        }
    }
}
