/*
 * Connects AppointAuditDetailFragment to its inflated layout. The constructor looks up each view
 * by id, stores it in the matching fragment field, and routes taps on the phone label and both
 * buttons to the fragment's onClick. unbind reverses this by nulling those fields and removing the
 * three listeners. It may run only once, because a second call throws.
 */
package com.pritalio.qxzst.erp.ui.fragment.rec.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.view.ListViewForScrollView;

public class AppointAuditDetailFragment_ViewBinding<T extends AppointAuditDetailFragment> implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View tvPhoneView;

  private View leftButtonView;

  private View rightButtonView;

  @UiThread
  public AppointAuditDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted description if the id is missing or the view
    // has another type.
    target.tv_STime = Utils.findRequiredViewAsType(source, R.id.tv_STime, "field 'tv_STime'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // The phone label is both a field and a click source, so it is fetched as a plain View, cast
    // for the field and kept for its listener.
    View view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onClick'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    tvPhoneView = view;
    // The debouncing listener filters rapid repeated taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_plateNo = Utils.findRequiredViewAsType(source, R.id.tv_plateNo, "field 'tv_plateNo'", TextView.class);
    target.tv_ETime = Utils.findRequiredViewAsType(source, R.id.tv_ETime, "field 'tv_ETime'", TextView.class);
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_carModle = Utils.findRequiredViewAsType(source, R.id.tv_carModle, "field 'tv_carModle'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_totalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tv_totalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.leftButton, "field 'btn_verifyNo' and method 'onClick'");
    target.btn_verifyNo = Utils.castView(view, R.id.leftButton, "field 'btn_verifyNo'", Button.class);
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightButton, "field 'btn_verify' and method 'onClick'");
    target.btn_verify = Utils.castView(view, R.id.rightButton, "field 'btn_verify'", Button.class);
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListViewForScrollView.class);
    target.mLytTwoBtn = Utils.findRequiredViewAsType(source, R.id.lyt_twoBtn, "field 'mLytTwoBtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_STime = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_plateNo = null;
    target.tv_ETime = null;
    target.tv_service = null;
    target.tv_address = null;
    target.tv_carModle = null;
    target.tv_remark = null;
    target.tv_totalPrice = null;
    target.btn_verifyNo = null;
    target.btn_verify = null;
    target.mListView = null;
    target.mLytTwoBtn = null;

    // Removing the listeners drops the references they hold to the fragment.
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;

    // Marks the binding as cleared.
    this.target = null;
  }
}
