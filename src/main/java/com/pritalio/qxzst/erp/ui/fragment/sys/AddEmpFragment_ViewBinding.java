/*
 * Wires AddEmpFragment's ButterKnife fields and click handler. The constructor finds the four
 * views and the confirm button in the inflated layout, assigns them to the fragment, and routes
 * button clicks to onClick. unbind clears those fields and the listener. A second unbind call
 * throws IllegalStateException.
 */
package com.pritalio.qxzst.erp.ui.fragment.sys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class AddEmpFragment_ViewBinding<T extends AddEmpFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the confirm button so unbind can detach its listener.
   */
  private View view2131296622;

  @UiThread
  public AddEmpFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the message names the field it was meant for.
    target.comdis = Utils.findRequiredViewAsType(source, R.id.comdis, "field 'comdis'", TextView.class);
    target.phoneValue = Utils.findRequiredViewAsType(source, R.id.phoneValue, "field 'phoneValue'", EditText.class);
    target.pwdValue = Utils.findRequiredViewAsType(source, R.id.pwdValue, "field 'pwdValue'", EditText.class);
    target.nameValue = Utils.findRequiredViewAsType(source, R.id.nameValue, "field 'nameValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirmButton, "method 'onClick'");
    view2131296622 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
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

    target.comdis = null;
    target.phoneValue = null;
    target.pwdValue = null;
    target.nameValue = null;

    view2131296622.setOnClickListener(null);
    view2131296622 = null;

    this.target = null;
  }
}
