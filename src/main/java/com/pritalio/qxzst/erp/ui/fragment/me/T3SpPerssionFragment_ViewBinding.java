/*
 * Binds six views of T3SpPerssionFragment by id into its fields and clears them again. The
 * constructor looks up each view with findRequiredViewAsType, which fails if the id is missing or
 * the view has the wrong type. unbind nulls those fields and then the stored target.
 */
package com.pritalio.qxzst.erp.ui.fragment.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class T3SpPerssionFragment_ViewBinding<T extends T3SpPerssionFragment> implements Unbinder {
  protected T target;

  @UiThread
  public T3SpPerssionFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_Name, "field 'mTxtName'", TextView.class);
    target.mTxtRank = Utils.findRequiredViewAsType(source, R.id.txt_rank, "field 'mTxtRank'", TextView.class);
    target.mTxtShopName = Utils.findRequiredViewAsType(source, R.id.txt_ShopName, "field 'mTxtShopName'", TextView.class);
    target.mTxtIntegral = Utils.findRequiredViewAsType(source, R.id.txt_integral, "field 'mTxtIntegral'", TextView.class);
    target.mTxtGoldCoin = Utils.findRequiredViewAsType(source, R.id.txt_goldCoin, "field 'mTxtGoldCoin'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtName = null;
    target.mTxtRank = null;
    target.mTxtShopName = null;
    target.mTxtIntegral = null;
    target.mTxtGoldCoin = null;
    target.mRecyclerView = null;

    // Releasing the target also stops this binding from holding a reference to the fragment.
    this.target = null;
  }
}
