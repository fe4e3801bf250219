/*
 * ButterKnife-style binder for MessageToneFragment. The constructor looks up the three tone
 * toggles by id and stores them in the fragment's fields, and it fails with the field name if one
 * is missing. There are no click bindings here. unbind clears the three fields and the target, and
 * it throws if called a second time.
 */
package com.pritalio.qxzst.erp.ui.fragment.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class MessageToneFragment_ViewBinding<T extends MessageToneFragment> implements Unbinder {
    protected T target;


    @UiThread
    public MessageToneFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTglInternalControls = Utils.findRequiredViewAsType(source, R.id.tgl_internal_controls, "field 'mTglInternalControls'", ToggleButton.class);
        target.mTglClientRelations = Utils.findRequiredViewAsType(source, R.id.tgl_client_relations, "field 'mTglClientRelations'", ToggleButton.class);
        target.mTglPlatformNotice = Utils.findRequiredViewAsType(source, R.id.tgl_platform_notice, "field 'mTglPlatformNotice'", ToggleButton.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is null only after a previous unbind, so this catches a repeated call.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.mTglInternalControls = null;
        target.mTglClientRelations = null;
        target.mTglPlatformNotice = null;

        this.target = null;
    }
}
