/*
 * Binds the password fragment's two input fields and its confirm button from the source view, and
 * routes debounced clicks on the button to the fragment's onClick. Unbind may be called only once;
 * it nulls the three fields and detaches the listener.
 */
package com.pritalio.qxzst.erp.ui.fragment.sys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class UpdatePwdFragment_ViewBinding<T extends UpdatePwdFragment> implements Unbinder {
  protected T target;

  private View confirmButtonView;

  /**
   * If any of the three ids is missing, or its view is not a TextView, the lookup throws
   * IllegalStateException. The button is also kept in its own field so unbind can remove its
   * listener, which captures target.
   */
  @UiThread
  public UpdatePwdFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.newPwdValue = Utils.findRequiredViewAsType(source, R.id.newPwdValue, "field 'newPwdValue'", TextView.class);
    target.confirmPwdValue = Utils.findRequiredViewAsType(source, R.id.confirmPwdValue, "field 'confirmPwdValue'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.confirmButton, "field 'confirmButton' and method 'onClick'");
    target.confirmButton = Utils.castView(view, R.id.confirmButton, "field 'confirmButton'", TextView.class);
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.newPwdValue = null;
    target.confirmPwdValue = null;
    target.confirmButton = null;

    // Detaching the listener drops its captured reference to the fragment before the view
    // reference itself is released.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;

    this.target = null;
  }
}
