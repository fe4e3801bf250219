/*
 * Binds the achievements fragment's pager container and pager to its fields by view id, failing if
 * either view is absent or of the wrong type. unbind sets both fields and the target to null, and
 * a second call throws.
 */
package com.pritalio.qxzst.erp.ui.fragment.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.view.gallycard.CustomViewPager;

public class T3PersonalAchieveFragment_ViewBinding<T extends T3PersonalAchieveFragment> implements Unbinder {
    protected T target;

    @UiThread
    public T3PersonalAchieveFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.lyt_ViewPager = Utils.findRequiredViewAsType(source, R.id.lyt_ViewPager, "field 'lyt_ViewPager'", ViewGroup.class);
        // The pager is looked up as CustomViewPager, so the layout's viewPager must be of that
        // class.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", CustomViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lyt_ViewPager = null;
        target.mViewPager = null;

        this.target = null;
    }
}
