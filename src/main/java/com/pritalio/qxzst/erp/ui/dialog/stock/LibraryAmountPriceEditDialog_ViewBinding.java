/*
 * Connects `LibraryAmountPriceEditDialog` to its layout by looking up its three input views and
 * its confirm button. Clicks on the confirm button and on the location row are routed to the
 * dialog's `onClick`. `unbind()` clears those fields and listeners again, and may be called only
 * once per binding.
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

public class LibraryAmountPriceEditDialog_ViewBinding<T extends LibraryAmountPriceEditDialog> implements Unbinder {
  protected T target;

  private View view2131296422;

  private View view2131297368;

  @UiThread
  public LibraryAmountPriceEditDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the layout lacks the view or it has a different type.
    target.mTxtLibrary = Utils.findRequiredViewAsType(source, R.id.txt_library, "field 'mTxtLibrary'", TextView.class);
    target.mEdtAmount = Utils.findRequiredViewAsType(source, R.id.edt_amount, "field 'mEdtAmount'", EditText.class);
    target.mEdtPrice = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'mEdtPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_common, "field 'mBtnCommon' and method 'onClick'");
    target.mBtnCommon = Utils.castView(view, R.id.btn_common, "field 'mBtnCommon'", Button.class);
    view2131296422 = view;
    // The debouncing listener ignores a repeated click that arrives before the previous one has
    // been handled. Both views share the target's single `onClick`, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_library, "method 'onClick'");
    view2131297368 = view;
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
    // A second `unbind()` throws because `target` was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtLibrary = null;
    target.mEdtAmount = null;
    target.mEdtPrice = null;
    target.mBtnCommon = null;

    // Listeners are removed so the views no longer hold a reference to the dialog.
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131297368.setOnClickListener(null);
    view2131297368 = null;

    this.target = null;
  }
}
