/*
 * Connects AccruedFragment's fields to views found by id in the source view and sends clicks on
 * four views to its onViewClicked. The constructor fills every bound field and attaches a
 * debounced click listener to each clickable view. unbind clears those fields, detaches the four
 * listeners and drops the target. A second unbind throws IllegalStateException because target is
 * already null.
 */
package com.pritalio.qxzst.erp.ui.fragment.business.summary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class AccruedFragment_ViewBinding<T extends AccruedFragment> implements Unbinder {
  /**
   * Non-null until unbind; null marks the bindings as cleared.
   */
  protected T target;

  /**
   * The four click sources are kept so unbind can remove their listeners.
   */
  private View lytCollectMoneyView;

  private View btnDetailCollectionView;

  private View lytPayMoneyView;

  private View btnDetailPayView;

  @UiThread
  public AccruedFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each of the four click sources in turn.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.mTxtCollectMoney = Utils.findRequiredViewAsType(source, R.id.txt_collect_money, "field 'mTxtCollectMoney'", TextView.class);
    target.mTxtBeginCollectionMoney = Utils.findRequiredViewAsType(source, R.id.txt_begin_collection_money, "field 'mTxtBeginCollectionMoney'", TextView.class);
    target.mTxtCurrentPeriodCollectionMoney = Utils.findRequiredViewAsType(source, R.id.txt_current_period_collection_money, "field 'mTxtCurrentPeriodCollectionMoney'", TextView.class);
    target.mTxtEndCollectionMoney = Utils.findRequiredViewAsType(source, R.id.txt_end_collection_money, "field 'mTxtEndCollectionMoney'", TextView.class);
    target.mTxtPayMoney = Utils.findRequiredViewAsType(source, R.id.txt_pay_money, "field 'mTxtPayMoney'", TextView.class);
    target.mTxtBeginPayMoney = Utils.findRequiredViewAsType(source, R.id.txt_begin_pay_money, "field 'mTxtBeginPayMoney'", TextView.class);
    target.mTxtCurrentPeriodPayMoney = Utils.findRequiredViewAsType(source, R.id.txt_current_period_pay_money, "field 'mTxtCurrentPeriodPayMoney'", TextView.class);
    target.mTxtEndPayMoney = Utils.findRequiredViewAsType(source, R.id.txt_end_pay_money, "field 'mTxtEndPayMoney'", TextView.class);
    target.mImgArrowCollection = Utils.findRequiredViewAsType(source, R.id.img_arrow_collection, "field 'mImgArrowCollection'", ImageView.class);
    target.mLytDetailCollection = Utils.findRequiredViewAsType(source, R.id.lyt_detail_collection, "field 'mLytDetailCollection'", ViewGroup.class);
    target.mImgArrowPay = Utils.findRequiredViewAsType(source, R.id.img_arrow_pay, "field 'mImgArrowPay'", ImageView.class);
    target.mLytDetailPay = Utils.findRequiredViewAsType(source, R.id.lyt_detail_pay, "field 'mLytDetailPay'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.lyt_collect_money, "method 'onViewClicked'");
    lytCollectMoneyView = view;
    // The debouncing listener drops clicks that come too fast after another; all four views call
    // the same onViewClicked, which switches on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_detail_collection, "method 'onViewClicked'");
    btnDetailCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_pay_money, "method 'onViewClicked'");
    lytPayMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_detail_pay, "method 'onViewClicked'");
    btnDetailPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the fragment from holding the old views after unbind.
    target.mTxtCollectMoney = null;
    target.mTxtBeginCollectionMoney = null;
    target.mTxtCurrentPeriodCollectionMoney = null;
    target.mTxtEndCollectionMoney = null;
    target.mTxtPayMoney = null;
    target.mTxtBeginPayMoney = null;
    target.mTxtCurrentPeriodPayMoney = null;
    target.mTxtEndPayMoney = null;
    target.mImgArrowCollection = null;
    target.mLytDetailCollection = null;
    target.mImgArrowPay = null;
    target.mLytDetailPay = null;

    // Listeners are removed first so the views no longer refer back to the target.
    lytCollectMoneyView.setOnClickListener(null);
    lytCollectMoneyView = null;
    btnDetailCollectionView.setOnClickListener(null);
    btnDetailCollectionView = null;
    lytPayMoneyView.setOnClickListener(null);
    lytPayMoneyView = null;
    btnDetailPayView.setOnClickListener(null);
    btnDetailPayView = null;

    // Clearing target makes a later unbind throw.
    this.target = null;
  }
}
