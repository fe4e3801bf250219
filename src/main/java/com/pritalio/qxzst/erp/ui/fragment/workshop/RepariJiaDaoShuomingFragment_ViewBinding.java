/*
 * Wires RepariJiaDaoShuomingFragment to its layout: it fills the list and empty-text fields and
 * routes confirm-button clicks to onClick, and unbind undoes each of these.
 */
package com.pritalio.qxzst.erp.ui.fragment.workshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class RepariJiaDaoShuomingFragment_ViewBinding<T extends RepariJiaDaoShuomingFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the confirm button.
   */
  private View view2131296622;

  @UiThread
  public RepariJiaDaoShuomingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.listviewFS_new = Utils.findRequiredViewAsType(source, R.id.listviewFS_new, "field 'listviewFS_new'", ListView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.emptyText, "field 'emptyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirmButton, "method 'onClick'");
    view2131296622 = view;
    // The debouncing listener drops rapid repeat clicks, so onClick is not run twice for one quick
    // double tap.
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
    // A second call to unbind throws, because the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listviewFS_new = null;
    target.emptyText = null;

    view2131296622.setOnClickListener(null);
    view2131296622 = null;

    this.target = null;
  }
}
