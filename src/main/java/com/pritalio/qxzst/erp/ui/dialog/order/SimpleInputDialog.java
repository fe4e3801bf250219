/*
 * Shows a small dialog with a title, a label and one editable value, and reports the result
 * through an Android Handler. Callers build it with a request code and call setDefaultValue and
 * setHandler before the first show(), since onCreate fills the views only then. The right button
 * sends the typed text under the request code plus one. The left button sends R.id.dialog_dismiss,
 * and both buttons close the dialog.
 */
package com.pritalio.qxzst.erp.ui.dialog.order;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;

public class SimpleInputDialog extends Dialog{

    LayoutInflater inflater;

    public int MATERIAL_COUNT = 1;
    public int ADVANCE_PAY = 2;

    /**
     * Request code chosen by the caller; onCreate compares it with R.id.itemPrice and onClick adds
     * one to it for the confirm message.
     */
    public int WHAT = MATERIAL_COUNT;

    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.countText)
    TextView countText;
    @BindView(R.id.countValue)
    TextView countValue;

    private String title;
    private String content;
    private String defaultValue;
    private Handler handler;

    public SimpleInputDialog(Context context,int what) {
        super(context, R.style.dialogStyle);
        WHAT = what;
        inflater = LayoutInflater.from(context);
    }

    public SimpleInputDialog(Context context, String title,int what) {
        super(context, R.style.dialogStyle);
        WHAT = what;
        this.title = title;
        inflater = LayoutInflater.from(context);
    }

    public SimpleInputDialog(Context context, String title, String content,int what) {
        super(context, R.style.dialogStyle);
        WHAT = what;
        this.title = title;
        this.content = content;
        inflater = LayoutInflater.from(context);
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound only after setContentView, so title, content and default value set after
        // the first show are not displayed.
        View view = inflater.inflate(R.layout.rec_order_main_update_count, null);
        setContentView(view);
        ButterKnife.bind(this,view);
        titleText.setText(title);
        countText.setText(content);
        countValue.setText(defaultValue);

        // When the request code is R.id.itemPrice, a fixed price-editing title and price label
        // replace whatever title and content were passed in.
        if(WHAT==R.id.itemPrice){
            titleText.setText("修改项目价格");
            countText.setText("价格 ¥：");
        }
    }

    @OnClick({R.id.leftButton,R.id.rightButton})
    public void onClick(View v) {
        Message msg = Message.obtain();
        switch (v.getId()) {
            case R.id.leftButton:
                msg.what = R.id.dialog_dismiss;
                break;
            case R.id.rightButton:
                // Without a handler the confirm press sends nothing but still reaches dismiss
                // below.
                if (handler == null) {
                    break;
                }
                String count = countValue.getText().toString();
                // Empty input returns before dismiss, so the dialog stays open and nothing is
                // sent.
                if (TextUtils.isEmpty(count)) {
                    return;
                }
                // For example, a dialog built with ADVANCE_PAY (2) delivers the text with what =
                // 3.
                msg.what = WHAT+1;
                msg.obj = count;
                break;
        }
        if (handler != null) {
            handler.sendMessage(msg);
        }
        dismiss();
    }

    @Override
    public void show() {
        // The window animation is set before super.show() so it applies to this showing, and
        // touches outside do not close the dialog.
        Window window = getWindow();
        window.setWindowAnimations(R.style.dialog_animstyle);
        setCanceledOnTouchOutside(false);
        super.show();
    }

}
