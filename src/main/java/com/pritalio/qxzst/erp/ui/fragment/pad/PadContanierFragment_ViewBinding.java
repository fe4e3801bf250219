/*
 * Binds and releases PadContanierFragment's containerView. The constructor finds the view by id
 * and fails when it is absent or of another type. unbind nulls the view and the target.
 */
package com.pritalio.qxzst.erp.ui.fragment.pad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.view.CarouseHorizontalScrollView;

public class PadContanierFragment_ViewBinding<T extends PadContanierFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PadContanierFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.containerView = Utils.findRequiredViewAsType(source, R.id.containerView, "field 'containerView'", CarouseHorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.containerView = null;

    this.target = null;
  }
}
