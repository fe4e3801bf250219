/*
 * Binds the cashier screen's views to fields of the target activity with Butter Knife. It routes
 * clicks on seven views to the activity's single onViewClicked handler through debounced
 * listeners. The constructor assigns fields in layout order and keeps each click-bound view in a
 * private field. unbind later nulls every assigned field, detaches those seven listeners and
 * clears the target. Construction has to finish before the activity reads its fields, and unbind
 * may be called only once, since a second call throws.
 */
package com.pritalio.qxzst.erp.ui.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

/**
 * Holds the target plus the seven views that carry click listeners, because unbind needs them to
 * remove those listeners.
 */
public class WorkOrderCashierActivity_ViewBinding<T extends WorkOrderCashierActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener set on the txt_cashier_breaks view.
   */
  private View view2131298366;

  private View view2131296741;

  private View view2131297063;

  private View view2131298415;

  private View view2131298390;

  private View view2131298704;

  private View view2131297398;

  /**
   * Lookups run in order, and a missing id or wrong view type throws with the quoted description.
   * A failure partway leaves the earlier fields assigned and no later listener installed.
   */
  @UiThread
  public WorkOrderCashierActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The scroll container comes from the support library, so the layout must use that class under
    // this id for the type check to pass.
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mCheckBoxTotal = Utils.findRequiredViewAsType(source, R.id.checkBox_total, "field 'mCheckBoxTotal'", CheckBox.class);
    target.mTxtTotalMoney = Utils.findRequiredViewAsType(source, R.id.txt_total_money, "field 'mTxtTotalMoney'", TextView.class);
    target.mTxtHourCost = Utils.findRequiredViewAsType(source, R.id.txt_hour_cost, "field 'mTxtHourCost'", TextView.class);
    target.mTxtPartCost = Utils.findRequiredViewAsType(source, R.id.txt_part_cost, "field 'mTxtPartCost'", TextView.class);
    target.mTxtOtherCost = Utils.findRequiredViewAsType(source, R.id.txt_other_cost, "field 'mTxtOtherCost'", TextView.class);
    target.mTxtTaxes = Utils.findRequiredViewAsType(source, R.id.txt_taxes, "field 'mTxtTaxes'", TextView.class);
    target.mLytTotalMoneyDetail = Utils.findRequiredViewAsType(source, R.id.lyt_total_money_detail, "field 'mLytTotalMoneyDetail'", LinearLayout.class);
    target.mTxtInsurance = Utils.findRequiredViewAsType(source, R.id.txt_insurance, "field 'mTxtInsurance'", TextView.class);
    target.mCheckBoxOrderDeduction = Utils.findRequiredViewAsType(source, R.id.checkBox_order_deduction, "field 'mCheckBoxOrderDeduction'", CheckBox.class);
    target.mTxtOrderDeduction = Utils.findRequiredViewAsType(source, R.id.txt_order_deduction, "field 'mTxtOrderDeduction'", TextView.class);
    target.mTxtAdvancesReceived = Utils.findRequiredViewAsType(source, R.id.txt_advances_received, "field 'mTxtAdvancesReceived'", TextView.class);
    target.mTxtCardBalance = Utils.findRequiredViewAsType(source, R.id.txt_card_balance, "field 'mTxtCardBalance'", TextView.class);
    target.mLytOrderDeductionDetail = Utils.findRequiredViewAsType(source, R.id.lyt_order_deduction_detail, "field 'mLytOrderDeductionDetail'", LinearLayout.class);
    // First of the click-bound views: it is looked up once, cast for the field, then reused as the
    // click target.
    view = Utils.findRequiredView(source, R.id.txt_cashier_breaks, "field 'mTxtCashierBreaks' and method 'onViewClicked'");
    target.mTxtCashierBreaks = Utils.castView(view, R.id.txt_cashier_breaks, "field 'mTxtCashierBreaks'", TextView.class);
    view2131298366 = view;
    // The debounced listener ignores a click that comes before the previous one has been
    // re-enabled on the main thread, which keeps a quick double tap from running the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here calls the same onViewClicked, which must branch on the id of
        // p0.
        target.onViewClicked(p0);
      }
    });
    target.mTxtActualReceivable = Utils.findRequiredViewAsType(source, R.id.txt_actual_receivable, "field 'mTxtActualReceivable'", TextView.class);
    target.mTxtRealPrice = Utils.findRequiredViewAsType(source, R.id.txt_real_price, "field 'mTxtRealPrice'", TextView.class);
    // Cast as TextView, which also accepts an EditText because EditText extends TextView.
    view = Utils.findRequiredView(source, R.id.edt_money_received, "field 'mEdtMoneyReceived' and method 'onViewClicked'");
    target.mEdtMoneyReceived = Utils.castView(view, R.id.edt_money_received, "field 'mEdtMoneyReceived'", TextView.class);
    view2131296741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTxtPaymentMethod = Utils.findRequiredViewAsType(source, R.id.txt_payment_method, "field 'mTxtPaymentMethod'", TextView.class);
    target.mTxtQRTips = Utils.findRequiredViewAsType(source, R.id.txt_QR_tips, "field 'mTxtQRTips'", TextView.class);
    // The image is both a field and a click target, so taps on it reach onViewClicked like those
    // on the text views.
    view = Utils.findRequiredView(source, R.id.img_pay_QR_code, "field 'mImgPayQRCode' and method 'onViewClicked'");
    target.mImgPayQRCode = Utils.castView(view, R.id.img_pay_QR_code, "field 'mImgPayQRCode'", ImageView.class);
    view2131297063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLytQRCode = Utils.findRequiredViewAsType(source, R.id.lyt_QR_code, "field 'mLytQRCode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_coupons, "field 'mTxtCoupons' and method 'onViewClicked'");
    target.mTxtCoupons = Utils.castView(view, R.id.txt_coupons, "field 'mTxtCoupons'", TextView.class);
    view2131298415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_collect_money, "field 'mTxtCollectMoney' and method 'onViewClicked'");
    target.mTxtCollectMoney = Utils.castView(view, R.id.txt_collect_money, "field 'mTxtCollectMoney'", TextView.class);
    view2131298390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_pay_by_credit, "field 'mTxtPayByCredit' and method 'onViewClicked'");
    target.mTxtPayByCredit = Utils.castView(view, R.id.txt_pay_by_credit, "field 'mTxtPayByCredit'", TextView.class);
    view2131298704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTxtCouponPrice = Utils.findRequiredViewAsType(source, R.id.txt_coupon_price, "field 'mTxtCouponPrice'", TextView.class);
    target.mTxtCardPrice = Utils.findRequiredViewAsType(source, R.id.txt_card_price, "field 'mTxtCardPrice'", TextView.class);
    target.mLytOrderDeduction = Utils.findRequiredViewAsType(source, R.id.lyt_order_deduction, "field 'mLytOrderDeduction'", LinearLayout.class);
    target.mLytInsurance = Utils.findRequiredViewAsType(source, R.id.lyt_insurance, "field 'mLytInsurance'", RelativeLayout.class);
    // Bound for clicks only. The description names no field, so the activity has no field for this
    // view and unbind has none to null, yet the listener is still removed there.
    view = Utils.findRequiredView(source, R.id.lyt_payment_method, "method 'onViewClicked'");
    view2131297398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears what the constructor set on this binding, and may be called at most once.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target becomes null only at the end of a completed unbind, so this check catches a
    // repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field the constructor assigned is nulled, which lets the old view tree be collected
    // even while the activity object is still referenced.
    target.mNestedScrollView = null;
    target.mCheckBoxTotal = null;
    target.mTxtTotalMoney = null;
    target.mTxtHourCost = null;
    target.mTxtPartCost = null;
    target.mTxtOtherCost = null;
    target.mTxtTaxes = null;
    target.mLytTotalMoneyDetail = null;
    target.mTxtInsurance = null;
    target.mCheckBoxOrderDeduction = null;
    target.mTxtOrderDeduction = null;
    target.mTxtAdvancesReceived = null;
    target.mTxtCardBalance = null;
    target.mLytOrderDeductionDetail = null;
    target.mTxtCashierBreaks = null;
    target.mTxtActualReceivable = null;
    target.mTxtRealPrice = null;
    target.mEdtMoneyReceived = null;
    target.mTxtPaymentMethod = null;
    target.mTxtQRTips = null;
    target.mImgPayQRCode = null;
    target.mLytQRCode = null;
    target.mTxtCoupons = null;
    target.mTxtCollectMoney = null;
    target.mTxtPayByCredit = null;
    target.mTxtCouponPrice = null;
    target.mTxtCardPrice = null;
    target.mLytOrderDeduction = null;
    target.mLytInsurance = null;

    // The listeners are anonymous classes holding the target, so each is detached before the kept
    // view reference is dropped.
    view2131298366.setOnClickListener(null);
    view2131298366 = null;
    view2131296741.setOnClickListener(null);
    view2131296741 = null;
    view2131297063.setOnClickListener(null);
    view2131297063 = null;
    view2131298415.setOnClickListener(null);
    view2131298415 = null;
    view2131298390.setOnClickListener(null);
    view2131298390 = null;
    view2131298704.setOnClickListener(null);
    view2131298704 = null;
    view2131297398.setOnClickListener(null);
    view2131297398 = null;

    // Marks the binding as cleared for the guard at the top of unbind.
    this.target = null;
  }
}
