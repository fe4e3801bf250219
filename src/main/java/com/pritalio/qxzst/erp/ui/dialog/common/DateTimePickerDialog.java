/*
 * Builds a vertical layout in code with a date picker, a 24-hour time picker and a confirm button.
 * Pressing the button formats the picked values into one string, closes the dialog, and then
 * passes the string to the callBack inherited from BaseDialog if one is set.
 */
package com.pritalio.qxzst.erp.ui.dialog.common;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.pritalio.qxzst.erp.ui.base.BaseDialog;

import java.util.Locale;

/**
 * 日期时间选择：确定后回调"yyyy-MM-dd HH:mm"
 */
public class DateTimePickerDialog extends BaseDialog {

    public DateTimePickerDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(getContext());
        final TimePicker timePicker = new TimePicker(getContext());
        timePicker.setIs24HourView(true);
        Button ok = new Button(getContext());
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DatePicker months are zero-based, hence the +1, so month index 0 becomes "01".
                // Hour 9 and minute 5 become "09:05" through the zero padding. The fixed locale
                // keeps the digits independent of the device locale.
                String value = String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d", datePicker.getYear(),
                        datePicker.getMonth() + 1, datePicker.getDayOfMonth(), timePicker.getHour(), timePicker.getMinute());
                // The dialog is dismissed before the value is handed on, so the callback runs with
                // this dialog already closing.
                dismiss();
                if (callBack != null) callBack.callBack(value);
            }
        });
        layout.addView(datePicker);
        layout.addView(timePicker);
        layout.addView(ok);
        setContentView(layout);
    }
}
