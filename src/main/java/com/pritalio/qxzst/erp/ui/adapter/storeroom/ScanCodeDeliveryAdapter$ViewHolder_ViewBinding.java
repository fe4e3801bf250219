/*
 * Binds the five views of one delivery row to the holder's fields by resource id, and clears those
 * fields again in unbind. The constructor must run before unbind, and unbind can run only once per
 * binding.
 */
package com.pritalio.qxzst.erp.ui.adapter.storeroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class ScanCodeDeliveryAdapter$ViewHolder_ViewBinding<T extends ScanCodeDeliveryAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ScanCodeDeliveryAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or is of the wrong view type.
    // The quoted field name is used in that error message.
    target.tv_library = Utils.findRequiredViewAsType(source, R.id.tv_library, "field 'tv_library'", TextView.class);
    target.iv_sub = Utils.findRequiredViewAsType(source, R.id.iv_subId, "field 'iv_sub'", ImageView.class);
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_addId, "field 'iv_add'", ImageView.class);
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amountId, "field 'et_amount'", EditText.class);
    target.tv_del = Utils.findRequiredViewAsType(source, R.id.tv_delId, "field 'tv_del'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_library = null;
    target.iv_sub = null;
    target.iv_add = null;
    target.et_amount = null;
    target.tv_del = null;

    this.target = null;
  }
}
