/*
 * Fills the six view fields of a supplier-list row holder from the row's inflated view, throwing
 * with the quoted field name if an id is missing. The holder's own ButterKnife.bind call runs this
 * once for each newly inflated row, and unbind nulls the fields again.
 */
package com.pritalio.qxzst.erp.ui.dialog.stock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class SupplierSelectDialog$SupplierAdapter$ViewHolder_ViewBinding<T extends SupplierSelectDialog.SupplierAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SupplierSelectDialog$SupplierAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", ViewGroup.class);
    target.iv_partsImg = Utils.findRequiredViewAsType(source, R.id.iv_partsImg, "field 'iv_partsImg'", ImageView.class);
    target.tv_supplierName = Utils.findRequiredViewAsType(source, R.id.tv_supplierName, "field 'tv_supplierName'", TextView.class);
    target.tv_partInfo = Utils.findRequiredViewAsType(source, R.id.tv_partInfo, "field 'tv_partInfo'", TextView.class);
    target.tv_reSelect = Utils.findRequiredViewAsType(source, R.id.tv_reSelect, "field 'tv_reSelect'", TextView.class);
    target.tv_addCart = Utils.findRequiredViewAsType(source, R.id.tv_addCart, "field 'tv_addCart'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared binding has no target, so calling unbind twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // No listeners are set here, so only the field references need clearing.
    target.ll_info = null;
    target.iv_partsImg = null;
    target.tv_supplierName = null;
    target.tv_partInfo = null;
    target.tv_reSelect = null;
    target.tv_addCart = null;

    this.target = null;
  }
}
