/*
 * Binds AddEnterpriseFragment's annotated fields to views in a layout and routes clicks on six
 * buttons to its onViewClicked. The constructor looks up each view by id, casting it to the
 * field's type, and keeps each clicked view in its own field so unbind can detach the listener
 * later. unbind clears all twelve view fields on the fragment, removes the six listeners and drops
 * the target, so a second call throws.
 */
package com.pritalio.qxzst.erp.ui.fragment.sys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.view.ClearEditText;

public class AddEnterpriseFragment_ViewBinding<T extends AddEnterpriseFragment> implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Holds the submit button so unbind can remove its click listener; the other five view fields do
   * the same for the role buttons.
   */
  private View view2131296404;

  private View view2131296450;

  private View view2131296452;

  private View view2131296460;

  private View view2131296508;

  private View view2131296520;

  @UiThread
  public AddEnterpriseFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mImgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'mImgLogo'", AppCompatImageView.class);
    target.mTxtShopName = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'mTxtShopName'", AppCompatTextView.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", AppCompatEditText.class);
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", AppCompatEditText.class);
    target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'mEdtPassword'", ClearEditText.class);
    target.mCheckboxPwd = Utils.findRequiredViewAsType(source, R.id.checkboxPwd, "field 'mCheckboxPwd'", CheckBox.class);
    target.mTxtEnterpriseTypeTips = Utils.findRequiredViewAsType(source, R.id.txt_enterprise_type_tips, "field 'mTxtEnterpriseTypeTips'", AppCompatTextView.class);
    // Each role button is both a field and a click source, so the view is fetched once, cast for
    // the field, stored, and then given a listener.
    view = Utils.findRequiredView(source, R.id.btn_foreground, "field 'mBtnForeground' and method 'onViewClicked'");
    target.mBtnForeground = Utils.castView(view, R.id.btn_foreground, "field 'mBtnForeground'", AppCompatButton.class);
    view2131296452 = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // finished, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_workshop, "field 'mBtnWorkshop' and method 'onViewClicked'");
    target.mBtnWorkshop = Utils.castView(view, R.id.btn_workshop, "field 'mBtnWorkshop'", AppCompatButton.class);
    view2131296520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_storehouse, "field 'mBtnStorehouse' and method 'onViewClicked'");
    target.mBtnStorehouse = Utils.castView(view, R.id.btn_storehouse, "field 'mBtnStorehouse'", AppCompatButton.class);
    view2131296508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_financial, "field 'mBtnFinancial' and method 'onViewClicked'");
    target.mBtnFinancial = Utils.castView(view, R.id.btn_financial, "field 'mBtnFinancial'", AppCompatButton.class);
    view2131296450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_manager, "field 'mBtnManager' and method 'onViewClicked'");
    target.mBtnManager = Utils.castView(view, R.id.btn_manager, "field 'mBtnManager'", AppCompatButton.class);
    view2131296460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button has no field on the fragment, so only its listener is set and stored.
    view = Utils.findRequiredView(source, R.id.btn_add_enterprise, "method 'onViewClicked'");
    view2131296404 = view;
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
    T target = this.target;
    // Reading target before anything else lets a second unbind, after target was nulled, fail here
    // instead of on a null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgLogo = null;
    target.mTxtShopName = null;
    target.mEdtPhone = null;
    target.mEdtName = null;
    target.mEdtPassword = null;
    target.mCheckboxPwd = null;
    target.mTxtEnterpriseTypeTips = null;
    target.mBtnForeground = null;
    target.mBtnWorkshop = null;
    target.mBtnStorehouse = null;
    target.mBtnFinancial = null;
    target.mBtnManager = null;

    // Removing the listeners stops these views from calling into the fragment after unbinding.
    view2131296452.setOnClickListener(null);
    view2131296452 = null;
    view2131296520.setOnClickListener(null);
    view2131296520 = null;
    view2131296508.setOnClickListener(null);
    view2131296508 = null;
    view2131296450.setOnClickListener(null);
    view2131296450 = null;
    view2131296460.setOnClickListener(null);
    view2131296460 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;

    this.target = null;
  }
}
