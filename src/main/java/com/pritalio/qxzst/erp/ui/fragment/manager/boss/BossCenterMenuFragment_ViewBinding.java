/*
 * Generated ButterKnife binding for the single view field of BossCenterMenuFragment. The
 * constructor looks up the circle menu by id and fails if the view is missing or of the wrong
 * type. unbind clears that field and the target.
 */
package com.pritalio.qxzst.erp.ui.fragment.manager.boss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.view.CircleMenuLayout;

public class BossCenterMenuFragment_ViewBinding<T extends BossCenterMenuFragment> implements Unbinder {
    protected T target;

    @UiThread
    public BossCenterMenuFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mCircleMenuLayout = (CircleMenuLayout)Utils.findRequiredViewAsType(source, R.id.id_menulayout, "field 'mCircleMenuLayout'", CircleMenuLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first call nulls target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCircleMenuLayout = null;

        this.target = null;
    }
}
