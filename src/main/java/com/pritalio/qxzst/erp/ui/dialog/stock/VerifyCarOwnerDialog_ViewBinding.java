/*
 * Connects VerifyCarOwnerDialog's annotated fields to views inside the given root, sends both
 * button clicks to target.onClick, and reverses all of this in unbind. The constructor looks up
 * each required view by id and fails with the field description if the view is missing or of the
 * wrong type. The two button views are kept so unbind can remove their listeners. Unbind then
 * clears every field and the target, so a second call throws IllegalStateException.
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

public class VerifyCarOwnerDialog_ViewBinding<T extends VerifyCarOwnerDialog> implements Unbinder {
  protected T target;

  /**
   * The left button, kept so unbind can detach its listener.
   */
  private View view2131297180;

  /**
   * The right button, kept for the same reason.
   */
  private View view2131297756;

  @UiThread
  public VerifyCarOwnerDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_plateNo = Utils.findRequiredViewAsType(source, R.id.tv_plateNo, "field 'tv_plateNo'", TextView.class);
    target.tv_vin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tv_vin'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.leftButton, "field 'leftButton' and method 'onClick'");
    target.leftButton = Utils.castView(view, R.id.leftButton, "field 'leftButton'", Button.class);
    view2131297180 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one tap
    // sends at most one decision.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightButton, "field 'rightButton' and method 'onClick'");
    target.rightButton = Utils.castView(view, R.id.rightButton, "field 'rightButton'", Button.class);
    view2131297756 = view;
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
    // The target is cleared at the end, so this check stops a second unbind from touching views
    // that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_phone = null;
    target.tv_plateNo = null;
    target.tv_vin = null;
    target.tv_reason = null;
    target.leftButton = null;
    target.rightButton = null;

    // Removing the listeners stops the buttons from keeping the dialog reachable through the
    // anonymous classes.
    view2131297180.setOnClickListener(null);
    view2131297180 = null;
    view2131297756.setOnClickListener(null);
    view2131297756 = null;

    this.target = null;
  }
}
