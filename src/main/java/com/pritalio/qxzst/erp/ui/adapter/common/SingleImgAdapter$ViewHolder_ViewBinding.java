/*
 * Binds the two ImageView fields of SingleImgAdapter.ViewHolder to views found by id in a row, and
 * sets them back to null on unbind.
 */
package com.pritalio.qxzst.erp.ui.adapter.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class SingleImgAdapter$ViewHolder_ViewBinding<T extends SingleImgAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SingleImgAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type; the
    // quoted text names the field in that error.
    target.photoImg = Utils.findRequiredViewAsType(source, R.id.photoImg, "field 'photoImg'", ImageView.class);
    target.deteteButton = Utils.findRequiredViewAsType(source, R.id.deteteButton, "field 'deteteButton'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // unbind can run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.photoImg = null;
    target.deteteButton = null;

    this.target = null;
  }
}
