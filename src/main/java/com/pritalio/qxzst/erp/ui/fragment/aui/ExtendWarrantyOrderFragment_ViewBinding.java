/*
 * Connects ExtendWarrantyOrderFragment's fields to views found under a given root view and wires
 * the three tappable texts to its onViewClicked method, implementing Butterknife's Unbinder so
 * those links can be undone. The constructor looks up every id with Butterknife's findRequired
 * helpers, which throw if a view is absent or has the wrong type. The three clickable views are
 * also kept in fields of their own, so unbind can remove their listeners. unbind nulls every
 * fragment field, detaches the listeners and then clears target, so a second call throws.
 */
package com.pritalio.qxzst.erp.ui.fragment.aui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.view.AllRoundImageView;

/**
 * The type parameter lets the same binding serve the fragment or any subclass of it.
 */
public class ExtendWarrantyOrderFragment_ViewBinding<T extends ExtendWarrantyOrderFragment> implements Unbinder {
  /**
   * Held until unbind. Its null value is what marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener. The name is used as it stands.
   */
  private View view2131298384;

  private View view2131298800;

  private View view2131298387;

  /**
   * Must run on the UI thread. Fields are assigned in layout order, with each clickable view
   * handled inline where it appears.
   */
  @UiThread
  public ExtendWarrantyOrderFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTxtCertificateNumber = Utils.findRequiredViewAsType(source, R.id.txt_certificate_number, "field 'mTxtCertificateNumber'", AppCompatTextView.class);
    target.mTxtCustomerName = Utils.findRequiredViewAsType(source, R.id.txt_customer_name, "field 'mTxtCustomerName'", AppCompatTextView.class);
    target.mTxtCarModel = Utils.findRequiredViewAsType(source, R.id.txt_carModel, "field 'mTxtCarModel'", AppCompatTextView.class);
    target.mTxtPlateNo = Utils.findRequiredViewAsType(source, R.id.txt_plateNo, "field 'mTxtPlateNo'", AppCompatTextView.class);
    target.mTxtMileage = Utils.findRequiredViewAsType(source, R.id.txt_mileage, "field 'mTxtMileage'", AppCompatTextView.class);
    target.mTxtVin = Utils.findRequiredViewAsType(source, R.id.txt_vin, "field 'mTxtVin'", AppCompatTextView.class);
    target.mTxtGuaranteePeriod = Utils.findRequiredViewAsType(source, R.id.txt_guarantee_period, "field 'mTxtGuaranteePeriod'", AppCompatTextView.class);
    // Clickable views are found as plain Views and cast separately, because the raw View is also
    // stored and given a listener. The message names both the field and the method so a failure
    // describes both uses.
    view = Utils.findRequiredView(source, R.id.txt_check_security, "field 'mTxtCheckSecurity' and method 'onViewClicked'");
    target.mTxtCheckSecurity = Utils.castView(view, R.id.txt_check_security, "field 'mTxtCheckSecurity'", AppCompatTextView.class);
    view2131298384 = view;
    // Butterknife's debouncing listener drops a click that follows another too quickly. All three
    // listeners forward the clicked view, and onViewClicked tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTxtServiceOutlets = Utils.findRequiredViewAsType(source, R.id.txt_service_outlets, "field 'mTxtServiceOutlets'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.txt_report_phone, "field 'mTxtReportPhone' and method 'onViewClicked'");
    target.mTxtReportPhone = Utils.castView(view, R.id.txt_report_phone, "field 'mTxtReportPhone'", AppCompatTextView.class);
    view2131298800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_claims_phone, "field 'mTxtClaimsPhone' and method 'onViewClicked'");
    target.mTxtClaimsPhone = Utils.castView(view, R.id.txt_claims_phone, "field 'mTxtClaimsPhone'", AppCompatTextView.class);
    view2131298387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mImgDriving = Utils.findRequiredViewAsType(source, R.id.img_driving, "field 'mImgDriving'", AllRoundImageView.class);
    target.mImgMileage = Utils.findRequiredViewAsType(source, R.id.img_mileage, "field 'mImgMileage'", AllRoundImageView.class);
    target.mImgOil = Utils.findRequiredViewAsType(source, R.id.img_oil, "field 'mImgOil'", AllRoundImageView.class);
    target.mImgAuiCar = Utils.findRequiredViewAsType(source, R.id.img_aui_car, "field 'mImgAuiCar'", AllRoundImageView.class);
    target.mImgStatements = Utils.findRequiredViewAsType(source, R.id.img_statements, "field 'mImgStatements'", AllRoundImageView.class);
    target.mTxtDriving = Utils.findRequiredViewAsType(source, R.id.txt_driving, "field 'mTxtDriving'", AppCompatTextView.class);
    target.mTxtOil = Utils.findRequiredViewAsType(source, R.id.txt_oil, "field 'mTxtOil'", AppCompatTextView.class);
    target.mTxtAuiCar = Utils.findRequiredViewAsType(source, R.id.txt_aui_car, "field 'mTxtAuiCar'", AppCompatTextView.class);
    target.mTxtStatements = Utils.findRequiredViewAsType(source, R.id.txt_statements, "field 'mTxtStatements'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields keeps the fragment from holding views after they are released.
    target.mTxtCertificateNumber = null;
    target.mTxtCustomerName = null;
    target.mTxtCarModel = null;
    target.mTxtPlateNo = null;
    target.mTxtMileage = null;
    target.mTxtVin = null;
    target.mTxtGuaranteePeriod = null;
    target.mTxtCheckSecurity = null;
    target.mTxtServiceOutlets = null;
    target.mTxtReportPhone = null;
    target.mTxtClaimsPhone = null;
    target.mRecyclerview = null;
    target.mImgDriving = null;
    target.mImgMileage = null;
    target.mImgOil = null;
    target.mImgAuiCar = null;
    target.mImgStatements = null;
    target.mTxtDriving = null;
    target.mTxtOil = null;
    target.mTxtAuiCar = null;
    target.mTxtStatements = null;

    // Listeners are removed before the references are dropped, so these views can no longer call
    // back into the fragment.
    view2131298384.setOnClickListener(null);
    view2131298384 = null;
    view2131298800.setOnClickListener(null);
    view2131298800 = null;
    view2131298387.setOnClickListener(null);
    view2131298387 = null;

    // Cleared last, after all use of target, so the check at the top catches any later call.
    this.target = null;
  }
}
