/*
 * Connects the child-row holder to its three views: the constructor finds each id under the source
 * view and stores it on the holder, and unbind sets those fields back to null.
 */
package com.pritalio.qxzst.erp.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public final class CarTypeExpandAdapter$ChildItemHolder_ViewBinding implements Unbinder {
  private CarTypeExpandAdapter.ChildItemHolder target;

  @UiThread
  public CarTypeExpandAdapter$ChildItemHolder_ViewBinding(CarTypeExpandAdapter.ChildItemHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type, fails here, and the error names the quoted field.
    target.sortChar = Utils.findRequiredViewAsType(source, R.id.sortChar, "field 'sortChar'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", ViewGroup.class);
    target.carName = Utils.findRequiredViewAsType(source, R.id.carName, "field 'carName'", TextView.class);
  }

  @Override
  public void unbind() {
    CarTypeExpandAdapter.ChildItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call fails the null check above.
    this.target = null;

    target.sortChar = null;
    target.contentLayout = null;
    target.carName = null;
  }
}
