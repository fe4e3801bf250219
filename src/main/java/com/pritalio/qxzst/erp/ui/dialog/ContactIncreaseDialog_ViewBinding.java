/*
 * Wires ContactIncreaseDialog's name field, phone field and confirm button from a source view, and
 * routes confirm clicks to onViewClicked. unbind reverses all of this, clearing the fields and
 * detaching the listener.
 */
package com.pritalio.qxzst.erp.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class ContactIncreaseDialog_ViewBinding<T extends ContactIncreaseDialog> implements Unbinder {
  protected T target;

  private View btnCommonView;

  @UiThread
  public ContactIncreaseDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong type; the quoted text names the
    // field in that error.
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_common, "field 'mBtnCommon' and method 'onViewClicked'");
    target.mBtnCommon = Utils.castView(view, R.id.btn_common, "field 'mBtnCommon'", Button.class);
    // Kept so unbind can detach the listener after the target's own field has been cleared.
    btnCommonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on confirm triggers a
    // single validation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdtName = null;
    target.mEdtPhone = null;
    target.mBtnCommon = null;

    btnCommonView.setOnClickListener(null);
    btnCommonView = null;

    this.target = null;
  }
}
