/*
 * Connects the purchase-order row holder's five fields to views found by id in a row layout, and
 * clears them again. The constructor fails if any required view is missing or has the wrong type;
 * unbind nulls the fields and the target, so a second call throws IllegalStateException.
 */
package com.pritalio.qxzst.erp.ui.adapter.storeroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class DeliveryPurchaseOrderAdapter$ViewHolder_ViewBinding<T extends DeliveryPurchaseOrderAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DeliveryPurchaseOrderAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.fl_partsSelect = Utils.findRequiredViewAsType(source, R.id.fl_partsSelect, "field 'fl_partsSelect'", ViewGroup.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_partsImg, "field 'iv_img'", ImageView.class);
    target.iv_partsSelect = Utils.findRequiredViewAsType(source, R.id.iv_partsSelect, "field 'iv_partsSelect'", ImageView.class);
    target.tv_orderDetail = Utils.findRequiredViewAsType(source, R.id.tv_orderDetail, "field 'tv_orderDetail'", TextView.class);
    target.et_bid = Utils.findRequiredViewAsType(source, R.id.et_bid, "field 'et_bid'", EditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fl_partsSelect = null;
    target.iv_img = null;
    target.iv_partsSelect = null;
    target.tv_orderDetail = null;
    target.et_bid = null;

    this.target = null;
  }
}
