/*
 * Wires the registration fragment's layout to its fields and click handling. The constructor looks
 * up every required view under the source view and stores 26 of them into the target's fields. It
 * gives 11 clickable views a debouncing listener that forwards to the target's single onClick
 * method. References to those 11 views are kept here so that unbind, which may run only once, can
 * null the target's fields, detach each listener and then drop the target.
 */
package com.pritalio.qxzst.erp.ui.fragment.sys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class T3UserRegisterFragment_ViewBinding<T extends T3UserRegisterFragment> implements Unbinder {
  /**
   * Fragment that receives the bound views and handles every click; set in the constructor and
   * cleared by unbind, whose null check uses it to detect a second call.
   */
  protected T target;

  /**
   * Held only so unbind can remove this view's listener; the ten other View fields below follow
   * the same pattern, each matching one clickable id.
   */
  private View txtCompanyInfoView;

  private View txtShopInfoView;

  private View txtAccountInfoView;

  private View btnCallView;

  private View txtShopPicView;

  private View confirmButtonView;

  private View lytCompanyTypeView;

  private View txtBusinessLicenceView;

  private View lytShopTypeView;

  private View lytShopDistrictView;

  private View btnRegisterView;

  @UiThread
  public T3UserRegisterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Plain field bindings attach no listener, so no reference to these views is kept for unbind.
    target.lyt_companyInfo = Utils.findRequiredViewAsType(source, R.id.lyt_companyInfo, "field 'lyt_companyInfo'", ViewGroup.class);
    target.lyt_shopInfo = Utils.findRequiredViewAsType(source, R.id.lyt_shopInfo, "field 'lyt_shopInfo'", ViewGroup.class);
    target.lyt_shopInfoContent = Utils.findRequiredViewAsType(source, R.id.lyt_shopInfoContent, "field 'lyt_shopInfoContent'", ViewGroup.class);
    target.lyt_accountInfo = Utils.findRequiredViewAsType(source, R.id.lyt_accountInfo, "field 'lyt_accountInfo'", ViewGroup.class);
    // Reused for each clickable view: it is looked up once, cast into the target field where one
    // exists, remembered for unbind, and given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.txt_companyInfo, "field 'txt_companyInfo' and method 'onClick'");
    target.txt_companyInfo = Utils.castView(view, R.id.txt_companyInfo, "field 'txt_companyInfo'", TextView.class);
    txtCompanyInfoView = view;
    // The anonymous listener captures target, so the view keeps the fragment reachable until
    // unbind replaces the listener with null; all these listeners call the same onClick, which has
    // to tell the views apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_shopInfo, "field 'txt_shopInfo' and method 'onClick'");
    target.txt_shopInfo = Utils.castView(view, R.id.txt_shopInfo, "field 'txt_shopInfo'", TextView.class);
    txtShopInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_accountInfo, "field 'txt_accountInfo' and method 'onClick'");
    target.txt_accountInfo = Utils.castView(view, R.id.txt_accountInfo, "field 'txt_accountInfo'", TextView.class);
    txtAccountInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.txt_companyName = Utils.findRequiredViewAsType(source, R.id.txt_companyName, "field 'txt_companyName'", TextView.class);
    target.txt_LegalPerson = Utils.findRequiredViewAsType(source, R.id.txt_LegalPerson, "field 'txt_LegalPerson'", TextView.class);
    target.txt_companyType = Utils.findRequiredViewAsType(source, R.id.txt_companyType, "field 'txt_companyType'", TextView.class);
    target.img_CertPhoto = Utils.findRequiredViewAsType(source, R.id.img_CertPhoto, "field 'img_CertPhoto'", ImageView.class);
    // Here the ids differ from the field names: mListviewShop comes from R.id.listview and
    // mGridviewShop from R.id.gridView, so renaming these ids in the layout must be matched here.
    target.mListviewShop = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListviewShop'", ListView.class);
    target.mGridviewShop = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridviewShop'", GridView.class);
    view = Utils.findRequiredView(source, R.id.btn_call, "field 'mBtnCall' and method 'onClick'");
    target.mBtnCall = Utils.castView(view, R.id.btn_call, "field 'mBtnCall'", Button.class);
    btnCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.txt_shopName = Utils.findRequiredViewAsType(source, R.id.txt_shopName, "field 'txt_shopName'", TextView.class);
    target.txt_shopType = Utils.findRequiredViewAsType(source, R.id.txt_shopType, "field 'txt_shopType'", TextView.class);
    target.txt_empNum = Utils.findRequiredViewAsType(source, R.id.txt_empNum, "field 'txt_empNum'", TextView.class);
    target.txt_floorSpace = Utils.findRequiredViewAsType(source, R.id.txt_floorSpace, "field 'txt_floorSpace'", TextView.class);
    target.txt_shopDistrict = Utils.findRequiredViewAsType(source, R.id.txt_shopDistrict, "field 'txt_shopDistrict'", TextView.class);
    target.txt_shopAddress = Utils.findRequiredViewAsType(source, R.id.txt_shopAddress, "field 'txt_shopAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_shopPic, "field 'txt_shopPic' and method 'onClick'");
    target.txt_shopPic = Utils.castView(view, R.id.txt_shopPic, "field 'txt_shopPic'", TextView.class);
    txtShopPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmButton, "field 'confirmButton' and method 'onClick'");
    target.confirmButton = Utils.castView(view, R.id.confirmButton, "field 'confirmButton'", Button.class);
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.txt_phone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txt_phone'", TextView.class);
    target.txt_password = Utils.findRequiredViewAsType(source, R.id.txt_password, "field 'txt_password'", TextView.class);
    target.txt_ConfirmPassword = Utils.findRequiredViewAsType(source, R.id.txt_ConfirmPassword, "field 'txt_ConfirmPassword'", TextView.class);
    target.mLytRegisterTips = Utils.findRequiredViewAsType(source, R.id.lyt_register_tips, "field 'mLytRegisterTips'", LinearLayout.class);
    // From here on the views only carry a click listener and have no field on the target, so the
    // description names just the method, and the remembered reference is the only handle unbind
    // has on them.
    view = Utils.findRequiredView(source, R.id.lyt_companyType, "method 'onClick'");
    lytCompanyTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_businessLicence, "method 'onClick'");
    txtBusinessLicenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_shopType, "method 'onClick'");
    lytShopTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_shopDistrict, "method 'onClick'");
    lytShopDistrictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClick'");
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of going on to the cleared view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields means the fragment no longer references these views after
    // unbinding, so they can be collected along with the discarded hierarchy.
    target.lyt_companyInfo = null;
    target.lyt_shopInfo = null;
    target.lyt_shopInfoContent = null;
    target.lyt_accountInfo = null;
    target.txt_companyInfo = null;
    target.txt_shopInfo = null;
    target.txt_accountInfo = null;
    target.txt_companyName = null;
    target.txt_LegalPerson = null;
    target.txt_companyType = null;
    target.img_CertPhoto = null;
    target.mListviewShop = null;
    target.mGridviewShop = null;
    target.mBtnCall = null;
    target.txt_shopName = null;
    target.txt_shopType = null;
    target.txt_empNum = null;
    target.txt_floorSpace = null;
    target.txt_shopDistrict = null;
    target.txt_shopAddress = null;
    target.txt_shopPic = null;
    target.confirmButton = null;
    target.txt_phone = null;
    target.txt_password = null;
    target.txt_ConfirmPassword = null;
    target.mLytRegisterTips = null;

    // Each listener is replaced with null before its reference is dropped, since the listener
    // captured target and would otherwise keep the fragment reachable from a view that is still
    // alive; all 11 fields are non-null here because the constructor set every one of them.
    txtCompanyInfoView.setOnClickListener(null);
    txtCompanyInfoView = null;
    txtShopInfoView.setOnClickListener(null);
    txtShopInfoView = null;
    txtAccountInfoView.setOnClickListener(null);
    txtAccountInfoView = null;
    btnCallView.setOnClickListener(null);
    btnCallView = null;
    txtShopPicView.setOnClickListener(null);
    txtShopPicView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    lytCompanyTypeView.setOnClickListener(null);
    lytCompanyTypeView = null;
    txtBusinessLicenceView.setOnClickListener(null);
    txtBusinessLicenceView = null;
    lytShopTypeView.setOnClickListener(null);
    lytShopTypeView = null;
    lytShopDistrictView.setOnClickListener(null);
    lytShopDistrictView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;

    // Cleared last so that the check at the top rejects any later call.
    this.target = null;
  }
}
