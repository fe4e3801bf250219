/*
 * Butter Knife binding for DatePickerTimeActivity. The constructor finds the calendar and the time
 * picker by id in the source view and stores them in the activity's fields; unbind clears them.
 */
package com.pritalio.qxzst.erp.ui.fragment.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.pritalio.qxzst.erp.R;

public class DatePickerTimeActivity_ViewBinding<T extends DatePickerTimeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DatePickerTimeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name goes into that error.
    target.mCalenderView = Utils.findRequiredViewAsType(source, R.id.calenderView, "field 'mCalenderView'", MaterialCalendarView.class);
    target.mTimePicker = Utils.findRequiredViewAsType(source, R.id.timePicker, "field 'mTimePicker'", TimePicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCalenderView = null;
    target.mTimePicker = null;

    this.target = null;
  }
}
