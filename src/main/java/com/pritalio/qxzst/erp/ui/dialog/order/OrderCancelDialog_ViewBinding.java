/*
 * Binds OrderCancelDialog's reason box and radio group from a view tree. It forwards confirm
 * clicks to target.onClick through a debouncing listener. unbind clears both fields and the
 * listener, and throws if called again.
 */
package com.pritalio.qxzst.erp.ui.dialog.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class OrderCancelDialog_ViewBinding<T extends OrderCancelDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach its listener.
   */
  private View confirmButtonView;

  @UiThread
  public OrderCancelDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.mCancelReason = Utils.findRequiredViewAsType(source, R.id.cancelReason, "field 'mCancelReason'", EditText.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.confirmButton, "method 'onClick'");
    confirmButtonView = view;
    // Debouncing drops a click that follows one just handled, so rapid taps do not post the cancel
    // message twice.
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCancelReason = null;
    target.mRadioGroup = null;

    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;

    this.target = null;
  }
}
