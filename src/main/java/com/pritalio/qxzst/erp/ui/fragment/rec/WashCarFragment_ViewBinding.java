/*
 * Binds WashCarFragment's fields to views found in a given root view with ButterKnife and routes
 * clicks on eight of those views to the fragment's onClick. The constructor looks up each id,
 * casts it to the field's type, and for clickable views stores the view and installs a debouncing
 * listener. unbind reverses this: it clears every bound field, removes each stored listener and
 * drops the target, and a second call throws. Two layout views (the wash-employee and
 * customer-source rows) get only a click listener and no field.
 */
package com.pritalio.qxzst.erp.ui.fragment.rec;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class WashCarFragment_ViewBinding<T extends WashCarFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value to detect that it was
   * already called.
   */
  protected T target;

  /**
   * The view fields below hold each view that got a click listener, kept only so unbind can detach
   * that listener.
   */
  private View view2131296659;

  private View view2131299079;

  private View view2131296622;

  private View view2131297826;

  private View view2131297662;

  private View view2131296551;

  private View view2131299080;

  private View view2131296660;

  /**
   * Each lookup throws if the id is not in source; the quoted description is used in that error
   * message.
   */
  @UiThread
  public WashCarFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.waitWashCarList = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'waitWashCarList'", GridView.class);
    View view;
    // Both a field and the click handler use this view, so it is found once as a plain View, then
    // cast and kept.
    view = Utils.findRequiredView(source, R.id.customSource, "field 'customSource' and method 'onClick'");
    target.customSource = Utils.castView(view, R.id.customSource, "field 'customSource'", TextView.class);
    view2131296659 = view;
    // The debouncing listener drops a second click that arrives before clicks are re-enabled on
    // the main thread, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xicheEmp, "field 'xicheEmp' and method 'onClick'");
    target.xicheEmp = Utils.castView(view, R.id.xicheEmp, "field 'xicheEmp'", TextView.class);
    view2131299079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plate-number text views are bound one per slot, 0 to 6, with a separate view for
    // plateNativeValue.
    target.plateNativeValue = Utils.findRequiredViewAsType(source, R.id.plateNativeValue, "field 'plateNativeValue'", TextView.class);
    target.plateNoValue0 = Utils.findRequiredViewAsType(source, R.id.plateNoValue0, "field 'plateNoValue0'", TextView.class);
    target.plateNoValue1 = Utils.findRequiredViewAsType(source, R.id.plateNoValue1, "field 'plateNoValue1'", TextView.class);
    target.plateNoValue2 = Utils.findRequiredViewAsType(source, R.id.plateNoValue2, "field 'plateNoValue2'", TextView.class);
    target.plateNoValue3 = Utils.findRequiredViewAsType(source, R.id.plateNoValue3, "field 'plateNoValue3'", TextView.class);
    target.plateNoValue4 = Utils.findRequiredViewAsType(source, R.id.plateNoValue4, "field 'plateNoValue4'", TextView.class);
    target.plateNoValue5 = Utils.findRequiredViewAsType(source, R.id.plateNoValue5, "field 'plateNoValue5'", TextView.class);
    target.plateNoValue6 = Utils.findRequiredViewAsType(source, R.id.plateNoValue6, "field 'plateNoValue6'", TextView.class);
    target.customName = Utils.findRequiredViewAsType(source, R.id.customName, "field 'customName'", TextView.class);
    target.customPhone = Utils.findRequiredViewAsType(source, R.id.customPhone, "field 'customPhone'", TextView.class);
    // The confirm button, the scan image, price and car model each follow the same pattern: a
    // field assignment plus the shared onClick.
    view = Utils.findRequiredView(source, R.id.confirmButton, "field 'confirmButton' and method 'onClick'");
    target.confirmButton = Utils.castView(view, R.id.confirmButton, "field 'confirmButton'", TextView.class);
    view2131296622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saoCarButton, "field 'saoCarButton' and method 'onClick'");
    target.saoCarButton = Utils.castView(view, R.id.saoCarButton, "field 'saoCarButton'", ImageView.class);
    view2131297826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price, "field 'price' and method 'onClick'");
    target.price = Utils.castView(view, R.id.price, "field 'price'", TextView.class);
    view2131297662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carModel, "field 'carModel' and method 'onClick'");
    target.carModel = Utils.castView(view, R.id.carModel, "field 'carModel'", TextView.class);
    view2131296551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These coupon, meal, card-balance and vehicle-type views are bound as fields only, with no
    // click listener.
    target.mRecyclerViewCoupons = Utils.findRequiredViewAsType(source, R.id.recyclerView_coupons, "field 'mRecyclerViewCoupons'", RecyclerView.class);
    target.mRecyclerViewMeals = Utils.findRequiredViewAsType(source, R.id.recyclerView_meals, "field 'mRecyclerViewMeals'", RecyclerView.class);
    target.mCbCardBalance = Utils.findRequiredViewAsType(source, R.id.cb_card_balance, "field 'mCbCardBalance'", CheckBox.class);
    target.mTxtCardBalance = Utils.findRequiredViewAsType(source, R.id.txt_card_balance, "field 'mTxtCardBalance'", TextView.class);
    target.mRbPersonal = Utils.findRequiredViewAsType(source, R.id.rb_personal, "field 'mRbPersonal'", RadioButton.class);
    target.mRbCompany = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'mRbCompany'", RadioButton.class);
    target.mRgVehicleType = Utils.findRequiredViewAsType(source, R.id.rg_vehicle_type, "field 'mRgVehicleType'", RadioGroup.class);
    target.mTxtCompantOwnerName = Utils.findRequiredViewAsType(source, R.id.txt_company_owner_name, "field 'mTxtCompantOwnerName'", TextView.class);
    target.mTxtCompantOwnerPhone = Utils.findRequiredViewAsType(source, R.id.txt_company_owner_phone, "field 'mTxtCompantOwnerPhone'", TextView.class);
    // The row layouts are looked up only to attach a listener; onClick must tell them apart by the
    // clicked view.
    view = Utils.findRequiredView(source, R.id.xicheEmpLayout, "method 'onClick'");
    view2131299080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customSourceLayout, "method 'onClick'");
    view2131296660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Prevents a second unbind, because the stored views would already be null and detaching their
    // listeners would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every field the constructor set, so the fragment holds no view references after
    // unbind.
    target.waitWashCarList = null;
    target.customSource = null;
    target.xicheEmp = null;
    target.plateNativeValue = null;
    target.plateNoValue0 = null;
    target.plateNoValue1 = null;
    target.plateNoValue2 = null;
    target.plateNoValue3 = null;
    target.plateNoValue4 = null;
    target.plateNoValue5 = null;
    target.plateNoValue6 = null;
    target.customName = null;
    target.customPhone = null;
    target.confirmButton = null;
    target.saoCarButton = null;
    target.price = null;
    target.carModel = null;
    target.mRecyclerViewCoupons = null;
    target.mRecyclerViewMeals = null;
    target.mCbCardBalance = null;
    target.mTxtCardBalance = null;
    target.mRbPersonal = null;
    target.mRbCompany = null;
    target.mRgVehicleType = null;
    target.mTxtCompantOwnerName = null;
    target.mTxtCompantOwnerPhone = null;

    // Each clickable view has its listener removed before its stored reference is cleared,
    // covering all eight views that got one.
    view2131296659.setOnClickListener(null);
    view2131296659 = null;
    view2131299079.setOnClickListener(null);
    view2131299079 = null;
    view2131296622.setOnClickListener(null);
    view2131296622 = null;
    view2131297826.setOnClickListener(null);
    view2131297826 = null;
    view2131297662.setOnClickListener(null);
    view2131297662 = null;
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
    view2131299080.setOnClickListener(null);
    view2131299080 = null;
    view2131296660.setOnClickListener(null);
    view2131296660 = null;

    // Cleared last so that the guard at the top of unbind rejects any later call.
    this.target = null;
  }
}
