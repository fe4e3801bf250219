/*
 * Binds OutReWorkReasonDialog's three views from the inflated source and routes ib_add clicks to
 * the dialog's onClick through a debouncing listener, which drops rapid repeat clicks. unbind()
 * detaches the listener and clears the fields, and it may be called only once.
 */
package com.pritalio.qxzst.erp.ui.dialog.workshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class OutReWorkReasonDialog_ViewBinding<T extends OutReWorkReasonDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind() can remove the click listener from the same view.
   */
  private View view2131296948;

  @UiThread
  public OutReWorkReasonDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the id is missing from source, and the message names the
    // field.
    target.addDisText = Utils.findRequiredViewAsType(source, R.id.addDisText, "field 'addDisText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ib_add, "field 'ib_add' and method 'onClick'");
    target.ib_add = Utils.castView(view, R.id.ib_add, "field 'ib_add'", ImageButton.class);
    view2131296948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.photoList, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.addDisText = null;
    target.ib_add = null;
    target.gridView = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the dialog.
    view2131296948.setOnClickListener(null);
    view2131296948 = null;

    this.target = null;
  }
}
