/*
 * Finds the eight views of a check item row by id in the inflated row and stores each into the
 * matching ViewHolderChild field, then sets them all back to null on unbind. ButterKnife.bind in
 * the holder's constructor reaches this class, so this constructor runs once per inflated row.
 * findRequiredViewAsType throws if an id is missing from the layout or the view has another type.
 */
package com.pritalio.qxzst.erp.ui.adapter.workshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

/**
 * T lets the same binding serve any subclass of ViewHolderChild; target stays set until unbind.
 */
public class T3CheckCarTypeItemAdapter$ViewHolderChild_ViewBinding<T extends T3CheckCarTypeItemAdapter.ViewHolderChild> implements Unbinder {
  protected T target;

  @UiThread
  public T3CheckCarTypeItemAdapter$ViewHolderChild_ViewBinding(T target, View source) {
    this.target = target;

    target.fl_breakPic = Utils.findRequiredViewAsType(source, R.id.fl_breakPic, "field 'fl_breakPic'", ViewGroup.class);
    target.tv_checkItem = Utils.findRequiredViewAsType(source, R.id.tv_checkItem, "field 'tv_checkItem'", TextView.class);
    target.tv_checkBreakName = Utils.findRequiredViewAsType(source, R.id.tv_checkBreakName, "field 'tv_checkBreakName'", TextView.class);
    target.tv_breakNum = Utils.findRequiredViewAsType(source, R.id.tv_breakNum, "field 'tv_breakNum'", TextView.class);
    target.iv_checkRes = Utils.findRequiredViewAsType(source, R.id.iv_checkRes, "field 'iv_checkRes'", ImageView.class);
    target.iv_break = Utils.findRequiredViewAsType(source, R.id.iv_break, "field 'iv_break'", ImageView.class);
    target.img_record = Utils.findRequiredViewAsType(source, R.id.img_record, "field 'img_record'", ImageView.class);
    target.lyt_video = Utils.findRequiredViewAsType(source, R.id.lyt_video, "field 'lyt_video'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fl_breakPic = null;
    target.tv_checkItem = null;
    target.tv_checkBreakName = null;
    target.tv_breakNum = null;
    target.iv_checkRes = null;
    target.iv_break = null;
    target.img_record = null;
    target.lyt_video = null;

    this.target = null;
  }
}
