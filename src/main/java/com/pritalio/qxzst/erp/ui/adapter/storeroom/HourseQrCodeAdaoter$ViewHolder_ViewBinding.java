/*
 * Binds the three views of a HourseQrCodeAdaoter.ViewHolder in ButterKnife's pattern. The
 * constructor looks up each required view by id in source and assigns it to the holder's field.
 * unbind() nulls those fields and the target, and a second call throws IllegalStateException.
 */
package com.pritalio.qxzst.erp.ui.adapter.storeroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class HourseQrCodeAdaoter$ViewHolder_ViewBinding<T extends HourseQrCodeAdaoter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HourseQrCodeAdaoter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.hourseLoc = Utils.findRequiredViewAsType(source, R.id.hourseLoc, "field 'hourseLoc'", ImageView.class);
    target.hourseLocText = Utils.findRequiredViewAsType(source, R.id.hourseLocText, "field 'hourseLocText'", TextView.class);
    target.printButton = Utils.findRequiredViewAsType(source, R.id.printButton, "field 'printButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hourseLoc = null;
    target.hourseLocText = null;
    target.printButton = null;

    this.target = null;
  }
}
