/*
 * Connects a ReceptionNormalFragment to the views of one inflated layout, and disconnects it
 * again. The constructor looks up each view by id in source, casts it and stores it in the
 * matching field of target. Nine views also get a click listener that forwards to target.onClick,
 * and each of these is kept in a private field of this class. unbind nulls the target fields,
 * removes those listeners and drops the references. Because target is cleared on the first unbind,
 * one instance serves exactly one bind and one unbind.
 */
package com.pritalio.qxzst.erp.ui.fragment.rec;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.util.MailBox;

public class ReceptionNormalFragment_ViewBinding<T extends ReceptionNormalFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as its already-cleared marker.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener it installed; the other eight View fields below
   * follow the same pattern.
   */
  private View hopeTakeTimeView;

  private View imgConfirmView;

  private View saoCarButtonView;

  private View lytOwnerNameView;

  private View lytUserNameView;

  private View vinButtonView;

  private View vinValueView;

  private View carModeValueLayoutView;

  private View troubleValueLayoutView;

  /**
   * Must run on the UI thread. Each findRequired or cast call fails with an exception if the id is
   * absent from source or the view is not of the stated class, and the quoted text names the field
   * or method in that message.
   */
  @UiThread
  public ReceptionNormalFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a listener: the view is found once, cast
    // into the field, remembered here, then given its listener.
    View view;
    target.plateNativeValue = Utils.findRequiredViewAsType(source, R.id.plateNativeValue, "field 'plateNativeValue'", TextView.class);
    target.plateNoValue0 = Utils.findRequiredViewAsType(source, R.id.plateNoValue0, "field 'plateNoValue0'", TextView.class);
    target.plateNoValue1 = Utils.findRequiredViewAsType(source, R.id.plateNoValue1, "field 'plateNoValue1'", TextView.class);
    target.plateNoValue2 = Utils.findRequiredViewAsType(source, R.id.plateNoValue2, "field 'plateNoValue2'", TextView.class);
    target.plateNoValue3 = Utils.findRequiredViewAsType(source, R.id.plateNoValue3, "field 'plateNoValue3'", TextView.class);
    target.plateNoValue4 = Utils.findRequiredViewAsType(source, R.id.plateNoValue4, "field 'plateNoValue4'", TextView.class);
    target.plateNoValue5 = Utils.findRequiredViewAsType(source, R.id.plateNoValue5, "field 'plateNoValue5'", TextView.class);
    target.plateNoValue6 = Utils.findRequiredViewAsType(source, R.id.plateNoValue6, "field 'plateNoValue6'", TextView.class);
    target.merlageValue = Utils.findRequiredViewAsType(source, R.id.merlageValue, "field 'merlageValue'", EditText.class);
    target.oilValue = Utils.findRequiredViewAsType(source, R.id.oilValue, "field 'oilValue'", EditText.class);
    target.mTxtOwnerName = Utils.findRequiredViewAsType(source, R.id.txt_ownerName, "field 'mTxtOwnerName'", TextView.class);
    target.mTxtSendName = Utils.findRequiredViewAsType(source, R.id.txt_send_name, "field 'mTxtSendName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hopeTakeTime, "field 'hopeTakeTime' and method 'onClick'");
    target.hopeTakeTime = Utils.castView(view, R.id.hopeTakeTime, "field 'hopeTakeTime'", TextView.class);
    hopeTakeTimeView = view;
    // DebouncingOnClickListener drops clicks that arrive before its shared enabled flag is reset
    // on the main thread, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same target.onClick, which has to tell the views apart by the
        // view passed in.
        target.onClick(p0);
      }
    });
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.userPhone, "field 'userPhone'", TextView.class);
    target.carModeValue = Utils.findRequiredViewAsType(source, R.id.carModeValue, "field 'carModeValue'", TextView.class);
    target.troubleValue = Utils.findRequiredViewAsType(source, R.id.troubleValue, "field 'troubleValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_confirm, "field 'img_confirm' and method 'onClick'");
    target.img_confirm = Utils.castView(view, R.id.img_confirm, "field 'img_confirm'", ImageView.class);
    imgConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.slipBtn = Utils.findRequiredViewAsType(source, R.id.slipBtn, "field 'slipBtn'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.saoCarButton, "field 'mSaoCarButton' and method 'onClick'");
    target.mSaoCarButton = Utils.castView(view, R.id.saoCarButton, "field 'mSaoCarButton'", ImageButton.class);
    saoCarButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_ownerName, "field 'mLytOwnerName' and method 'onClick'");
    target.mLytOwnerName = Utils.castView(view, R.id.lyt_ownerName, "field 'mLytOwnerName'", LinearLayout.class);
    lytOwnerNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_userName, "field 'mLytUserName' and method 'onClick'");
    target.mLytUserName = Utils.castView(view, R.id.lyt_userName, "field 'mLytUserName'", LinearLayout.class);
    lytUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a field only; unlike the owner and user name layouts above it, this layout gets no
    // click listener.
    target.mLytUserPhone = Utils.findRequiredViewAsType(source, R.id.lyt_userPhone, "field 'mLytUserPhone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.vinButton, "field 'mVinButton' and method 'onClick'");
    target.mVinButton = Utils.castView(view, R.id.vinButton, "field 'mVinButton'", ImageButton.class);
    vinButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vinValue, "field 'mVinValue' and method 'onClick'");
    target.mVinValue = Utils.castView(view, R.id.vinValue, "field 'mVinValue'", TextView.class);
    vinValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carModeValueLayout, "field 'mCarModeValueLayout' and method 'onClick'");
    target.mCarModeValueLayout = Utils.castView(view, R.id.carModeValueLayout, "field 'mCarModeValueLayout'", LinearLayout.class);
    carModeValueLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRbPersonal = Utils.findRequiredViewAsType(source, R.id.rb_personal, "field 'mRbPersonal'", RadioButton.class);
    target.mRbCompany = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'mRbCompany'", RadioButton.class);
    target.mRgVehicleType = Utils.findRequiredViewAsType(source, R.id.rg_vehicle_type, "field 'mRgVehicleType'", RadioGroup.class);
    target.mTxtCompanyOwner = Utils.findRequiredViewAsType(source, R.id.txt_company_owner, "field 'mTxtCompanyOwner'", TextView.class);
    target.mLytVin = Utils.findRequiredViewAsType(source, R.id.lyt_vin, "field 'mLytVin'", RelativeLayout.class);
    target.mMailBox = Utils.findRequiredViewAsType(source, R.id.mailbox, "field 'mMailBox'", MailBox.class);
    target.mEngineCode = Utils.findRequiredViewAsType(source, R.id.edt_engineCode, "field 'mEngineCode'", EditText.class);
    // This view gets a listener but no field on target, so troubleValueLayoutView is the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.troubleValueLayout, "method 'onClick'");
    troubleValueLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the old view tree be collected while the fragment object
    // lives on.
    target.plateNativeValue = null;
    target.plateNoValue0 = null;
    target.plateNoValue1 = null;
    target.plateNoValue2 = null;
    target.plateNoValue3 = null;
    target.plateNoValue4 = null;
    target.plateNoValue5 = null;
    target.plateNoValue6 = null;
    target.merlageValue = null;
    target.oilValue = null;
    target.mTxtOwnerName = null;
    target.mTxtSendName = null;
    target.hopeTakeTime = null;
    target.userPhone = null;
    target.carModeValue = null;
    target.troubleValue = null;
    target.img_confirm = null;
    target.slipBtn = null;
    target.mSaoCarButton = null;
    target.mLytOwnerName = null;
    target.mLytUserName = null;
    target.mLytUserPhone = null;
    target.mVinButton = null;
    target.mVinValue = null;
    target.mCarModeValueLayout = null;
    target.mRbPersonal = null;
    target.mRbCompany = null;
    target.mRgVehicleType = null;
    target.mTxtCompanyOwner = null;
    target.mLytVin = null;
    target.mMailBox = null;
    target.mEngineCode = null;

    // Each listener is removed before its reference is dropped, so a detached view can no longer
    // call back into the fragment.
    hopeTakeTimeView.setOnClickListener(null);
    hopeTakeTimeView = null;
    imgConfirmView.setOnClickListener(null);
    imgConfirmView = null;
    saoCarButtonView.setOnClickListener(null);
    saoCarButtonView = null;
    lytOwnerNameView.setOnClickListener(null);
    lytOwnerNameView = null;
    lytUserNameView.setOnClickListener(null);
    lytUserNameView = null;
    vinButtonView.setOnClickListener(null);
    vinButtonView = null;
    vinValueView.setOnClickListener(null);
    vinValueView = null;
    carModeValueLayoutView.setOnClickListener(null);
    carModeValueLayoutView = null;
    // troubleValueLayout is released only here, since target holds no field for it.
    troubleValueLayoutView.setOnClickListener(null);
    troubleValueLayoutView = null;
  }
}
