/*
 * Builds a white vertical body holding a plate field and a confirm button, and opens it from the
 * bottom. The field starts with the target's current text, so editing an existing plate begins
 * from it. Confirm trims and upper-cases the text and rejects an empty result with a toast.
 * Otherwise it closes the window, writes the plate back into the target and passes it to the
 * callback. The constructor assigns target and callback before initPopupView(), and
 * createWindowView reads target.
 */
package com.pritalio.qxzst.ui.popup;

import android.graphics.Color;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.base.BasePopupWindow;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.UIUtils;

/**
 * Bottom popup asking for a plate number (upper-cased). Confirm writes it into the target view,
 * when there is one, and calls callBack(plate).
 */
public class CarNoPopup extends BasePopupWindow {

    private final TextView target;
    private final CallBackInterface callback;
    private EditText plateInput;

    public CarNoPopup(TextView target, CallBackInterface callback) {
        super("车牌号");
        this.target = target;
        this.callback = callback;
        initPopupView();
    }

    @Override
    protected View createWindowView() {
        LinearLayout body = new LinearLayout(UIUtils.getActivity());
        body.setOrientation(LinearLayout.VERTICAL);
        body.setBackgroundColor(Color.WHITE);
        // Converts 16 dp to pixels, truncating: density 1.5 gives 24 px of padding and density 2
        // gives 32 px.
        int pad = (int) (16 * UIUtils.getActivity().getResources().getDisplayMetrics().density);
        body.setPadding(pad, pad, pad, pad);
        plateInput = new EditText(UIUtils.getActivity());
        plateInput.setHint(titleTextValue);
        // The capitals flag only asks the keyboard for upper case, and lower-case text can still
        // be typed or pasted, so confirm upper-cases the text again.
        plateInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        if (target != null) {
            plateInput.setText(target.getText());
        }
        body.addView(plateInput);
        Button confirm = new Button(UIUtils.getActivity());
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: " ab123 " becomes "AB123".
                String plate = plateInput.getText().toString().trim().toUpperCase();
                // Blank input keeps the popup open, and nothing is written or reported.
                if (plate.length() == 0) {
                    ToastUtil.showShort("请输入车牌号");
                    return;
                }
                dimissWindow();
                if (target != null) {
                    target.setText(plate);
                }
                // Unlike target, callback is called without a null check, so it must be given.
                callback.callBack(plate);
            }
        });
        body.addView(confirm);
        return body;
    }

    public void show(View anchor) {
        showBottom(anchor);
    }
}
