/*
 * Connects MaterialFilterDialog's annotated fields to views found in a source view and sends both
 * the reset and confirm buttons to onViewClicked through debounced click listeners. unbind undoes
 * this, clearing the fields and listeners, and can run only once; a second call throws
 * IllegalStateException.
 */
package com.pritalio.qxzst.erp.ui.dialog.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class MaterialFilterDialog_ViewBinding<T extends MaterialFilterDialog> implements Unbinder {
  protected T target;

  private View btnResetView;
  private View btnConfirmView;

  @UiThread
  public MaterialFilterDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or wrong view type fails here, and the quoted field
    // name appears in the error.
    target.mEdtPartName = Utils.findRequiredViewAsType(source, R.id.edt_partName, "field 'mEdtPartName'", EditText.class);
    target.mEdtPartCode = Utils.findRequiredViewAsType(source, R.id.edt_partCode, "field 'mEdtPartCode'", EditText.class);
    target.mEdtPartSpec = Utils.findRequiredViewAsType(source, R.id.edt_partSpec, "field 'mEdtPartSpec'", EditText.class);
    target.mEdtCarModel = Utils.findRequiredViewAsType(source, R.id.edt_carModel, "field 'mEdtCarModel'", EditText.class);
    target.mTglStock = Utils.findRequiredViewAsType(source, R.id.tgl_stock, "field 'mTglStock'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onViewClicked'");
    btnResetView = view;
    // The debouncing listener ignores rapid repeat clicks before passing the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    // Both buttons call the same method, which picks the action by view id.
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
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdtPartName = null;
    target.mEdtPartCode = null;
    target.mEdtPartSpec = null;
    target.mEdtCarModel = null;
    target.mTglStock = null;

    // Listeners are removed so the buttons no longer hold references to the dialog.
    btnResetView.setOnClickListener(null);
    btnResetView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    // Clearing target last marks the binding as released.
    this.target = null;
  }
}
