/*
 * Connects ChangeMaterialDialog's bound fields to views found under a given root view and sends
 * four clicks to its onClick. The constructor looks up each id and throws if a view is missing or
 * has the wrong type. It keeps the clickable views so that unbind can detach their listeners.
 * unbind nulls the fields and listeners, and a second call throws.
 */
package com.pritalio.qxzst.erp.ui.dialog.stock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class ChangeMaterialDialog_ViewBinding<T extends ChangeMaterialDialog> implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  protected T target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View viewLytSupplier;

  private View viewLytInvoiceType;

  private View viewLytLibraryOld;

  private View viewBtnCommonOval;

  @UiThread
  public ChangeMaterialDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEdtAmount = Utils.findRequiredViewAsType(source, R.id.edt_amount, "field 'mEdtAmount'", EditText.class);
    target.mEdtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'mEdtRemark'", EditText.class);
    target.mTxtLibraryOld = Utils.findRequiredViewAsType(source, R.id.txt_libraryOld, "field 'mTxtLibraryOld'", TextView.class);
    target.mTxtSupplier = Utils.findRequiredViewAsType(source, R.id.txt_supplier, "field 'mTxtSupplier'", TextView.class);
    target.mEdtPrice = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'mEdtPrice'", EditText.class);
    target.mEdtFare = Utils.findRequiredViewAsType(source, R.id.edt_fare, "field 'mEdtFare'", EditText.class);
    target.mTxtInvoiceType = Utils.findRequiredViewAsType(source, R.id.txt_invoiceType, "field 'mTxtInvoiceType'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLytWithIncoming = Utils.findRequiredViewAsType(source, R.id.lyt_withIncoming, "field 'mLytWithIncoming'", LinearLayout.class);
    target.mTxtAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'mTxtAmount'", TextView.class);
    // The confirm button is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_common_oval, "field 'mBtnCommonOval' and method 'onClick'");
    target.mBtnCommonOval = Utils.castView(view, R.id.btn_common_oval, "field 'mBtnCommonOval'", Button.class);
    viewBtnCommonOval = view;
    // A debouncing listener drops rapid repeat clicks before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three layouts have no fields; only their click listeners are attached.
    view = Utils.findRequiredView(source, R.id.lyt_supplier, "method 'onClick'");
    viewLytSupplier = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_invoiceType, "method 'onClick'");
    viewLytInvoiceType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_libraryOld, "method 'onClick'");
    viewLytLibraryOld = view;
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
    // Guards against a second unbind on already-cleared bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the dialog from keeping the views after unbind.
    target.mEdtAmount = null;
    target.mEdtRemark = null;
    target.mTxtLibraryOld = null;
    target.mTxtSupplier = null;
    target.mEdtPrice = null;
    target.mEdtFare = null;
    target.mTxtInvoiceType = null;
    target.mRecyclerView = null;
    target.mLytWithIncoming = null;
    target.mTxtAmount = null;
    target.mBtnCommonOval = null;

    // Each listener is removed before its view reference is dropped, so the view no longer calls
    // into the target.
    viewBtnCommonOval.setOnClickListener(null);
    viewBtnCommonOval = null;
    viewLytSupplier.setOnClickListener(null);
    viewLytSupplier = null;
    viewLytInvoiceType.setOnClickListener(null);
    viewLytInvoiceType = null;
    viewLytLibraryOld.setOnClickListener(null);
    viewLytLibraryOld = null;

    this.target = null;
  }
}
