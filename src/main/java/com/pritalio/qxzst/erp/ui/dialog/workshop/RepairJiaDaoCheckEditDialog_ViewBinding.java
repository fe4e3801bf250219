/*
 * Wires the dialog's two entry fields to views found under a given root view and later clears
 * them. The constructor looks up each view by id and type, and ButterKnife's required lookup
 * throws if a view is missing or has another type. unbind works once; a second call throws.
 */
package com.pritalio.qxzst.erp.ui.dialog.workshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.view.ClearEditText;

public class RepairJiaDaoCheckEditDialog_ViewBinding<T extends RepairJiaDaoCheckEditDialog> implements Unbinder {
  protected T target;

  @UiThread
  public RepairJiaDaoCheckEditDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.et_MaxNum = Utils.findRequiredViewAsType(source, R.id.et_MaxNum, "field 'et_MaxNum'", ClearEditText.class);
    target.et_curNum = Utils.findRequiredViewAsType(source, R.id.et_curNum, "field 'et_curNum'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_MaxNum = null;
    target.et_curNum = null;

    this.target = null;
  }
}
