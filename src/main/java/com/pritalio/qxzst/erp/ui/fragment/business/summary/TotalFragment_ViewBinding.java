/*
 * Binds the six TotalFragment TextViews from the inflated layout in the constructor and nulls them
 * in unbind. There are no click listeners, so only the field references need clearing.
 */
package com.pritalio.qxzst.erp.ui.fragment.business.summary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class TotalFragment_ViewBinding<T extends TotalFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TotalFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is not a TextView, and the message names
    // the field.
    target.mTxtActural = Utils.findRequiredViewAsType(source, R.id.txt_actural, "field 'mTxtActural'", TextView.class);
    target.mTxtRevenue = Utils.findRequiredViewAsType(source, R.id.txt_revenue, "field 'mTxtRevenue'", TextView.class);
    target.mTxtPartCost = Utils.findRequiredViewAsType(source, R.id.txt_part_cost, "field 'mTxtPartCost'", TextView.class);
    target.mTxtGrossProfit = Utils.findRequiredViewAsType(source, R.id.txt_gross_profit, "field 'mTxtGrossProfit'", TextView.class);
    target.mTxtPartOut = Utils.findRequiredViewAsType(source, R.id.txt_part_out, "field 'mTxtPartOut'", TextView.class);
    target.mTxtFactoryWere = Utils.findRequiredViewAsType(source, R.id.txt_factory_were, "field 'mTxtFactoryWere'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtActural = null;
    target.mTxtRevenue = null;
    target.mTxtPartCost = null;
    target.mTxtGrossProfit = null;
    target.mTxtPartOut = null;
    target.mTxtFactoryWere = null;

    this.target = null;
  }
}
