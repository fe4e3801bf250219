/*
 * Binds and releases the eight views of one FinanceManagerAdapter row holder. The constructor
 * looks up each view by id inside the given row view and stores it in the holder's matching field.
 * unbind sets those fields back to null and drops the holder, so it can succeed only once per
 * binding.
 */
package com.pritalio.qxzst.erp.ui.adapter.manage.boss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class FinanceManagerAdapter$ViewHolder_ViewBinding<T extends FinanceManagerAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public FinanceManagerAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is absent from the
        // row layout or the view has another type, so the layout must contain every id listed
        // here.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_center_msg = Utils.findRequiredViewAsType(source, R.id.tv_center_msg, "field 'tv_center_msg'", TextView.class);
        target.tv_bottom_title = Utils.findRequiredViewAsType(source, R.id.tv_bottom_title, "field 'tv_bottom_title'", TextView.class);
        target.tv_bottom_msg = Utils.findRequiredViewAsType(source, R.id.tv_bottom_msg, "field 'tv_bottom_msg'", TextView.class);
        target.tv_bottom_title2 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_title2, "field 'tv_bottom_title2'", TextView.class);
        target.tv_bottom_msg2 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_msg2, "field 'tv_bottom_msg2'", TextView.class);
        target.dayButton = Utils.findRequiredViewAsType(source, R.id.dayButton, "field 'dayButton'", RadioButton.class);
        target.monthDay = Utils.findRequiredViewAsType(source, R.id.monthDay, "field 'monthDay'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of this method, so a second call lands here; subclasses that
        // override unbind must call this one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_title = null;
        target.tv_center_msg = null;
        target.tv_bottom_title = null;
        target.tv_bottom_msg = null;
        target.tv_bottom_title2 = null;
        target.tv_bottom_msg2 = null;
        target.dayButton = null;
        target.monthDay = null;

        this.target = null;
    }
}
