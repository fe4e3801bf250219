/*
 * Binds the fragment's bill views with Butter Knife. The constructor looks up each view by id in
 * the source view and stores it in a field of the target fragment. For four of those views it also
 * installs a debounced click listener that forwards to the fragment's onViewClicked. unbind undoes
 * this by nulling those fields, detaching the four listeners and dropping the target. The
 * constructor must run before the fragment reads the fields, and unbind may run only once, since a
 * second call throws.
 */
package com.pritalio.qxzst.erp.ui.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

/**
 * Keeps the target and the four click-bound views so unbind can reach them after the constructor
 * returns.
 */
public class WorkOrderBillFragment_ViewBinding<T extends WorkOrderBillFragment> implements Unbinder {
  protected T target;

  private View view2131298920;

  private View view2131298888;

  private View view2131298272;

  private View view2131298349;

  /**
   * Each lookup fails at once, with an error built from the quoted description, if the id is
   * missing or the view has the wrong type, so a layout lacking any of these ids cannot be bound.
   */
  @UiThread
  public WorkOrderBillFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Found untyped first because the same view serves both as the field value and as the click
    // target kept in view2131298920.
    view = Utils.findRequiredView(source, R.id.txt_total_money, "field 'mTxtTotalMoney' and method 'onViewClicked'");
    target.mTxtTotalMoney = Utils.castView(view, R.id.txt_total_money, "field 'mTxtTotalMoney'", TextView.class);
    view2131298920 = view;
    // Debouncing drops a click that arrives before the previous one has been re-enabled on the
    // main thread, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same onViewClicked, so the fragment has to tell them
        // apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.mTxtHourCost = Utils.findRequiredViewAsType(source, R.id.txt_hour_cost, "field 'mTxtHourCost'", TextView.class);
    target.mTxtPartCost = Utils.findRequiredViewAsType(source, R.id.txt_part_cost, "field 'mTxtPartCost'", TextView.class);
    target.mTxtOtherCost = Utils.findRequiredViewAsType(source, R.id.txt_other_cost, "field 'mTxtOtherCost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_taxes, "field 'mTxtTaxes' and method 'onViewClicked'");
    target.mTxtTaxes = Utils.castView(view, R.id.txt_taxes, "field 'mTxtTaxes'", TextView.class);
    view2131298888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Typed as ViewGroup, so any layout container under this id passes the type check.
    target.mLytTaxes = Utils.findRequiredViewAsType(source, R.id.lyt_tax, "field 'mLytTaxes'", ViewGroup.class);
    target.mTxtInsurance = Utils.findRequiredViewAsType(source, R.id.txt_insurance, "field 'mTxtInsurance'", TextView.class);
    target.mLytInsurance = Utils.findRequiredViewAsType(source, R.id.lyt_insurance, "field 'mLytInsurance'", RelativeLayout.class);
    target.mTxtOrderMoney = Utils.findRequiredViewAsType(source, R.id.txt_order_money, "field 'mTxtOrderMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_advances_received, "field 'mTxtAdvancesReceived' and method 'onViewClicked'");
    target.mTxtAdvancesReceived = Utils.castView(view, R.id.txt_advances_received, "field 'mTxtAdvancesReceived'", TextView.class);
    view2131298272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTxtCardBalance = Utils.findRequiredViewAsType(source, R.id.txt_card_balance, "field 'mTxtCardBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_cardDeduct, "field 'mTxtCardDeduct' and method 'onViewClicked'");
    target.mTxtCardDeduct = Utils.castView(view, R.id.txt_cardDeduct, "field 'mTxtCardDeduct'", TextView.class);
    view2131298349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLytCardDeduct = Utils.findRequiredViewAsType(source, R.id.lyt_cardDeduct, "field 'mLytCardDeduct'", ViewGroup.class);
    target.mTxtActualReceivable = Utils.findRequiredViewAsType(source, R.id.txt_actual_receivable, "field 'mTxtActualReceivable'", TextView.class);
    target.mLytAdvancesReceivable = Utils.findRequiredViewAsType(source, R.id.lyt_advances_received, "field 'mLytAdvancesReceivable'", ViewGroup.class);
    target.mTxtMealsDeduct = Utils.findRequiredViewAsType(source, R.id.txt_mealsDeduct, "field 'mTxtMealsDeduct'", TextView.class);
    target.mTxtCouponDeduct = Utils.findRequiredViewAsType(source, R.id.txt_couponDeduct, "field 'mTxtCouponDeduct'", TextView.class);
    // The checkbox gets a field only; its clicks are not routed through onViewClicked here.
    target.mCbAdvancesReceived = Utils.findRequiredViewAsType(source, R.id.cb_advances_received, "field 'mCbAdvancesReceived'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is null only after an earlier unbind, so a repeated call fails here instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the old views be garbage collected while the fragment object itself
    // lives on.
    target.mTxtTotalMoney = null;
    target.mTxtHourCost = null;
    target.mTxtPartCost = null;
    target.mTxtOtherCost = null;
    target.mTxtTaxes = null;
    target.mLytTaxes = null;
    target.mTxtInsurance = null;
    target.mLytInsurance = null;
    target.mTxtOrderMoney = null;
    target.mTxtAdvancesReceived = null;
    target.mTxtCardBalance = null;
    target.mTxtCardDeduct = null;
    target.mLytCardDeduct = null;
    target.mTxtActualReceivable = null;
    target.mLytAdvancesReceivable = null;
    target.mTxtMealsDeduct = null;
    target.mTxtCouponDeduct = null;
    target.mCbAdvancesReceived = null;

    // The anonymous listeners hold the target, so they are detached before the view references are
    // dropped.
    view2131298920.setOnClickListener(null);
    view2131298920 = null;
    view2131298888.setOnClickListener(null);
    view2131298888 = null;
    view2131298272.setOnClickListener(null);
    view2131298272 = null;
    view2131298349.setOnClickListener(null);
    view2131298349 = null;

    this.target = null;
  }
}
