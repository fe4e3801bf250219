/*
 * Connects T3CalendarSelectDialog's annotated fields to views found under a given root view and
 * routes taps on dateTitle to onClickView. The constructor looks up each id and casts it to the
 * field type; unbind clears those fields and the click listener, so the dialog no longer holds the
 * view tree. unbind may be called only once.
 */
package com.pritalio.qxzst.erp.ui.dialog.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.view.wheel.WheelView;

public class T3CalendarSelectDialog_ViewBinding<T extends T3CalendarSelectDialog> implements Unbinder {
  protected T target;

  /**
   * Keeps the dateTitle view so unbind can remove the click listener set on it.
   */
  private View view2131296665;

  @UiThread
  public T3CalendarSelectDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the quoted field when the id is missing from source.
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialogTitle, "field 'dialogTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dateTitle, "field 'dateTitle' and method 'onClickView'");
    target.dateTitle = Utils.castView(view, R.id.dateTitle, "field 'dateTitle'", TextView.class);
    view2131296665 = view;
    // The debouncing listener ignores a tap that arrives right after one was handled, so a quick
    // double tap does not toggle the year/month panel twice.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialogTitle = null;
    target.dateTitle = null;
    target.yearValue = null;
    target.monthValue = null;
    target.dateSelectLayout = null;
    target.viewPager = null;

    view2131296665.setOnClickListener(null);
    view2131296665 = null;

    // Clearing target marks this binding as released.
    this.target = null;
  }
}
