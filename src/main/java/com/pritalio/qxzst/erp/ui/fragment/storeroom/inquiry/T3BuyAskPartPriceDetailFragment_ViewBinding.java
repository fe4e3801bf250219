/*
 * ButterKnife binding for the detail fragment: the constructor finds each bound view in the
 * inflated layout, casts it and stores it in the fragment's field. The three clickable views,
 * leftButton, rightButton and iv_partImg, are wired to the fragment's onClick. unbind reverses
 * both steps and may run only once.
 */
package com.pritalio.qxzst.erp.ui.fragment.storeroom.inquiry;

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

public class T3BuyAskPartPriceDetailFragment_ViewBinding<T extends T3BuyAskPartPriceDetailFragment> implements Unbinder {
  protected T target;

  /**
   * References to the clickable views are kept so unbind can detach their listeners.
   */
  private View view2131297180;

  private View view2131297756;

  private View view2131297150;

  @UiThread
  public T3BuyAskPartPriceDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.leftButton, "field 'inquiryButton' and method 'onClick'");
    target.inquiryButton = Utils.castView(view, R.id.leftButton, "field 'inquiryButton'", Button.class);
    view2131297180 = view;
    // The debouncing listener filters rapid repeat clicks and passes the clicked view on, so
    // onClick switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightButton, "field 'rightButton' and method 'onClick'");
    target.rightButton = Utils.castView(view, R.id.rightButton, "field 'rightButton'", Button.class);
    view2131297756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view with id ll_twoBtn is cast to ViewGroup and stored in the field ll_inquire.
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
    view2131297150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the fields lets the fragment drop its view references once its view is gone.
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

    // Listeners are removed so the views no longer hold the fragment through onClick.
    view2131297180.setOnClickListener(null);
    view2131297180 = null;
    view2131297756.setOnClickListener(null);
    view2131297756 = null;
    view2131297150.setOnClickListener(null);
    view2131297150 = null;

    this.target = null;
  }
}
