/*
 * Wires the five view fields of a wash-car row holder to the views inside an inflated row, and
 * clears them again on unbind. The constructor looks up each id in the source view; Butter Knife's
 * findRequiredViewAsType throws if a view is missing or has the wrong type. unbind releases the
 * holder and may run only once per binding.
 */
package com.pritalio.qxzst.erp.ui.adapter.rec;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class WashCarItemAdapter$ViewHolder_ViewBinding<T extends WashCarItemAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WashCarItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.currCarSelect = Utils.findRequiredViewAsType(source, R.id.currCarSelect, "field 'currCarSelect'", ImageView.class);
    target.carSign = Utils.findRequiredViewAsType(source, R.id.carSign, "field 'carSign'", ImageView.class);
    target.skipCar = Utils.findRequiredViewAsType(source, R.id.skipCar, "field 'skipCar'", TextView.class);
    target.queenNo = Utils.findRequiredViewAsType(source, R.id.queenNo, "field 'queenNo'", TextView.class);
    target.plateNo = Utils.findRequiredViewAsType(source, R.id.plateNo, "field 'plateNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.currCarSelect = null;
    target.carSign = null;
    target.skipCar = null;
    target.queenNo = null;
    target.plateNo = null;

    this.target = null;
  }
}
