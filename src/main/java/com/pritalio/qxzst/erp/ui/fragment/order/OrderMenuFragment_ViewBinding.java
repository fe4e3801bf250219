/*
 * Binds an order menu fragment's views from an inflated layout into the fragment's fields and
 * sends every click on the menu entries, the remind frame and the add-repair-item frame to the
 * fragment's single onViewClicked method. The constructor looks up each view by resource id under
 * source, assigns it to the matching field on target, and keeps each clickable view in a private
 * field of its own. Those private fields exist so that unbind can later detach the listeners.
 * unbind must follow a successful construction and may run only once: it nulls every field it set,
 * and a second call throws.
 */
package com.pritalio.qxzst.erp.ui.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.view.widget.CountDownTimerView;

public class OrderMenuFragment_ViewBinding<T extends OrderMenuFragment> implements Unbinder {
  /**
   * The fragment that receives the views; unbind nulls it, and a null target is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Each private View field holds a click target only so unbind can remove its listener;
   * lytAddRepairItemView is kept only here and never assigned to the fragment.
   */
  private View lytRemindView;

  private View txtWorkOrderView;

  private View txtAddOrderView;

  private View txtInquiryOrderView;

  private View txtElectronicReportView;

  private View txtOperatorRecordView;

  private View txtCustomerArchivesView;

  private View txtRepairRecordView;

  private View txtMemberInfoView;

  private View txtCheckHistoryView;

  private View lytAddRepairItemView;

