/*
 * Assigns CustomerMainFragment's circle menu and centre image from views found by id, and clears
 * both on unbind. unbind also drops the target, so calling it a second time throws.
 */
package com.pritalio.qxzst.erp.ui.fragment.manager.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.view.CircleMenuLayout;

public class CustomerMainFragment_ViewBinding<T extends CustomerMainFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CustomerMainFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mCircleMenuLayout = Utils.findRequiredViewAsType(source, R.id.id_menulayout, "field 'mCircleMenuLayout'", CircleMenuLayout.class);
    target.pageCenterImg = Utils.findRequiredViewAsType(source, R.id.pageCenterImg, "field 'pageCenterImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Set to null at the end of the first unbind; this check rejects any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCircleMenuLayout = null;
    target.pageCenterImg = null;

    this.target = null;
  }
}
