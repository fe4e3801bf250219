/*
 * Connects RequestWithdrawalsFragment's bound view fields and its click handler to the views of an
 * inflated layout, and undoes this again in unbind. The constructor finds each required view by
 * id, casts it to the field's type and assigns it to the fragment. Five clickable views get a
 * listener that forwards the clicked view to onViewClicked. Those five views are also kept here so
 * that unbind can remove their listeners. After unbind, target is null, so a second call throws.
 */
package com.pritalio.qxzst.erp.ui.fragment.partners;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class RequestWithdrawalsFragment_ViewBinding<T extends RequestWithdrawalsFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled. It is cleared in unbind, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Held only so unbind can detach listeners. Three of these views have no matching field on the
   * fragment.
   */
  private View imgAddBankView;
  private View btnCommonOvalView;
  private View txtCancelView;
  private View txtChangeBankView;
  private View txtPartnersProtocolView;

  @UiThread
  public RequestWithdrawalsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field if the id is missing or the view has a different
    // type, so the layout must contain every one of these ids.
    target.mTxtMiddleTitle = Utils.findRequiredViewAsType(source, R.id.txt_middleTitle, "field 'mTxtMiddleTitle'", TextView.class);
    target.mImgBankSign = Utils.findRequiredViewAsType(source, R.id.img_bank_sign, "field 'mImgBankSign'", ImageView.class);
    target.mTxtBankName = Utils.findRequiredViewAsType(source, R.id.txt_bank_name, "field 'mTxtBankName'", TextView.class);
    target.mTxtBankEndNum = Utils.findRequiredViewAsType(source, R.id.txt_bank_end_num, "field 'mTxtBankEndNum'", TextView.class);
    target.mLytBankDetail = Utils.findRequiredViewAsType(source, R.id.lyt_bank_detail, "field 'mLytBankDetail'", LinearLayout.class);
    // This view is both a field and a click target. It is looked up once, then cast for the field,
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.img_add_bank, "field 'mImgAddBank' and method 'onViewClicked'");
    target.mImgAddBank = Utils.castView(view, R.id.img_add_bank, "field 'mImgAddBank'", ImageView.class);
    imgAddBankView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. The listener passes the clicked view
    // on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTxtRequestMoney = Utils.findRequiredViewAsType(source, R.id.txt_request_money, "field 'mTxtRequestMoney'", TextView.class);
    target.mEdtPrice = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'mEdtPrice'", EditText.class);
    target.mTxtHandlingCharge = Utils.findRequiredViewAsType(source, R.id.txt_handling_charge, "field 'mTxtHandlingCharge'", TextView.class);
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_common_oval, "field 'mBtnCommonOval' and method 'onViewClicked'");
    target.mBtnCommonOval = Utils.castView(view, R.id.btn_common_oval, "field 'mBtnCommonOval'", Button.class);
    btnCommonOvalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three ids are click-only. Their views are looked up and given listeners but not stored
    // on the fragment.
    view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onViewClicked'");
    txtCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_change_bank, "method 'onViewClicked'");
    txtChangeBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_partners_protocol, "method 'onViewClicked'");
    txtPartnersProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    // Guards against unbinding twice, since target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the fragment from holding views after unbind.
    target.mTxtMiddleTitle = null;
    target.mImgBankSign = null;
    target.mTxtBankName = null;
    target.mTxtBankEndNum = null;
    target.mLytBankDetail = null;
    target.mImgAddBank = null;
    target.mTxtRequestMoney = null;
    target.mEdtPrice = null;
    target.mTxtHandlingCharge = null;
    target.mCheckbox = null;
    target.mBtnCommonOval = null;

    // Removing the listeners breaks the path from each view back to the fragment through its
    // forwarding listener.
    imgAddBankView.setOnClickListener(null);
    imgAddBankView = null;
    btnCommonOvalView.setOnClickListener(null);
    btnCommonOvalView = null;
    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
    txtChangeBankView.setOnClickListener(null);
    txtChangeBankView = null;
    txtPartnersProtocolView.setOnClickListener(null);
    txtPartnersProtocolView = null;

    this.target = null;
  }
}
