/*
 * Connects StockStatisticsFragment to its inflated layout. The constructor finds each required
 * view by id, writes it into the fragment's fields, and routes clicks on the outbound and inbound
 * headers to onViewClicked. unbind reverses all of this by clearing every field and both click
 * listeners, and it may run only once per binding. The two header views are kept in fields only so
 * that unbind can detach their listeners.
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

public class StockStatisticsFragment_ViewBinding<T extends StockStatisticsFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  protected T target;

  /**
   * Holds the lyt_outbound view so unbind can remove its listener.
   */
  private View view2131297389;

  /**
   * Holds the lyt_put view so unbind can remove its listener.
   */
  private View view2131297412;

  @UiThread
  public StockStatisticsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type; the quoted string names the field in that error.
    target.mTxtBeginMoney = Utils.findRequiredViewAsType(source, R.id.txt_begin_money, "field 'mTxtBeginMoney'", TextView.class);
    target.mTxtEndMoney = Utils.findRequiredViewAsType(source, R.id.txt_end_money, "field 'mTxtEndMoney'", TextView.class);
    target.mTxtOutboundMoney = Utils.findRequiredViewAsType(source, R.id.txt_outbound_money, "field 'mTxtOutboundMoney'", TextView.class);
    target.mTxtRepairMoney = Utils.findRequiredViewAsType(source, R.id.txt_repair_money, "field 'mTxtRepairMoney'", TextView.class);
    target.mTxtQualityMoney = Utils.findRequiredViewAsType(source, R.id.txt_quality_money, "field 'mTxtQualityMoney'", TextView.class);
    target.mTxtInteralMoney = Utils.findRequiredViewAsType(source, R.id.txt_interal_money, "field 'mTxtInteralMoney'", TextView.class);
    target.mTxtReturnMoney = Utils.findRequiredViewAsType(source, R.id.txt_return_money, "field 'mTxtReturnMoney'", TextView.class);
    target.mTxtScrapMoney = Utils.findRequiredViewAsType(source, R.id.txt_scrap_money, "field 'mTxtScrapMoney'", TextView.class);
    target.mTxtDishDeficientMoney = Utils.findRequiredViewAsType(source, R.id.txt_dish_deficient_money, "field 'mTxtDishDeficientMoney'", TextView.class);
    target.mTxtPutMoney = Utils.findRequiredViewAsType(source, R.id.txt_put_money, "field 'mTxtPutMoney'", TextView.class);
    target.mTxtPurchaseMoney = Utils.findRequiredViewAsType(source, R.id.txt_purchase_money, "field 'mTxtPurchaseMoney'", TextView.class);
    target.mTxtSurplusMoney = Utils.findRequiredViewAsType(source, R.id.txt_surplus_money, "field 'mTxtSurplusMoney'", TextView.class);
    target.mTxtRepairReturnMoney = Utils.findRequiredViewAsType(source, R.id.txt_repair_return_money, "field 'mTxtRepairReturnMoney'", TextView.class);
    target.mTxtReturnQualityMoney = Utils.findRequiredViewAsType(source, R.id.txt_return_quality_money, "field 'mTxtReturnQualityMoney'", TextView.class);
    target.mTxtInteralReturnMoney = Utils.findRequiredViewAsType(source, R.id.txt_interal_return_money, "field 'mTxtInteralReturnMoney'", TextView.class);
    target.mImgArrowOut = Utils.findRequiredViewAsType(source, R.id.img_arrow_out, "field 'mImgArrowOut'", ImageView.class);
    target.mLytDetailOut = Utils.findRequiredViewAsType(source, R.id.lyt_detail_out, "field 'mLytDetailOut'", ViewGroup.class);
    target.mImgArrowPut = Utils.findRequiredViewAsType(source, R.id.img_arrow_put, "field 'mImgArrowPut'", ImageView.class);
    target.mLytDetailPut = Utils.findRequiredViewAsType(source, R.id.lyt_detial_put, "field 'mLytDetailPut'", ViewGroup.class);
    // The local view is reused for each clickable id; the copy kept in the field is what unbind
    // uses later.
    view = Utils.findRequiredView(source, R.id.lyt_outbound, "method 'onViewClicked'");
    view2131297389 = view;
    // DebouncingOnClickListener ignores taps that arrive right after one it has just accepted, so
    // a fast double tap toggles a detail block once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_put, "method 'onViewClicked'");
    view2131297412 = view;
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
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields keeps the fragment from holding the old views after unbind.
    target.mTxtBeginMoney = null;
    target.mTxtEndMoney = null;
    target.mTxtOutboundMoney = null;
    target.mTxtRepairMoney = null;
    target.mTxtQualityMoney = null;
    target.mTxtInteralMoney = null;
    target.mTxtReturnMoney = null;
    target.mTxtScrapMoney = null;
    target.mTxtDishDeficientMoney = null;
    target.mTxtPutMoney = null;
    target.mTxtPurchaseMoney = null;
    target.mTxtSurplusMoney = null;
    target.mTxtRepairReturnMoney = null;
    target.mTxtReturnQualityMoney = null;
    target.mTxtInteralReturnMoney = null;
    target.mImgArrowOut = null;
    target.mLytDetailOut = null;
    target.mImgArrowPut = null;
    target.mLytDetailPut = null;

    // The listeners capture target, so they are detached before the view references are dropped.
    view2131297389.setOnClickListener(null);
    view2131297389 = null;
    view2131297412.setOnClickListener(null);
    view2131297412 = null;

    // Cleared last, so the guard above rejects any later call.
    this.target = null;
  }
}
