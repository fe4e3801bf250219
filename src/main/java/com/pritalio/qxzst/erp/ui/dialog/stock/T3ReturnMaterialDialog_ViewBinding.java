/*
 * Connects a T3ReturnMaterialDialog to its layout. Six views are found by id and stored in the
 * target, throwing with the quoted field text if one is missing. The relative_library view gets a
 * debouncing listener that calls the target's no-argument onClick and drops repeat clicks that
 * come in quick succession. unbind clears the fields, removes that listener and forgets the
 * target. It may run only once, since a second call finds no target and throws.
 */
package com.pritalio.qxzst.erp.ui.dialog.stock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class T3ReturnMaterialDialog_ViewBinding<T extends T3ReturnMaterialDialog> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener from the relative_library view.
   */
  private View view2131297740;

  @UiThread
  public T3ReturnMaterialDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.txt_returned = Utils.findRequiredViewAsType(source, R.id.txt_returned, "field 'txt_returned'", TextView.class);
    target.txt_returning = Utils.findRequiredViewAsType(source, R.id.txt_returning, "field 'txt_returning'", TextView.class);
    target.mTxtLibrary = Utils.findRequiredViewAsType(source, R.id.txt_library, "field 'mTxtLibrary'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mEdtReturnCount = Utils.findRequiredViewAsType(source, R.id.edt_returnCount, "field 'mEdtReturnCount'", EditText.class);
    target.mLytLibrary = Utils.findRequiredViewAsType(source, R.id.lyt_library, "field 'mLytLibrary'", LinearLayout.class);
    // Found as a plain View because no field of the target stores it; the target needs only the
    // click.
    view = Utils.findRequiredView(source, R.id.relative_library, "method 'onClick'");
    view2131297740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the target's handler takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txt_returned = null;
    target.txt_returning = null;
    target.mTxtLibrary = null;
    target.mRecyclerView = null;
    target.mEdtReturnCount = null;
    target.mLytLibrary = null;

    view2131297740.setOnClickListener(null);
    view2131297740 = null;

    // Clearing the target last is what makes a repeated unbind fail at the null check above.
    this.target = null;
  }
}
