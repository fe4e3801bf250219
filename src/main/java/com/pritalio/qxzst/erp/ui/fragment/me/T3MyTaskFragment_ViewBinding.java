/*
 * Binds T3MyTaskFragment's four task TextViews from a source view and clears them again. The
 * constructor looks up each view by its ID and type. unbind nulls the fields and drops the target,
 * so the object can be unbound only once.
 */
package com.pritalio.qxzst.erp.ui.fragment.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class T3MyTaskFragment_ViewBinding<T extends T3MyTaskFragment> implements Unbinder {
  protected T target;

  @UiThread
  public T3MyTaskFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup goes through Utils.findRequiredViewAsType. The field name string is passed with
    // each ID so a failed lookup can be reported against that field.
    target.txt_ReturnVisit = Utils.findRequiredViewAsType(source, R.id.txt_ReturnVisit, "field 'txt_ReturnVisit'", TextView.class);
    target.txt_CaseUpload = Utils.findRequiredViewAsType(source, R.id.txt_CaseUpload, "field 'txt_CaseUpload'", TextView.class);
    target.txt_repairShare = Utils.findRequiredViewAsType(source, R.id.txt_repairShare, "field 'txt_repairShare'", TextView.class);
    target.txt_CaseStudy = Utils.findRequiredViewAsType(source, R.id.txt_CaseStudy, "field 'txt_CaseStudy'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails with IllegalStateException
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txt_ReturnVisit = null;
    target.txt_CaseUpload = null;
    target.txt_repairShare = null;
    target.txt_CaseStudy = null;

    // Dropping the target is what makes the next unbind call hit the check above.
    this.target = null;
  }
}
