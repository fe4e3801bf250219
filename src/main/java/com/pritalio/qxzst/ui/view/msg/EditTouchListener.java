/*
 * Acts only on ACTION_UP: it focuses the footer's contentEdit and asks the input method manager to
 * show the soft keyboard for it. Returning false leaves the touch to the field's own handling.
 */
package com.pritalio.qxzst.ui.view.msg;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Touching ChattingFooter's text field focuses it and opens the soft keyboard; the field still
 * gets the touch.
 */
public class EditTouchListener implements View.OnTouchListener {
    private final ChattingFooter footer;

    public EditTouchListener(ChattingFooter footer) {
        this.footer = footer;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            footer.contentEdit.requestFocus();
            // Uses the touched view's context. getSystemService may return null, hence the check.
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(footer.contentEdit, 0);
            }
        }
        return false;
    }
}
