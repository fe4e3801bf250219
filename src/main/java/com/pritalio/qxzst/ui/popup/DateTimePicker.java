package com.pritalio.qxzst.ui.popup;

import android.view.View;
import android.widget.TextView;

import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.util.DatePickerTimeUtils;
import com.pritalio.qxzst.erp.util.UIUtils;

/**
 * Opens the app's bottom day picker (DatePickerTimeUtils). The picked yyyy-MM-dd goes into the
 * target view, then callBack(target view), so one callback can serve several date fields.
 */
public class DateTimePicker {

    private final CallBackInterface callback;
    private TextView targetView;

    public DateTimePicker(String title, CallBackInterface callback) {
        this.callback = callback;
    }

    public void setTargetView(TextView targetView) {
        this.targetView = targetView;
    }

    public void showAt(View anchor) {
        DatePickerTimeUtils.showDatePicker(UIUtils.getActivity(), new CallBackInterface() {
            @Override
            public Object callBack(Object date) {
                if (targetView != null) {
                    targetView.setText(String.valueOf(date));
                }
                return callback.callBack(targetView);
            }
        });
    }
}
