/*
 * Swaps the base dialog's input row for a date picker and a 24-hour time picker. On confirm it
 * merges both into one epoch millisecond value and hands it to the inherited send.
 */
package com.pritalio.qxzst.ui.dialog.common;

import android.content.Context;
import android.os.Handler;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.pritalio.qxzst.erp.R;

import java.util.Calendar;

/**
 * Picks a date and time (e.g. the pick-up time). Confirm sends what = R.id.countdownText,
 * obj = Long time in milliseconds.
 */
public class CountdownDialog extends EditPerfDialog {

    private final DatePicker datePicker;
    private final TimePicker timePicker;

    public CountdownDialog(Context context, String title, Handler handler) {
        super(context, title, "", R.id.countdownText);
        setHandler(handler);
        // Index 1 is the label/input row built by EditPerfDialog. The pickers go in at 1 and 2,
        // which keeps the button row last.
        body.removeViewAt(1);
        datePicker = new DatePicker(context);
        timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        body.addView(datePicker, 1);
        body.addView(timePicker, 2);
    }

    @Override
    protected void onConfirm() {
        Calendar time = Calendar.getInstance();
        // DatePicker months are zero-based like Calendar's, so the value passes straight through.
        time.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
        // getInstance carries the current milliseconds; clearing them lets the same picked minute
        // always give the same value.
        time.set(Calendar.MILLISECOND, 0);
        send(what, time.getTimeInMillis());
        dismiss();
    }
}
