/*
 * Connects CarInsuranceDetailsFragment to its layout. The constructor finds each required view in
 * the source view, casts it to its field's type, assigns it to the fragment, and wires the
 * call-phone text to onViewClicked. unbind reverses this: it clears every field, removes that
 * click listener and drops the target, and a second unbind then throws. The fragment's view fields
 * are therefore usable only between these two calls.
 */
package com.pritalio.qxzst.erp.ui.fragment.insurance.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class CarInsuranceDetailsFragment_ViewBinding<T extends CarInsuranceDetailsFragment> implements Unbinder {
  /**
   * Held so that unbind can reach the fragment. It is null after unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Keeps the call-phone view so that unbind can detach the click listener set on it.
   */
  private View view2131298344;

  @UiThread
  public CarInsuranceDetailsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the layout or the view has another
    // type, so every field assigned here is non-null after construction.
    target.mTxtPlateNo = Utils.findRequiredViewAsType(source, R.id.txt_plateNo, "field 'mTxtPlateNo'", AppCompatTextView.class);
    target.mTxtOwnerName = Utils.findRequiredViewAsType(source, R.id.txt_owner_name, "field 'mTxtOwnerName'", AppCompatTextView.class);
    target.mTxtOwnerPhone = Utils.findRequiredViewAsType(source, R.id.txt_owner_phone, "field 'mTxtOwnerPhone'", AppCompatTextView.class);
    // The view is looked up once and then cast, because it is needed both for the field and for
    // the click listener.
    View view = Utils.findRequiredView(source, R.id.txt_call_phone, "field 'mTxtCallPhone' and method 'onViewClicked'");
    target.mTxtCallPhone = Utils.castView(view, R.id.txt_call_phone, "field 'mTxtCallPhone'", AppCompatTextView.class);
    view2131298344 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mLytOwnerPhone = Utils.findRequiredViewAsType(source, R.id.lyt_owner_phone, "field 'mLytOwnerPhone'", LinearLayoutCompat.class);
    target.mTxtVin = Utils.findRequiredViewAsType(source, R.id.txt_vin, "field 'mTxtVin'", AppCompatTextView.class);
    target.mTxtModelCars = Utils.findRequiredViewAsType(source, R.id.txt_model_cars, "field 'mTxtModelCars'", AppCompatTextView.class);
    target.mTxtEngineNo = Utils.findRequiredViewAsType(source, R.id.txt_engine_no, "field 'mTxtEngineNo'", AppCompatTextView.class);
    target.mTxtRegisterTime = Utils.findRequiredViewAsType(source, R.id.txt_register_time, "field 'mTxtRegisterTime'", AppCompatTextView.class);
    target.mTxtExpiredInsuranceDate = Utils.findRequiredViewAsType(source, R.id.txt_expired_insurance_date, "field 'mTxtExpiredInsuranceDate'", AppCompatTextView.class);
    target.mTxtExpiredInsuranceRemainDay = Utils.findRequiredViewAsType(source, R.id.txt_expired_insurance_remain_day, "field 'mTxtExpiredInsuranceRemainDay'", AppCompatTextView.class);
    target.mTxtExpiredInsuranceCompany = Utils.findRequiredViewAsType(source, R.id.txt_expired_insurance_company, "field 'mTxtExpiredInsuranceCompany'", AppCompatTextView.class);
    target.mTxtCommercialInsuranceDate = Utils.findRequiredViewAsType(source, R.id.txt_commercial_insurance_date, "field 'mTxtCommercialInsuranceDate'", AppCompatTextView.class);
    target.mTxtCommercialInsuranceRemainDay = Utils.findRequiredViewAsType(source, R.id.txt_commercial_insurance_remain_day, "field 'mTxtCommercialInsuranceRemainDay'", AppCompatTextView.class);
    target.mTxtCommercialInsuranceCompany = Utils.findRequiredViewAsType(source, R.id.txt_commercial_insurance_company, "field 'mTxtCommercialInsuranceCompany'", AppCompatTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, when target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtPlateNo = null;
    target.mTxtOwnerName = null;
    target.mTxtOwnerPhone = null;
    target.mTxtCallPhone = null;
    target.mLytOwnerPhone = null;
    target.mTxtVin = null;
    target.mTxtModelCars = null;
    target.mTxtEngineNo = null;
    target.mTxtRegisterTime = null;
    target.mTxtExpiredInsuranceDate = null;
    target.mTxtExpiredInsuranceRemainDay = null;
    target.mTxtExpiredInsuranceCompany = null;
    target.mTxtCommercialInsuranceDate = null;
    target.mTxtCommercialInsuranceRemainDay = null;
    target.mTxtCommercialInsuranceCompany = null;
    target.mRecyclerView = null;

    // Removing the listener drops its reference to target, so the view no longer holds on to the
    // fragment.
    view2131298344.setOnClickListener(null);
    view2131298344 = null;

    this.target = null;
  }
}
