/*
 * Base for amount fields. Subclasses call limit from afterTextChanged, and any number above max is
 * replaced by max, with a toast.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.picking;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.math.BigDecimal;

import com.pritalio.qxzst.erp.util.ToastUtil;

/** Keeps a typed part amount at most the amount the work order needs. */
abstract class AmountWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    void limit(Editable s, EditText input, int max) {
        String text = s.toString().trim();
        // Example: with max 5, typing 7 or 5.5 rewrites the field to 5, while 5 and 3 are left as
        // typed.
        if (!text.isEmpty() && exceeds(text, max)) {
            ToastUtil.showShort("数量不能超过 " + max);
            // setText fires afterTextChanged again, but the new text equals max, so it is not over
            // the limit and no further rewrite follows.
            input.setText(String.valueOf(max));
            // Puts the cursor after the rewritten text.
            input.setSelection(input.getText().length());
        }
    }

    private static boolean exceeds(String text, int max) {
        try {
            return new BigDecimal(text).compareTo(BigDecimal.valueOf(max)) > 0;
        } catch (NumberFormatException e) {
            // Text that is not a number, such as a lone "-" or ".", is left alone.
            return false;
        }
    }
}
