/*
 * Binds the views of NewAppointmentFragment's layout to its fields and wires six clickable views
 * to its onClick method. The constructor does all lookups and listener setup against the given
 * root view. unbind reverses that: it clears every bound field, detaches each click listener, then
 * drops the target. The binding is meant to be unbound once; a second call throws.
 */
package com.pritalio.qxzst.erp.ui.fragment.rec.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class NewAppointmentFragment_ViewBinding<T extends NewAppointmentFragment> implements Unbinder {
  /**
   * Non-null until unbind runs; unbind uses null to detect a repeated call.
   */
  protected T target;

  /**
   * Each of these six fields keeps one clickable view so unbind can detach its listener later.
   */
  private View view2131297826;

  private View view2131297794;

  private View view2131297783;

  private View view2131297788;

  private View view2131296512;

  private View view2131297317;

  @UiThread
  public NewAppointmentFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; the lasting reference goes into the matching field.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.plateNativeValue = Utils.findRequiredViewAsType(source, R.id.plateNativeValue, "field 'plateNativeValue'", TextView.class);
    target.plateNoValue0 = Utils.findRequiredViewAsType(source, R.id.plateNoValue0, "field 'plateNoValue0'", TextView.class);
    target.plateNoValue1 = Utils.findRequiredViewAsType(source, R.id.plateNoValue1, "field 'plateNoValue1'", TextView.class);
    target.plateNoValue2 = Utils.findRequiredViewAsType(source, R.id.plateNoValue2, "field 'plateNoValue2'", TextView.class);
    target.plateNoValue3 = Utils.findRequiredViewAsType(source, R.id.plateNoValue3, "field 'plateNoValue3'", TextView.class);
    target.plateNoValue4 = Utils.findRequiredViewAsType(source, R.id.plateNoValue4, "field 'plateNoValue4'", TextView.class);
    target.plateNoValue5 = Utils.findRequiredViewAsType(source, R.id.plateNoValue5, "field 'plateNoValue5'", TextView.class);
    target.plateNoValue6 = Utils.findRequiredViewAsType(source, R.id.plateNoValue6, "field 'plateNoValue6'", TextView.class);
    target.et_carModel = Utils.findRequiredViewAsType(source, R.id.et_carModel, "field 'et_carModel'", TextView.class);
    target.et_Project = Utils.findRequiredViewAsType(source, R.id.et_Project, "field 'et_Project'", TextView.class);
    target.et_Name = Utils.findRequiredViewAsType(source, R.id.et_Name, "field 'et_Name'", EditText.class);
    target.et_Phone = Utils.findRequiredViewAsType(source, R.id.et_Phone, "field 'et_Phone'", EditText.class);
    target.et_appointTime = Utils.findRequiredViewAsType(source, R.id.et_appointTime, "field 'et_appointTime'", TextView.class);
    target.et_Remark = Utils.findRequiredViewAsType(source, R.id.et_Remark, "field 'et_Remark'", EditText.class);
    target.mTxtCustomSource = Utils.findRequiredViewAsType(source, R.id.txt_customSource, "field 'mTxtCustomSource'", TextView.class);
    // The two radio buttons and their group are bound separately so the fragment can read either
    // the group's selection or each button.
    target.mRbPersonal = Utils.findRequiredViewAsType(source, R.id.rb_personal, "field 'mRbPersonal'", RadioButton.class);
    target.mRbCompany = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'mRbCompany'", RadioButton.class);
    target.mRgVehicleType = Utils.findRequiredViewAsType(source, R.id.rg_vehicle_type, "field 'mRgVehicleType'", RadioGroup.class);
    target.mTxtCompantOwnerName = Utils.findRequiredViewAsType(source, R.id.txt_company_owner_name, "field 'mTxtCompantOwnerName'", TextView.class);
    target.mTxtCompantOwnerPhone = Utils.findRequiredViewAsType(source, R.id.txt_company_owner_phone, "field 'mTxtCompantOwnerPhone'", TextView.class);
    // All six clickable views call the same target.onClick, so that method has to tell them apart
    // from the view it receives.
    view = Utils.findRequiredView(source, R.id.saoCarButton, "method 'onClick'");
    view2131297826 = view;
    // The debouncing listener ignores further clicks on bound views until the current click has
    // been dispatched, which keeps rapid double taps from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_carModel, "method 'onClick'");
    view2131297794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Project, "method 'onClick'");
    view2131297783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_appointTime, "method 'onClick'");
    view2131297788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_appoint, "method 'onClick'");
    view2131296512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_customSource, "method 'onClick'");
    view2131297317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, the fragment's view fields read as null, so code must not use them once unbound.
    target.plateNativeValue = null;
    target.plateNoValue0 = null;
    target.plateNoValue1 = null;
    target.plateNoValue2 = null;
    target.plateNoValue3 = null;
    target.plateNoValue4 = null;
    target.plateNoValue5 = null;
    target.plateNoValue6 = null;
    target.et_carModel = null;
    target.et_Project = null;
    target.et_Name = null;
    target.et_Phone = null;
    target.et_appointTime = null;
    target.et_Remark = null;
    target.mTxtCustomSource = null;
    target.mRbPersonal = null;
    target.mRbCompany = null;
    target.mRgVehicleType = null;
    target.mTxtCompantOwnerName = null;
    target.mTxtCompantOwnerPhone = null;

    // Listeners are removed before the references are dropped so the views can no longer call into
    // the target.
    view2131297826.setOnClickListener(null);
    view2131297826 = null;
    view2131297794.setOnClickListener(null);
    view2131297794 = null;
    view2131297783.setOnClickListener(null);
    view2131297783 = null;
    view2131297788.setOnClickListener(null);
    view2131297788 = null;
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
    view2131297317.setOnClickListener(null);
    view2131297317 = null;

    // Marks the binding as cleared for the check at the top of unbind.
    this.target = null;
  }
}
