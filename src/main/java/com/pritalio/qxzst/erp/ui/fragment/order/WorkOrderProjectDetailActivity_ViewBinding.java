/*
 * Binds the views of WorkOrderProjectDetailActivity's layout to its fields and sends clicks on
 * four of those views to its onViewClicked method, using Butter Knife's helpers. The constructor
 * finds every view inside the given source view, fills thirteen fields and installs four debounced
 * click listeners. unbind undoes all of this. The binding holds the target and the four clicked
 * views until unbind clears them, so unbind must run after construction and only once.
 */
package com.pritalio.qxzst.erp.ui.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class WorkOrderProjectDetailActivity_ViewBinding<T extends WorkOrderProjectDetailActivity> implements Unbinder {
  /**
   * The bound activity. It becomes null once unbind has run, which is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the hour-cost field. The other three
   * view fields serve the same purpose for their views.
   */
  private View view2131296734;

  private View view2131296425;

  private View view2131297452;

  private View view2131297311;

  /**
   * Must run on the UI thread. Every lookup is required: a missing id, or a view of the wrong
   * type, makes the Utils helper throw with the quoted field description in its message. A layout
   * that drops one of these ids therefore fails here, not later.
   */
  @UiThread
  public WorkOrderProjectDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerViewCoupons = Utils.findRequiredViewAsType(source, R.id.recyclerView_coupons, "field 'mRecyclerViewCoupons'", RecyclerView.class);
    target.mRecyclerViewMeals = Utils.findRequiredViewAsType(source, R.id.recyclerView_meals, "field 'mRecyclerViewMeals'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.edt_hour_cost, "field 'mEdtHourCost' and method 'onViewClicked'");
    target.mEdtHourCost = Utils.castView(view, R.id.edt_hour_cost, "field 'mEdtHourCost'", EditText.class);
    view2131296734 = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // calls onViewClicked once. All four views share that one method, which must tell them apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTxtPartTip = Utils.findRequiredViewAsType(source, R.id.txt_partTip, "field 'mTxtPartTip'", TextView.class);
    target.mRecyclerViewPart = Utils.findRequiredViewAsType(source, R.id.recyclerView_part, "field 'mRecyclerViewPart'", RecyclerView.class);
    target.mTxtCommercialInsuranceName = Utils.findRequiredViewAsType(source, R.id.txt_commercial_insurance_name, "field 'mTxtCommercialInsuranceName'", TextView.class);
    target.mEdtCommercialInsuranceOrderNo = Utils.findRequiredViewAsType(source, R.id.edt_commercial_insurance_orderNo, "field 'mEdtCommercialInsuranceOrderNo'", EditText.class);
    target.mEdtCommercialInsuranceMoney = Utils.findRequiredViewAsType(source, R.id.edt_commercial_insurance_money, "field 'mEdtCommercialInsuranceMoney'", EditText.class);
    target.mTxtTrafficInsuranceName = Utils.findRequiredViewAsType(source, R.id.txt_traffic_insurance_name, "field 'mTxtTrafficInsuranceName'", TextView.class);
    target.mEdtTrafficInsuranceOrderNo = Utils.findRequiredViewAsType(source, R.id.edt_traffic_insurance_orderNo, "field 'mEdtTrafficInsuranceOrderNo'", EditText.class);
    target.mEdtTrafficInsuranceMoney = Utils.findRequiredViewAsType(source, R.id.edt_traffic_insurance_money, "field 'mEdtTrafficInsuranceMoney'", EditText.class);
    target.mTxtTotalMoney = Utils.findRequiredViewAsType(source, R.id.txt_total_money, "field 'mTxtTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    view2131296425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two layout rows are bound for clicks only and have no field, so unbind has no field to
    // clear for them.
    view = Utils.findRequiredView(source, R.id.lyt_traffic_insurance_name, "method 'onViewClicked'");
    view2131297452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_commercial_insurance_name, "method 'onViewClicked'");
    view2131297311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws if the bindings were already cleared. A subclass that overrides this must call it, as
   * CallSuper marks. Fields are nulled first, then each stored view loses its listener, because
   * the anonymous listeners capture the target and would keep it reachable through the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerViewCoupons = null;
    target.mRecyclerViewMeals = null;
    target.mEdtHourCost = null;
    target.mTxtPartTip = null;
    target.mRecyclerViewPart = null;
    target.mTxtCommercialInsuranceName = null;
    target.mEdtCommercialInsuranceOrderNo = null;
    target.mEdtCommercialInsuranceMoney = null;
    target.mTxtTrafficInsuranceName = null;
    target.mEdtTrafficInsuranceOrderNo = null;
    target.mEdtTrafficInsuranceMoney = null;
    target.mTxtTotalMoney = null;
    target.mBtnConfirm = null;

    view2131296734.setOnClickListener(null);
    view2131296734 = null;
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
    view2131297452.setOnClickListener(null);
    view2131297452 = null;
    view2131297311.setOnClickListener(null);
    view2131297311 = null;

    this.target = null;
  }
}
