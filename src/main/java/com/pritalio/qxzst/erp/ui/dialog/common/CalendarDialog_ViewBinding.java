/*
 * Wires CalendarDialog's annotated fields to views in the inflated layout and routes dateTitle
 * clicks to onClickView; unbind undoes all of it. The constructor fails through Utils when a
 * required id is missing or has the wrong type. unbind works once only, and a second call throws
 * IllegalStateException.
 */
package com.pritalio.qxzst.erp.ui.dialog.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.view.wheel.WheelView;

public class CalendarDialog_ViewBinding<T extends CalendarDialog> implements Unbinder {
  protected T target;

  /**
   * Keeps the clickable title view so unbind can remove the listener set on it.
   */
  private View view2131296665;

  @UiThread
  public CalendarDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dateTitle, "field 'dateTitle' and method 'onClickView'");
    target.dateTitle = Utils.castView(view, R.id.dateTitle, "field 'dateTitle'", TextView.class);
    view2131296665 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on the title
    // toggles the panel only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.yearValue = Utils.findRequiredViewAsType(source, R.id.yearValue, "field 'yearValue'", WheelView.class);
    target.monthValue = Utils.findRequiredViewAsType(source, R.id.monthValue, "field 'monthValue'", WheelView.class);
    target.dateSelectLayout = Utils.findRequiredViewAsType(source, R.id.dateSelectLayout, "field 'dateSelectLayout'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.hours = Utils.findRequiredViewAsType(source, R.id.hour, "field 'hours'", WheelView.class);
    target.mins = Utils.findRequiredViewAsType(source, R.id.mins, "field 'mins'", WheelView.class);
    target.rightButton = Utils.findRequiredViewAsType(source, R.id.rightButton, "field 'rightButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared last in unbind, so this null check is what rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dateTitle = null;
    target.yearValue = null;
    target.monthValue = null;
    target.dateSelectLayout = null;
    target.viewPager = null;
    target.hours = null;
    target.mins = null;
    target.rightButton = null;

    // Detaches the click listener so the title no longer calls into the released dialog.
    view2131296665.setOnClickListener(null);
    view2131296665 = null;

    this.target = null;
  }
}
