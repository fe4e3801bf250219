/*
 * Connects a CarBaseInfoFragment's view fields and click handlers to an inflated layout, and later
 * disconnects them. The constructor looks up each view by resource id under the given root and
 * stores the TextViews into the fragment's fields. It also sends clicks on five views to the
 * fragment's single onClick method. Those five clickable views are kept in this object's own
 * fields so that unbind can remove their listeners. unbind then clears every field and the target,
 * so the binding can be cleared only once.
 */
package com.pritalio.qxzst.erp.ui.fragment.doc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class CarBaseInfoFragment_ViewBinding<T extends CarBaseInfoFragment>
    implements Unbinder {
  /**
   * Stays non-null until unbind runs; unbind uses a null value to detect that the bindings were
   * already cleared.
   */
  protected T target;

  /**
   * Each of these five fields holds a view that has a click listener. Keeping it here lets unbind
   * detach the listener after the fragment's own field (vinValue) is nulled; the other four views
   * have no fragment field at all.
   */
  private View vinValueView;

  private View rlBatteryNameValueView;

  private View rlBuyTimeValueView;

  private View rlMileageValueView;

  private View lytCarModelView;

  /**
   * Must run on the UI thread. Every lookup is a required one and fails if the id is not found
   * under source, so the layout must contain all the listed ids.
   */
  @UiThread
  public CarBaseInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.tv_mileageValue = Utils.findRequiredViewAsType(source, R.id.tv_mileageValue, "field 'tv_mileageValue'", TextView.class);
    target.modelNameValue = Utils.findRequiredViewAsType(source, R.id.modelNameValue, "field 'modelNameValue'", TextView.class);
    target.batteryNameValue = Utils.findRequiredViewAsType(source, R.id.batteryNameValue, "field 'batteryNameValue'", TextView.class);
    target.buyTimeValue = Utils.findRequiredViewAsType(source, R.id.buyTimeValue, "field 'buyTimeValue'", TextView.class);
    target.carManagerValue = Utils.findRequiredViewAsType(source, R.id.carManagerValue, "field 'carManagerValue'", TextView.class);
    // vinValue is both a fragment field and a click source. It is looked up once as a plain View
    // and then cast, so the same instance is stored and receives the listener.
    View view = Utils.findRequiredView(source, R.id.vinValue, "field 'vinValue' and method 'onClick'");
    target.vinValue = Utils.castView(view, R.id.vinValue, "field 'vinValue'", TextView.class);
    vinValueView = view;
    // The debouncing listener drops rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call the same target method, so the fragment must tell them
        // apart by the clicked view's id.
        target.onClick(p0);
      }
    });
    target.mTxtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'mTxtPrice'", TextView.class);
    target.plateNativeValue = Utils.findRequiredViewAsType(source, R.id.plateNativeValue, "field 'plateNativeValue'", TextView.class);
    target.plateNoValue0 = Utils.findRequiredViewAsType(source, R.id.plateNoValue0, "field 'plateNoValue0'", TextView.class);
    target.plateNoValue1 = Utils.findRequiredViewAsType(source, R.id.plateNoValue1, "field 'plateNoValue1'", TextView.class);
    target.plateNoValue2 = Utils.findRequiredViewAsType(source, R.id.plateNoValue2, "field 'plateNoValue2'", TextView.class);
    target.plateNoValue3 = Utils.findRequiredViewAsType(source, R.id.plateNoValue3, "field 'plateNoValue3'", TextView.class);
    target.plateNoValue4 = Utils.findRequiredViewAsType(source, R.id.plateNoValue4, "field 'plateNoValue4'", TextView.class);
    target.plateNoValue5 = Utils.findRequiredViewAsType(source, R.id.plateNoValue5, "field 'plateNoValue5'", TextView.class);
    target.plateNoValue6 = Utils.findRequiredViewAsType(source, R.id.plateNoValue6, "field 'plateNoValue6'", TextView.class);
    // The rl_ and lyt_ views are used only for clicks. They are not stored on the fragment, only
    // in this object.
    view = Utils.findRequiredView(source, R.id.rl_batteryNameValue, "method 'onClick'");
    rlBatteryNameValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_buyTimeValue, "method 'onClick'");
    rlBuyTimeValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mileageValue, "method 'onClick'");
    rlMileageValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_carModel, "method 'onClick'");
    lytCarModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super. A second call throws, because the first call
   * sets target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_mileageValue = null;
    target.modelNameValue = null;
    target.batteryNameValue = null;
    target.buyTimeValue = null;
    target.carManagerValue = null;
    target.vinValue = null;
    target.mTxtPrice = null;
    target.plateNativeValue = null;
    target.plateNoValue0 = null;
    target.plateNoValue1 = null;
    target.plateNoValue2 = null;
    target.plateNoValue3 = null;
    target.plateNoValue4 = null;
    target.plateNoValue5 = null;
    target.plateNoValue6 = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the fragment, before the fields are cleared.
    vinValueView.setOnClickListener(null);
    vinValueView = null;
    rlBatteryNameValueView.setOnClickListener(null);
    rlBatteryNameValueView = null;
    rlBuyTimeValueView.setOnClickListener(null);
    rlBuyTimeValueView = null;
    rlMileageValueView.setOnClickListener(null);
    rlMileageValueView = null;
    lytCarModelView.setOnClickListener(null);
    lytCarModelView = null;

    // Cleared last, so that any later unbind call hits the guard above.
    this.target = null;
  }
}
