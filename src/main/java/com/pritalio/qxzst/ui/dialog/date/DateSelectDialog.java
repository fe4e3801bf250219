package com.pritalio.qxzst.ui.dialog.date;

import android.content.Context;
import android.widget.DatePicker;

import com.pritalio.qxzst.ui.dialog.common.EditPerfDialog;

import java.util.Calendar;

/**
 * Picks a day. Confirm sends what = the id given, obj = Long start of that day in milliseconds.
 */
public class DateSelectDialog extends EditPerfDialog {

    private final DatePicker datePicker;

    public DateSelectDialog(Context context, String title, int what) {
        super(context, title, "", what);
        body.removeViewAt(1);
        datePicker = new DatePicker(context);
        body.addView(datePicker, 1);
    }

    @Override
    protected void onConfirm() {
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        send(what, day.getTimeInMillis());
        dismiss();
    }
}
