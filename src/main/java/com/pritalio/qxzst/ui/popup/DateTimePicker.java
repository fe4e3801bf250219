package com.pritalio.qxzst.ui.popup;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.base.BasePopupWindow;
import com.pritalio.qxzst.erp.util.UIUtils;

import java.util.Locale;

/**
 * Bottom popup picking a day. Confirm writes it as yyyy-MM-dd into the target view and calls
 * callBack(target view), so one callback can serve several date fields.
 */
public class DateTimePicker extends BasePopupWindow {

    private final CallBackInterface callback;
    private TextView targetView;
    private DatePicker datePicker;

    public DateTimePicker(String title, CallBackInterface callback) {
        super(title);
        this.callback = callback;
        initPopupView();
    }

    public void setTargetView(TextView targetView) {
        this.targetView = targetView;
    }

    @Override
    protected View createWindowView() {
        LinearLayout body = new LinearLayout(UIUtils.getActivity());
        body.setOrientation(LinearLayout.VERTICAL);
        body.setBackgroundColor(0xffffffff);
        TextView title = new TextView(UIUtils.getActivity());
        title.setTextSize(18);
        title.setText(titleTextValue);
        body.addView(title);
        datePicker = new DatePicker(UIUtils.getActivity());
        body.addView(datePicker);
        Button confirm = new Button(UIUtils.getActivity());
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dimissWindow();
                if (targetView != null) {
                    targetView.setText(String.format(Locale.CHINA, "%04d-%02d-%02d", datePicker.getYear(),
                            datePicker.getMonth() + 1, datePicker.getDayOfMonth()));
                }
                callback.callBack(targetView);
            }
        });
        body.addView(confirm);
        return body;
    }

    public void showAt(View anchor) {
        showBottom(anchor);
    }
}
