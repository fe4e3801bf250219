/*
 * Binds and releases the six text views of one ReceiptManagerAdapter row holder. The constructor
 * finds each view by id in the row view and stores it in the matching field. unbind nulls the
 * fields and the holder, and it fails if called a second time.
 */
package com.pritalio.qxzst.erp.ui.adapter.manage.boss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class ReceiptManagerAdapter$ViewHolder_ViewBinding<T extends ReceiptManagerAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ReceiptManagerAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id or a view that is not a TextView makes this lookup throw, naming the field.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_center_msg = Utils.findRequiredViewAsType(source, R.id.tv_center_msg, "field 'tv_center_msg'", TextView.class);
        target.tv_bottom_title = Utils.findRequiredViewAsType(source, R.id.tv_bottom_title, "field 'tv_bottom_title'", TextView.class);
        target.tv_bottom_msg = Utils.findRequiredViewAsType(source, R.id.tv_bottom_msg, "field 'tv_bottom_msg'", TextView.class);
        target.tv_bottom_title2 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_title2, "field 'tv_bottom_title2'", TextView.class);
        target.tv_bottom_msg2 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_msg2, "field 'tv_bottom_msg2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of unbind, so a repeat call throws here; overrides must
        // call this method.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_title = null;
        target.tv_center_msg = null;
        target.tv_bottom_title = null;
        target.tv_bottom_msg = null;
        target.tv_bottom_title2 = null;
        target.tv_bottom_msg2 = null;

        this.target = null;
    }
}
