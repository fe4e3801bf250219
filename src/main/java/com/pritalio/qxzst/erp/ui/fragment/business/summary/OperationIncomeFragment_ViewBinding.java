/*
 * Binds the views of the operation-income fragment's layout into the fragment's fields and wires
 * six clickable views to the fragment's single click handler. The constructor looks up every view
 * by resource id, stores it in the target, and keeps each clickable view in a private field.
 * unbind() then clears the target's fields, detaches each listener and drops the target. Call
 * order is fixed: one constructor call, then exactly one unbind(); a second unbind() throws. The
 * generic T lets the same binding serve subclasses of the fragment.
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

public class OperationIncomeFragment_ViewBinding<T extends OperationIncomeFragment> implements Unbinder {
  /**
   * The fragment being bound; set in the constructor and set to null at the end of unbind(), which
   * is also how a repeated unbind() is detected.
   */
  protected T target;

  /**
   * Each of these private view fields holds a view that was given a click listener, so unbind()
   * can remove that listener later; the target holds no field for these views.
   */
  private View viewLytTotalRevenue;

  private View viewBtnDetailRevenue;

  private View viewLytTotalGrossProfit;

  private View viewBtnDetailGrossProfit;

  private View viewLytTotalHour;

  private View viewLytTotalOutput;

  /**
   * Must run on the UI thread; source is the root view of the inflated layout that holds every id
   * looked up below.
   */
  @UiThread
  public OperationIncomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup is required: Butterknife throws IllegalStateException if the id is missing from
    // source or the view is not of the given class, and the quoted text names the field in that
    // error message.
    target.mTxtTotalRevenue = Utils.findRequiredViewAsType(source, R.id.txt_total_revenue, "field 'mTxtTotalRevenue'", TextView.class);
    target.mTxtHourMoney = Utils.findRequiredViewAsType(source, R.id.txt_hour_money, "field 'mTxtHourMoney'", TextView.class);
    target.mTxtPartMoney = Utils.findRequiredViewAsType(source, R.id.txt_part_money, "field 'mTxtPartMoney'", TextView.class);
    target.mTxtOtherMoney = Utils.findRequiredViewAsType(source, R.id.txt_other_money, "field 'mTxtOtherMoney'", TextView.class);
    target.mTxtWashCarRevenueMoney = Utils.findRequiredViewAsType(source, R.id.txt_wash_car_revenue_money, "field 'mTxtWashCarRevenueMoney'", TextView.class);
    target.mTxtMaintenanceRevenueMoney = Utils.findRequiredViewAsType(source, R.id.txt_maintenance_revenue_money, "field 'mTxtMaintenanceRevenueMoney'", TextView.class);
    target.mTxtBeautyRevenueMoney = Utils.findRequiredViewAsType(source, R.id.txt_beauty_revenue_money, "field 'mTxtBeautyRevenueMoney'", TextView.class);
    target.mTxtRepairRevenueMoney = Utils.findRequiredViewAsType(source, R.id.txt_repair_revenue_money, "field 'mTxtRepairRevenueMoney'", TextView.class);
    target.mTxtDecorationRevenueMoney = Utils.findRequiredViewAsType(source, R.id.txt_decoration_revenue_money, "field 'mTxtDecorationRevenueMoney'", TextView.class);
    target.mTxtSheetMetalRevenueMoney = Utils.findRequiredViewAsType(source, R.id.txt_sheet_metal_revenue_money, "field 'mTxtSheetMetalRevenueMoney'", TextView.class);
    target.mTxtTireRevenueMoney = Utils.findRequiredViewAsType(source, R.id.txt_tire_revenue_money, "field 'mTxtTireRevenueMoney'", TextView.class);
    target.mTxtSprayPaintRevenueMoney = Utils.findRequiredViewAsType(source, R.id.txt_spray_paint_revenue_money, "field 'mTxtSprayPaintRevenueMoney'", TextView.class);
    target.mTxtHighQualityRevenueMoney = Utils.findRequiredViewAsType(source, R.id.txt_high_quality_revenue_money, "field 'mTxtHighQualityRevenueMoney'", TextView.class);
    target.mTxtTotalGrossProfit = Utils.findRequiredViewAsType(source, R.id.txt_total_gross_profit, "field 'mTxtTotalGrossProfit'", TextView.class);
    target.mTxtWashCarGrossProfitMoney = Utils.findRequiredViewAsType(source, R.id.txt_wash_car_gross_profit_money, "field 'mTxtWashCarGrossProfitMoney'", TextView.class);
    target.mTxtMaintenanceGrossProfitMoney = Utils.findRequiredViewAsType(source, R.id.txt_maintenance_gross_profit_money, "field 'mTxtMaintenanceGrossProfitMoney'", TextView.class);
    target.mTxtBeautyGrossProfitMoney = Utils.findRequiredViewAsType(source, R.id.txt_beauty_gross_profit_money, "field 'mTxtBeautyGrossProfitMoney'", TextView.class);
    target.mTxtRepairGrossProfitMoney = Utils.findRequiredViewAsType(source, R.id.txt_repair_gross_profit_money, "field 'mTxtRepairGrossProfitMoney'", TextView.class);
    target.mTxtDecorationGrossProfitMoney = Utils.findRequiredViewAsType(source, R.id.txt_decoration_gross_profit_money, "field 'mTxtDecorationGrossProfitMoney'", TextView.class);
    target.mTxtSheetMetalGrossProfitMoney = Utils.findRequiredViewAsType(source, R.id.txt_sheet_metal_gross_profit_money, "field 'mTxtSheetMetalGrossProfitMoney'", TextView.class);
    target.mTxtTireGrossProfitMoney = Utils.findRequiredViewAsType(source, R.id.txt_tire_gross_profit_money, "field 'mTxtTireGrossProfitMoney'", TextView.class);
    target.mTxtSprayPaintGrossProfitMoney = Utils.findRequiredViewAsType(source, R.id.txt_spray_paint_gross_profit_money, "field 'mTxtSprayPaintGrossProfitMoney'", TextView.class);
    target.mTxtHighQualityGrossProfitMoney = Utils.findRequiredViewAsType(source, R.id.txt_high_quality_gross_profit_money, "field 'mTxtHighQualityGrossProfitMoney'", TextView.class);
    target.mTxtTotalOutputMoney = Utils.findRequiredViewAsType(source, R.id.txt_total_output_money, "field 'mTxtTotalOutputMoney'", TextView.class);
    target.mTxtWashCarOutputMoney = Utils.findRequiredViewAsType(source, R.id.txt_wash_car_output_money, "field 'mTxtWashCarOutputMoney'", TextView.class);
    target.mTxtMaintenanceOutputMoney = Utils.findRequiredViewAsType(source, R.id.txt_maintenance_output_money, "field 'mTxtMaintenanceOutputMoney'", TextView.class);
    target.mTxtBeautyOutputMoney = Utils.findRequiredViewAsType(source, R.id.txt_beauty_output_money, "field 'mTxtBeautyOutputMoney'", TextView.class);
    target.mTxtRepairOutputMoney = Utils.findRequiredViewAsType(source, R.id.txt_repair_output_money, "field 'mTxtRepairOutputMoney'", TextView.class);
    target.mTxtDecorationOutputMoney = Utils.findRequiredViewAsType(source, R.id.txt_decoration_output_money, "field 'mTxtDecorationOutputMoney'", TextView.class);
    target.mTxtSheetMetalOutputMoney = Utils.findRequiredViewAsType(source, R.id.txt_sheet_metal_output_money, "field 'mTxtSheetMetalOutputMoney'", TextView.class);
    target.mTxtTireOutputMoney = Utils.findRequiredViewAsType(source, R.id.txt_tire_output_money, "field 'mTxtTireOutputMoney'", TextView.class);
    target.mTxtSprayPaintOutputMoney = Utils.findRequiredViewAsType(source, R.id.txt_spray_paint_output_money, "field 'mTxtSprayPaintOutputMoney'", TextView.class);
    target.mTxtHighQualityOutputMoney = Utils.findRequiredViewAsType(source, R.id.txt_high_quality_output_money, "field 'mTxtHighQualityOutputMoney'", TextView.class);
    target.mTxtTotalHour = Utils.findRequiredViewAsType(source, R.id.txt_total_hour, "field 'mTxtTotalHour'", TextView.class);
    target.mTxtWashCarHourMoney = Utils.findRequiredViewAsType(source, R.id.txt_wash_car_hour_money, "field 'mTxtWashCarHourMoney'", TextView.class);
    target.mTxtMaintenanceHourMoney = Utils.findRequiredViewAsType(source, R.id.txt_maintenance_hour_money, "field 'mTxtMaintenanceHourMoney'", TextView.class);
    target.mTxtBeautyHourMoney = Utils.findRequiredViewAsType(source, R.id.txt_beauty_hour_money, "field 'mTxtBeautyHourMoney'", TextView.class);
    target.mTxtRepairHourMoney = Utils.findRequiredViewAsType(source, R.id.txt_repair_hour_money, "field 'mTxtRepairHourMoney'", TextView.class);
    target.mTxtDecorationHourMoney = Utils.findRequiredViewAsType(source, R.id.txt_decoration_hour_money, "field 'mTxtDecorationHourMoney'", TextView.class);
    target.mTxtSheetMetalHourMoney = Utils.findRequiredViewAsType(source, R.id.txt_sheet_metal_hour_money, "field 'mTxtSheetMetalHourMoney'", TextView.class);
    target.mTxtTireHourMoney = Utils.findRequiredViewAsType(source, R.id.txt_tire_hour_money, "field 'mTxtTireHourMoney'", TextView.class);
    target.mTxtSprayPaintHourMoney = Utils.findRequiredViewAsType(source, R.id.txt_spray_paint_hour_money, "field 'mTxtSprayPaintHourMoney'", TextView.class);
    target.mTxtHighQualityHourtMoney = Utils.findRequiredViewAsType(source, R.id.txt_high_quality_hourt_money, "field 'mTxtHighQualityHourtMoney'", TextView.class);
    // The arrow images and detail containers come in pairs per section (revenue, gross profit,
    // hour, output), bound as ImageView and ViewGroup.
    target.mImgArrowRevenue = Utils.findRequiredViewAsType(source, R.id.img_arrow_revenue, "field 'mImgArrowRevenue'", ImageView.class);
    target.mLytDetailRevenue = Utils.findRequiredViewAsType(source, R.id.lyt_detail_revenue, "field 'mLytDetailRevenue'", ViewGroup.class);
    target.mImgArrowGrossProfit = Utils.findRequiredViewAsType(source, R.id.img_arrow_gross_profit, "field 'mImgArrowGrossProfit'", ImageView.class);
    target.mLytDetailGrossProfit = Utils.findRequiredViewAsType(source, R.id.lyt_detail_gross_profit, "field 'mLytDetailGrossProfit'", ViewGroup.class);
    target.mImgArrowHour = Utils.findRequiredViewAsType(source, R.id.img_arrow_hour, "field 'mImgArrowHour'", ImageView.class);
    target.mLytDetailHour = Utils.findRequiredViewAsType(source, R.id.lyt_detail_hour, "field 'mLytDetailHour'", ViewGroup.class);
    target.mImgArrowOutPut = Utils.findRequiredViewAsType(source, R.id.img_arrow_output, "field 'mImgArrowOutPut'", ImageView.class);
    target.mLytDetailOutPut = Utils.findRequiredViewAsType(source, R.id.lyt_detail_output, "field 'mLytDetailOutPut'", ViewGroup.class);
    // Click-only views are found with findRequiredView and no cast, because only
    // setOnClickListener is needed; the same local variable is reused for each of the six.
    View view = Utils.findRequiredView(source, R.id.lyt_total_revenue, "method 'onViewClicked'");
    // Stored before the listener is set so unbind() can detach it.
    viewLytTotalRevenue = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been fully
    // handled, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views call the same target method with the clicked view, so
        // onViewClicked must tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    // Second clickable view of the revenue section; it shares the handler with the total-revenue
    // row above.
    view = Utils.findRequiredView(source, R.id.btn_detail_revenue, "method 'onViewClicked'");
    viewBtnDetailRevenue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The gross-profit section has the same pair of clickable views (total row and detail button)
    // as the revenue section.
    view = Utils.findRequiredView(source, R.id.lyt_total_gross_profit, "method 'onViewClicked'");
    viewLytTotalGrossProfit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_detail_gross_profit, "method 'onViewClicked'");
    viewBtnDetailGrossProfit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The hour and output sections bind only their total rows as clickable; they have no detail
    // button here.
    view = Utils.findRequiredView(source, R.id.lyt_total_hour, "method 'onViewClicked'");
    viewLytTotalHour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_total_output, "method 'onViewClicked'");
    viewLytTotalOutput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // Read into a local before the null check so the check and the clearing below use the same
    // reference.
    T target = this.target;
    // A second call fails fast here, because the end of the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field drops the fragment's references to views of a layout that is being
    // discarded, so they are not kept alive through the fragment.
    target.mTxtTotalRevenue = null;
    target.mTxtHourMoney = null;
    target.mTxtPartMoney = null;
    target.mTxtOtherMoney = null;
    target.mTxtWashCarRevenueMoney = null;
    target.mTxtMaintenanceRevenueMoney = null;
    target.mTxtBeautyRevenueMoney = null;
    target.mTxtRepairRevenueMoney = null;
    target.mTxtDecorationRevenueMoney = null;
    target.mTxtSheetMetalRevenueMoney = null;
    target.mTxtTireRevenueMoney = null;
    target.mTxtSprayPaintRevenueMoney = null;
    target.mTxtHighQualityRevenueMoney = null;
    target.mTxtTotalGrossProfit = null;
    target.mTxtWashCarGrossProfitMoney = null;
    target.mTxtMaintenanceGrossProfitMoney = null;
    target.mTxtBeautyGrossProfitMoney = null;
    target.mTxtRepairGrossProfitMoney = null;
    target.mTxtDecorationGrossProfitMoney = null;
    target.mTxtSheetMetalGrossProfitMoney = null;
    target.mTxtTireGrossProfitMoney = null;
    target.mTxtSprayPaintGrossProfitMoney = null;
    target.mTxtHighQualityGrossProfitMoney = null;
    target.mTxtTotalOutputMoney = null;
    target.mTxtWashCarOutputMoney = null;
    target.mTxtMaintenanceOutputMoney = null;
    target.mTxtBeautyOutputMoney = null;
    target.mTxtRepairOutputMoney = null;
    target.mTxtDecorationOutputMoney = null;
    target.mTxtSheetMetalOutputMoney = null;
    target.mTxtTireOutputMoney = null;
    target.mTxtSprayPaintOutputMoney = null;
    target.mTxtHighQualityOutputMoney = null;
    target.mTxtTotalHour = null;
    target.mTxtWashCarHourMoney = null;
    target.mTxtMaintenanceHourMoney = null;
    target.mTxtBeautyHourMoney = null;
    target.mTxtRepairHourMoney = null;
    target.mTxtDecorationHourMoney = null;
    target.mTxtSheetMetalHourMoney = null;
    target.mTxtTireHourMoney = null;
    target.mTxtSprayPaintHourMoney = null;
    target.mTxtHighQualityHourtMoney = null;
    target.mImgArrowRevenue = null;
    target.mLytDetailRevenue = null;
    target.mImgArrowGrossProfit = null;
    target.mLytDetailGrossProfit = null;
    target.mImgArrowHour = null;
    target.mLytDetailHour = null;
    target.mImgArrowOutPut = null;
    target.mLytDetailOutPut = null;

    // Each listener is removed before its field is cleared; the anonymous listeners capture
    // target, so a view that outlives this binding would otherwise still call into the fragment.
    viewLytTotalRevenue.setOnClickListener(null);
    viewLytTotalRevenue = null;
    viewBtnDetailRevenue.setOnClickListener(null);
    viewBtnDetailRevenue = null;
    viewLytTotalGrossProfit.setOnClickListener(null);
    viewLytTotalGrossProfit = null;
    viewBtnDetailGrossProfit.setOnClickListener(null);
    viewBtnDetailGrossProfit = null;
    viewLytTotalHour.setOnClickListener(null);
    viewLytTotalHour = null;
    viewLytTotalOutput.setOnClickListener(null);
    viewLytTotalOutput = null;

    // Cleared last, after all fields and listeners are released; from here on a further unbind()
    // throws.
    this.target = null;
  }
}