  /**
   * source is the root of the inflated layout; lookups run in order and the first missing or
   * wrongly typed id throws, naming the field given in the description string.
   */
  @UiThread
  public OrderMenuFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTxtMiddleTitle = Utils.findRequiredViewAsType(source, R.id.txt_middleTitle, "field 'mTxtMiddleTitle'", TextView.class);
    target.mTxtRemindCount = Utils.findRequiredViewAsType(source, R.id.txt_remind_count, "field 'mTxtRemindCount'", TextView.class);
    // Views that are both fields and click targets are found untyped first and then cast, because
    // the raw view is also stored and given a listener.
    view = Utils.findRequiredView(source, R.id.lyt_remind, "field 'mLytRemind' and method 'onViewClicked'");
    target.mLytRemind = Utils.castView(view, R.id.lyt_remind, "field 'mLytRemind'", FrameLayout.class);
    lytRemindView = view;
    // Debouncing keeps rapid repeat taps from calling onViewClicked twice; every listener forwards
    // the clicked view, so onViewClicked must tell entries apart by view id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", Toolbar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_work_order, "field 'mTxtWorkOrder' and method 'onViewClicked'");
    target.mTxtWorkOrder = Utils.castView(view, R.id.txt_work_order, "field 'mTxtWorkOrder'", AppCompatTextView.class);
    txtWorkOrderView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_add_order, "field 'mTxtAddOrder' and method 'onViewClicked'");
    target.mTxtAddOrder = Utils.castView(view, R.id.txt_add_order, "field 'mTxtAddOrder'", AppCompatTextView.class);
    txtAddOrderView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_inquiry_order, "field 'mTxtInquiryOrder' and method 'onViewClicked'");
    target.mTxtInquiryOrder = Utils.castView(view, R.id.txt_inquiry_order, "field 'mTxtInquiryOrder'", AppCompatTextView.class);
    txtInquiryOrderView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_electronic_report, "field 'mTxtElectronicReport' and method 'onViewClicked'");
    target.mTxtElectronicReport = Utils.castView(view, R.id.txt_electronic_report, "field 'mTxtElectronicReport'", AppCompatTextView.class);
    txtElectronicReportView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_operator_record, "field 'mTxtOperatorRecord' and method 'onViewClicked'");
    target.mTxtOperatorRecord = Utils.castView(view, R.id.txt_operator_record, "field 'mTxtOperatorRecord'", AppCompatTextView.class);
    txtOperatorRecordView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_customer_archives, "field 'mTxtCustomerArchives' and method 'onViewClicked'");
    target.mTxtCustomerArchives = Utils.castView(view, R.id.txt_customer_archives, "field 'mTxtCustomerArchives'", AppCompatTextView.class);
    txtCustomerArchivesView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_repair_record, "field 'mTxtRepairRecord' and method 'onViewClicked'");
    target.mTxtRepairRecord = Utils.castView(view, R.id.txt_repair_record, "field 'mTxtRepairRecord'", AppCompatTextView.class);
    txtRepairRecordView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_member_info, "field 'mTxtMemberInfo' and method 'onViewClicked'");
    target.mTxtMemberInfo = Utils.castView(view, R.id.txt_member_info, "field 'mTxtMemberInfo'", AppCompatTextView.class);
    txtMemberInfoView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_check_history, "field 'mTxtCheckHistory' and method 'onViewClicked'");
    target.mTxtCheckHistory = Utils.castView(view, R.id.txt_check_history, "field 'mTxtCheckHistory'", AppCompatTextView.class);
    txtCheckHistoryView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These summary and countdown views are display-only: they are assigned to fields but get no
    // listener and need no private copy.
    target.mTxtTotalNumber = Utils.findRequiredViewAsType(source, R.id.txt_total_number, "field 'mTxtTotalNumber'", AppCompatTextView.class);
    target.mTxtTotalConsume = Utils.findRequiredViewAsType(source, R.id.txt_total_consume, "field 'mTxtTotalConsume'", AppCompatTextView.class);
    target.mTxtGrossAccount = Utils.findRequiredViewAsType(source, R.id.txt_gross_account, "field 'mTxtGrossAccount'", AppCompatTextView.class);
    target.mTxtIntoShopTime = Utils.findRequiredViewAsType(source, R.id.txt_into_shop_time, "field 'mTxtIntoShopTime'", AppCompatTextView.class);
    target.mTxtDegreeSatisfaction = Utils.findRequiredViewAsType(source, R.id.txt_degree_satisfaction, "field 'mTxtDegreeSatisfaction'", AppCompatTextView.class);
    target.mTxtCountdown = Utils.findRequiredViewAsType(source, R.id.txt_countdown, "field 'mTxtCountdown'", AppCompatTextView.class);
    target.mCountdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'mCountdownView'", CountdownView.class);
    target.mCountdownTimerView = Utils.findRequiredViewAsType(source, R.id.countdownTimerView, "field 'mCountdownTimerView'", CountDownTimerView.class);
    target.mTxtAddRepairItem = Utils.findRequiredViewAsType(source, R.id.txt_add_repair_item, "field 'mTxtAddRepairItem'", AppCompatTextView.class);
    // This frame is bound only for its click, which is why the description names just the method
    // and no target field is set.
    view = Utils.findRequiredView(source, R.id.lyt_add_repair_item, "method 'onViewClicked'");
    lytAddRepairItemView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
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
    // this.target is cleared at the end of unbind, so a second call fails here before it touches
    // the already-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field lets the fragment drop its view references once its view is gone,
    // even while the fragment object itself lives on.
    target.mTxtMiddleTitle = null;
    target.mTxtRemindCount = null;
    target.mLytRemind = null;
    target.mToolBar = null;
    target.mRecyclerview = null;
    target.mTxtWorkOrder = null;
    target.mTxtAddOrder = null;
    target.mTxtInquiryOrder = null;
    target.mTxtElectronicReport = null;
    target.mTxtOperatorRecord = null;
    target.mTxtCustomerArchives = null;
    target.mTxtRepairRecord = null;
    target.mTxtMemberInfo = null;
    target.mTxtCheckHistory = null;
    target.mTxtTotalNumber = null;
    target.mTxtTotalConsume = null;
    target.mTxtGrossAccount = null;
    target.mTxtIntoShopTime = null;
    target.mTxtDegreeSatisfaction = null;
    target.mTxtCountdown = null;
    target.mCountdownView = null;
    target.mCountdownTimerView = null;
    target.mTxtAddRepairItem = null;

    // Each listener is removed before its view reference is dropped; the anonymous listeners
    // capture target, so a view that outlives the binding would otherwise still call into the
    // fragment.
    lytRemindView.setOnClickListener(null);
    lytRemindView = null;
    txtWorkOrderView.setOnClickListener(null);
    txtWorkOrderView = null;
    txtAddOrderView.setOnClickListener(null);
    txtAddOrderView = null;
    txtInquiryOrderView.setOnClickListener(null);
    txtInquiryOrderView = null;
    txtElectronicReportView.setOnClickListener(null);
    txtElectronicReportView = null;
    txtOperatorRecordView.setOnClickListener(null);
    txtOperatorRecordView = null;
    txtCustomerArchivesView.setOnClickListener(null);
    txtCustomerArchivesView = null;
    txtRepairRecordView.setOnClickListener(null);
    txtRepairRecordView = null;
    txtMemberInfoView.setOnClickListener(null);
    txtMemberInfoView = null;
    txtCheckHistoryView.setOnClickListener(null);
    txtCheckHistoryView = null;
    lytAddRepairItemView.setOnClickListener(null);
    lytAddRepairItemView = null;

    this.target = null;
  }
}
