/*
 * Finds the six views of a spec group header by id and stores them into the ViewHolderParent
 * fields, then nulls them on unbind. The constructor runs from ButterKnife.bind in the holder's
 * constructor; each lookup throws if its id is absent or the view is not of the requested type.
 */
package com.pritalio.qxzst.erp.ui.adapter.workshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class T3CheckCarTypeItemAdapter$ViewHolderParent_ViewBinding<T extends T3CheckCarTypeItemAdapter.ViewHolderParent> implements Unbinder {
  protected T target;

  @UiThread
  public T3CheckCarTypeItemAdapter$ViewHolderParent_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name only feeds the exception message when the lookup fails.
    target.tv_checkName = Utils.findRequiredViewAsType(source, R.id.tv_checkName, "field 'tv_checkName'", TextView.class);
    target.tv_checkNameNum = Utils.findRequiredViewAsType(source, R.id.tv_checkNameNum, "field 'tv_checkNameNum'", TextView.class);
    target.txt_break = Utils.findRequiredViewAsType(source, R.id.txt_break, "field 'txt_break'", TextView.class);
    target.txt_normal = Utils.findRequiredViewAsType(source, R.id.txt_normal, "field 'txt_normal'", TextView.class);
    target.txt_checking = Utils.findRequiredViewAsType(source, R.id.txt_checking, "field 'txt_checking'", TextView.class);
    target.iv_direction = Utils.findRequiredViewAsType(source, R.id.iv_direction, "field 'iv_direction'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_checkName = null;
    target.tv_checkNameNum = null;
    target.txt_break = null;
    target.txt_normal = null;
    target.txt_checking = null;
    target.iv_direction = null;

    // Clearing target makes unbind one-shot: a later call hits the null check above and throws.
    this.target = null;
  }
}
