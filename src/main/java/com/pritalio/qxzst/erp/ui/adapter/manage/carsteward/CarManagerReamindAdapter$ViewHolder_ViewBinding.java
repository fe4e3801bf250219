package com.pritalio.qxzst.erp.ui.adapter.manage.carsteward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class CarManagerReamindAdapter$ViewHolder_ViewBinding<T extends CarManagerReamindAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CarManagerReamindAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.itemName, "field 'itemName'", TextView.class);
    target.volidDays = Utils.findRequiredViewAsType(source, R.id.volidDays, "field 'volidDays'", TextView.class);
    target.tv_alert = Utils.findRequiredViewAsType(source, R.id.tv_alertId, "field 'tv_alert'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemName = null;
    target.volidDays = null;
    target.tv_alert = null;

    this.target = null;
  }
}
