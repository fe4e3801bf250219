/*
 * Binds and clears the three TextView fields of T3AppAbortFragment by looking up required views in
 * the inflated layout, and keeps the target so unbind can reset them.
 */
package com.pritalio.qxzst.erp.ui.fragment.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class T3AppAbortFragment_ViewBinding<T extends T3AppAbortFragment> implements Unbinder {
  protected T target;

  @UiThread
  public T3AppAbortFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if a view id is missing from the layout or has
    // another type.
    target.mTxtLearnApp = Utils.findRequiredViewAsType(source, R.id.txt_learn_app, "field 'mTxtLearnApp'", TextView.class);
    target.mTxtEnterprise = Utils.findRequiredViewAsType(source, R.id.txt_enterprise, "field 'mTxtEnterprise'", TextView.class);
    target.mTxtOwner = Utils.findRequiredViewAsType(source, R.id.txt_owner, "field 'mTxtOwner'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtLearnApp = null;
    target.mTxtEnterprise = null;
    target.mTxtOwner = null;

    // Dropping the target reference lets the fragment be collected after unbind.
    this.target = null;
  }
}
