/*
 * Wires a StockWithTheIncomingDialog to its inflated layout. The constructor looks up eight views
 * by id and stores them in the target's fields, throwing with the quoted field text in the message
 * if one is missing. It also gives btn_common, lyt_supplier and lyt_invoiceType a debouncing click
 * listener, and each of these forwards the click to the target's single onClick(View). unbind
 * nulls the fields, detaches the three listeners through the views kept in private fields, and
 * drops the target. It may run only once, because a second call finds no target and throws.
 */
package com.pritalio.qxzst.erp.ui.dialog.stock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class StockWithTheIncomingDialog_ViewBinding<T extends StockWithTheIncomingDialog> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the btn_common listener; the next two fields do the same for
   * lyt_supplier and lyt_invoiceType.
   */
  private View view2131296422;

  private View view2131297441;

  private View view2131297363;

  @UiThread
  public StockWithTheIncomingDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTxtParts = Utils.findRequiredViewAsType(source, R.id.txt_parts, "field 'mTxtParts'", TextView.class);
    target.mTxtOutAmount = Utils.findRequiredViewAsType(source, R.id.txt_outAmount, "field 'mTxtOutAmount'", TextView.class);
    target.mTxtSupplier = Utils.findRequiredViewAsType(source, R.id.txt_supplier, "field 'mTxtSupplier'", TextView.class);
    target.mEdtAmount = Utils.findRequiredViewAsType(source, R.id.edt_amount, "field 'mEdtAmount'", EditText.class);
    target.mEdtPrice = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'mEdtPrice'", EditText.class);
    target.mEdtFare = Utils.findRequiredViewAsType(source, R.id.edt_fare, "field 'mEdtFare'", EditText.class);
    target.mTxtInvoiceType = Utils.findRequiredViewAsType(source, R.id.txt_invoiceType, "field 'mTxtInvoiceType'", TextView.class);
    // btn_common is looked up once as a plain View, so the same reference can be cast into
    // mBtnCommon and also receive the listener.
    view = Utils.findRequiredView(source, R.id.btn_common, "field 'mBtnCommon' and method 'onClick'");
    target.mBtnCommon = Utils.castView(view, R.id.btn_common, "field 'mBtnCommon'", Button.class);
    view2131296422 = view;
    // All three listeners pass the clicked view through, so target.onClick must tell them apart by
    // view id. The debouncing base class drops extra clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_supplier, "method 'onClick'");
    view2131297441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_invoiceType, "method 'onClick'");
    view2131297363 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtParts = null;
    target.mTxtOutAmount = null;
    target.mTxtSupplier = null;
    target.mEdtAmount = null;
    target.mEdtPrice = null;
    target.mEdtFare = null;
    target.mTxtInvoiceType = null;
    target.mBtnCommon = null;

    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131297441.setOnClickListener(null);
    view2131297441 = null;
    view2131297363.setOnClickListener(null);
    view2131297363 = null;

    // Clearing the target last is what makes a repeated unbind fail at the null check above.
    this.target = null;
  }
}
