/*
 * Assigns the calendar dialog's fields from views in its inflated layout. Clicks on the begin row,
 * end row and confirm button all go to the dialog's single onClick, which switches on the view id.
 * unbind clears the fields and detaches the listeners.
 */
package com.pritalio.qxzst.erp.ui.dialog.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.pritalio.qxzst.erp.R;

public class T3CalendarSelectStartAndEndDialog_ViewBinding<T extends T3CalendarSelectStartAndEndDialog> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept here only so unbind can detach their listeners.
   */
  private View lytBeginDateView;

  private View lytEndDateView;

  private View btnConfirmView;

  @UiThread
  public T3CalendarSelectStartAndEndDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.txt_yearBegin = Utils.findRequiredViewAsType(source, R.id.txt_yearBegin, "field 'txt_yearBegin'", TextView.class);
    target.txt_monthBegin = Utils.findRequiredViewAsType(source, R.id.txt_monthBegin, "field 'txt_monthBegin'", TextView.class);
    target.txt_yearEnd = Utils.findRequiredViewAsType(source, R.id.txt_yearEnd, "field 'txt_yearEnd'", TextView.class);
    target.txt_monthEnd = Utils.findRequiredViewAsType(source, R.id.txt_monthEnd, "field 'txt_monthEnd'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.lyt_beginDate, "field 'lyt_beginDate' and method 'onClick'");
    target.lyt_beginDate = Utils.castView(view, R.id.lyt_beginDate, "field 'lyt_beginDate'", ViewGroup.class);
    lytBeginDateView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // double tap on a row or on confirm reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_endDate, "field 'lyt_endDate' and method 'onClick'");
    target.lyt_endDate = Utils.castView(view, R.id.lyt_endDate, "field 'lyt_endDate'", ViewGroup.class);
    lytEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.calenderView = Utils.findRequiredViewAsType(source, R.id.calenderView, "field 'calenderView'", MaterialCalendarView.class);
    // Confirm has no field on the dialog; only its click is bound.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txt_yearBegin = null;
    target.txt_monthBegin = null;
    target.txt_yearEnd = null;
    target.txt_monthEnd = null;
    target.lyt_beginDate = null;
    target.lyt_endDate = null;
    target.calenderView = null;

    // Listeners are removed so the views no longer reach the dialog through the click closures.
    lytBeginDateView.setOnClickListener(null);
    lytBeginDateView = null;
    lytEndDateView.setOnClickListener(null);
    lytEndDateView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    this.target = null;
  }
}
