/*
 * Binds the fragment's annotated fields to views found by id in the inflated layout, and sends
 * clicks on leftButton, rightButton and iv_partImg to the fragment's single onClick. The
 * constructor, reached through ButterKnife.bind, must run before any bound field is used. unbind
 * reverses every binding and may run only once.
 */
package com.pritalio.qxzst.erp.ui.fragment.rec;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class T3OrderAskPartPriceDetailFragment_ViewBinding<T extends T3OrderAskPartPriceDetailFragment> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View inquiryButtonView;

  private View rightButtonView;

  private View partImgView;

  @UiThread
  public T3OrderAskPartPriceDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description names the field and
    // method for the error.
    view = Utils.findRequiredView(source, R.id.leftButton, "field 'inquiryButton' and method 'onClick'");
    target.inquiryButton = Utils.castView(view, R.id.leftButton, "field 'inquiryButton'", Button.class);
    inquiryButtonView = view;
    // DebouncingOnClickListener drops clicks that come too soon after one another, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightButton, "field 'rightButton' and method 'onClick'");
    target.rightButton = Utils.castView(view, R.id.rightButton, "field 'rightButton'", Button.class);
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are looked up and cast to the declared type in one step, failing if
    // either the id or the type does not match.
    target.ll_inquire = Utils.findRequiredViewAsType(source, R.id.ll_twoBtn, "field 'll_inquire'", ViewGroup.class);
    target.tv_partName = Utils.findRequiredViewAsType(source, R.id.tv_partName, "field 'tv_partName'", TextView.class);
    target.tv_brand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tv_brand'", TextView.class);
    target.tv_oem = Utils.findRequiredViewAsType(source, R.id.tv_oem, "field 'tv_oem'", TextView.class);
    target.tv_Amount = Utils.findRequiredViewAsType(source, R.id.tv_Amount, "field 'tv_Amount'", TextView.class);
    target.tv_arriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arriveTime, "field 'tv_arriveTime'", TextView.class);
    target.tv_useCar = Utils.findRequiredViewAsType(source, R.id.tv_useCar, "field 'tv_useCar'", TextView.class);
    target.tv_vin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tv_vin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_partImg, "field 'iv_partImg' and method 'onClick'");
    target.iv_partImg = Utils.castView(view, R.id.iv_partImg, "field 'iv_partImg'", ImageView.class);
    partImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the fragment from holding the views after unbind.
    target.inquiryButton = null;
    target.rightButton = null;
    target.ll_inquire = null;
    target.tv_partName = null;
    target.tv_brand = null;
    target.tv_oem = null;
    target.tv_Amount = null;
    target.tv_arriveTime = null;
    target.tv_useCar = null;
    target.tv_vin = null;
    target.iv_partImg = null;
    target.listview = null;

    // The listeners capture target, so they are removed along with the views.
    inquiryButtonView.setOnClickListener(null);
    inquiryButtonView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
    partImgView.setOnClickListener(null);
    partImgView = null;

    this.target = null;
  }
}
