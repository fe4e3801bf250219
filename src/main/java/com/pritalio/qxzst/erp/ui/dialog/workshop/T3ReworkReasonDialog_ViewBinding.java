/*
 * Wires the rework reason dialog's text view and image grid to views found under a root view, and
 * clears both on unbind. Lookups throw if a view id is missing or the view has another type. The
 * target is nulled at the end, so a second unbind throws.
 */
package com.pritalio.qxzst.erp.ui.dialog.workshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class T3ReworkReasonDialog_ViewBinding<T extends T3ReworkReasonDialog> implements Unbinder {
  protected T target;

  @UiThread
  public T3ReworkReasonDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.contentText = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentText'", TextView.class);
    target.explainImg = Utils.findRequiredViewAsType(source, R.id.explainImg, "field 'explainImg'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentText = null;
    target.explainImg = null;

    this.target = null;
  }
}
