/*
 * Binds and releases the four view fields of T3ReceptionDialog. The constructor looks each id up
 * in the source view and casts it, and unbind nulls the fields again.
 */
package com.pritalio.qxzst.erp.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class T3ReceptionDialog_ViewBinding<T extends T3ReceptionDialog> implements Unbinder {
    protected T target;

    @UiThread
    public T3ReceptionDialog_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws an IllegalStateException naming the field when an id is
        // missing from the source view, so the layout must contain all four.
        target.txt_ownerName = Utils.findRequiredViewAsType(source, R.id.txt_ownerName, "field 'txt_ownerName'", TextView.class);
        target.txt_ownerPhone = Utils.findRequiredViewAsType(source, R.id.txt_ownerPhone, "field 'txt_ownerPhone'", TextView.class);
        target.ownerName = Utils.findRequiredViewAsType(source, R.id.edt_ownerName, "field 'ownerName'", EditText.class);
        target.ownerPhone = Utils.findRequiredViewAsType(source, R.id.edt_ownerPhone, "field 'ownerPhone'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.txt_ownerName = null;
        target.txt_ownerPhone = null;
        target.ownerName = null;
        target.ownerPhone = null;
        this.target = null;
    }
}
