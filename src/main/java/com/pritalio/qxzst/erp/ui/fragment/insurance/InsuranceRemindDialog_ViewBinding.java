/*
 * Binds the dialog's single text view into mTxtRemindContent and clears it again on unbind.
 * findRequiredViewAsType fails at bind time if the layout lacks the view, and a second unbind
 * throws because target is already null.
 */
package com.pritalio.qxzst.erp.ui.fragment.insurance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

/**
 * <p>
 *     车险查询 - 提示 dialog
 * </p>
 *
 */

public class InsuranceRemindDialog_ViewBinding<T extends InsuranceRemindDialog> implements Unbinder {
    protected T target;

    @UiThread
    public InsuranceRemindDialog_ViewBinding(T target, View source) {
        this.target = target;

        target.mTxtRemindContent = Utils.findRequiredViewAsType(source, R.id.txt_remind_content, "field 'mTxtRemindContent'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtRemindContent = null;
    }
}
