/*
 * Connects T3AddPartInquiryDialog to its layout through ButterKnife. The constructor finds each
 * required view in the inflated root and stores it in the dialog's package-visible fields. It also
 * routes taps on the property row to the dialog's onClick. unbind reverses all of this and can run
 * only once.
 */
package com.pritalio.qxzst.erp.ui.dialog.inquiry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class T3AddPartInquiryDialog_ViewBinding<T extends T3AddPartInquiryDialog> implements Unbinder {
  protected T target;

  private View partProLayoutView;

  @UiThread
  public T3AddPartInquiryDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.partName = Utils.findRequiredViewAsType(source, R.id.partName, "field 'partName'", TextView.class);
    target.partBrand = Utils.findRequiredViewAsType(source, R.id.partBrand, "field 'partBrand'", EditText.class);
    target.partPro = Utils.findRequiredViewAsType(source, R.id.partPro, "field 'partPro'", TextView.class);
    target.spec = Utils.findRequiredViewAsType(source, R.id.spec, "field 'spec'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    target.purchasePrice = Utils.findRequiredViewAsType(source, R.id.purchasePrice, "field 'purchasePrice'", EditText.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", EditText.class);
    target.appModels = Utils.findRequiredViewAsType(source, R.id.appModels, "field 'appModels'", EditText.class);
    // The property row is kept in a field only so unbind can later detach its click listener.
    View view = Utils.findRequiredView(source, R.id.partProLayout, "method 'onClick'");
    partProLayoutView = view;
    // DebouncingOnClickListener drops quick repeated taps before forwarding a click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.partName = null;
    target.partBrand = null;
    target.partPro = null;
    target.spec = null;
    target.code = null;
    target.purchasePrice = null;
    target.price = null;
    target.appModels = null;

    // Detaching the listener keeps later taps from reaching a dialog whose view fields are now
    // null.
    partProLayoutView.setOnClickListener(null);
    partProLayoutView = null;

    this.target = null;
  }
}
