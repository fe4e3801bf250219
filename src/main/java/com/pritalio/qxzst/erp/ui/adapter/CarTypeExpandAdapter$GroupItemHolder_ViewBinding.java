/*
 * Connects the group-row holder's sortChar, carName and moreSign fields the same way: it finds
 * them under the source view on construction and sets them to null on unbind.
 */
package com.pritalio.qxzst.erp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

/**
 * The class is generic over the holder type and its target is protected, so a binding for a
 * subclass of GroupItemHolder can extend this one.
 */
public class CarTypeExpandAdapter$GroupItemHolder_ViewBinding<T extends CarTypeExpandAdapter.GroupItemHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CarTypeExpandAdapter$GroupItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.sortChar = Utils.findRequiredViewAsType(source, R.id.sortChar, "field 'sortChar'", TextView.class);
    target.carName = Utils.findRequiredViewAsType(source, R.id.carName, "field 'carName'", TextView.class);
    target.moreSign = Utils.findRequiredViewAsType(source, R.id.moreSign, "field 'moreSign'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortChar = null;
    target.carName = null;
    target.moreSign = null;
  }
}
