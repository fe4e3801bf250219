/*
 * Binds the location, delete and print views of one put-away row to the holder's fields, and nulls
 * them again on unbind.
 */
package com.pritalio.qxzst.erp.ui.adapter.storeroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class ScanCodePutAdapter$ViewHolder_ViewBinding<T extends ScanCodePutAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ScanCodePutAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_library = Utils.findRequiredViewAsType(source, R.id.tv_library, "field 'tv_library'", TextView.class);
    target.tv_del = Utils.findRequiredViewAsType(source, R.id.tv_delId, "field 'tv_del'", TextView.class);
    target.tv_Print = Utils.findRequiredViewAsType(source, R.id.tv_Print, "field 'tv_Print'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so a repeated call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_library = null;
    target.tv_del = null;
    target.tv_Print = null;

    this.target = null;
  }
}
