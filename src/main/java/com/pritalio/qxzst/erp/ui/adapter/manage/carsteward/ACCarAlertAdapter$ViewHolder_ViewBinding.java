/*
 * Wires the five views of an ACCarAlertAdapter row holder from a row view by id, and later clears
 * them. ButterKnife.bind in that adapter uses this binding for each newly inflated row: the
 * constructor fills the holder's fields, and unbind nulls them and drops the target, so it can run
 * only once.
 */
package com.pritalio.qxzst.erp.ui.adapter.manage.carsteward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class ACCarAlertAdapter$ViewHolder_ViewBinding<T extends ACCarAlertAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ACCarAlertAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails, quoting the field name, when the id is absent from the row or the view is
    // not of the given class, so a layout mismatch surfaces as soon as a row is bound.
    target.carImg = Utils.findRequiredViewAsType(source, R.id.carImg, "field 'carImg'", ImageView.class);
    target.consumerName = Utils.findRequiredViewAsType(source, R.id.consumerName, "field 'consumerName'", TextView.class);
    target.tv_alertNums = Utils.findRequiredViewAsType(source, R.id.tv_alertNumsId, "field 'tv_alertNums'", TextView.class);
    target.consumerTime = Utils.findRequiredViewAsType(source, R.id.consumerTime, "field 'consumerTime'", TextView.class);
    target.carMode = Utils.findRequiredViewAsType(source, R.id.carMode, "field 'carMode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one set target to null as its last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.carImg = null;
    target.consumerName = null;
    target.tv_alertNums=null;
    target.consumerTime = null;
    target.carMode = null;

    this.target = null;
  }
}
