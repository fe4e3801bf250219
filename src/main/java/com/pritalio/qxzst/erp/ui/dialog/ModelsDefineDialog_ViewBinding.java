/*
 * Binds ModelsDefineDialog's fields to the views with matching ids in the given source, and routes
 * clicks on the confirm button and on lyt_modelDefine to onViewClicked. The required lookups fail
 * at binding time if an id is missing. unbind clears the fields and listeners and may run only
 * once.
 */
package com.pritalio.qxzst.erp.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class ModelsDefineDialog_ViewBinding<T extends ModelsDefineDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View btnCommonOvalView;

  private View lytModelDefineView;

  @UiThread
  public ModelsDefineDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEdtBrand = Utils.findRequiredViewAsType(source, R.id.edt_brand, "field 'mEdtBrand'", AutoCompleteTextView.class);
    target.mEdtSeries = Utils.findRequiredViewAsType(source, R.id.edt_series, "field 'mEdtSeries'", AutoCompleteTextView.class);
    target.mEdtModel = Utils.findRequiredViewAsType(source, R.id.edt_model, "field 'mEdtModel'", EditText.class);
    target.mEdtPrice = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'mEdtPrice'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // One lookup supplies both the button field and its click handler.
    view = Utils.findRequiredView(source, R.id.btn_common_oval, "field 'mBtnCommonOval' and method 'onViewClicked'");
    target.mBtnCommonOval = Utils.castView(view, R.id.btn_common_oval, "field 'mBtnCommonOval'", Button.class);
    btnCommonOvalView = view;
    // The debouncing listener ignores rapid repeat clicks, which helps keep a double tap from
    // posting the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtYear = Utils.findRequiredViewAsType(source, R.id.edt_year, "field 'mEdtYear'", EditText.class);
    view = Utils.findRequiredView(source, R.id.lyt_modelDefine, "method 'onViewClicked'");
    lytModelDefineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdtBrand = null;
    target.mEdtSeries = null;
    target.mEdtModel = null;
    target.mEdtPrice = null;
    target.mRecyclerView = null;
    target.mBtnCommonOval = null;
    target.mEdtYear = null;

    // Clearing the listeners drops their references to the dialog.
    btnCommonOvalView.setOnClickListener(null);
    btnCommonOvalView = null;
    lytModelDefineView.setOnClickListener(null);
    lytModelDefineView = null;

    this.target = null;
  }
}
