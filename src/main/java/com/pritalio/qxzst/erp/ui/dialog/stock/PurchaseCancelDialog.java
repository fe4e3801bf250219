/*
 * Modal input dialog that reports the typed value to a Handler. The layout shows title, and shows
 * content as the field label; content also names the field in the empty-input toast. Confirming
 * with text posts a Message whose what is the constructor's code and whose obj is the entered
 * string. The left button, or a right-button tap while no handler is set, only dismisses.
 */
package com.pritalio.qxzst.erp.ui.dialog.stock;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.util.ToastUtil;

public class PurchaseCancelDialog extends Dialog {
    /**
     * Copied into Message.what so that one Handler can tell which dialog answered.
     */
    public int what;

    @BindView(R.id.leftButton)
    Button mLeftButton;
    @BindView(R.id.rightButton)
    Button mRightButton;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.countText)
    TextView countText;
    @BindView(R.id.countValue)
    EditText countValue;
    private String title;
    private String content;
    /**
     * Must be set before the right button is pressed; without it the input is neither checked nor
     * sent.
     */
    private Handler handler;
    public void setHandler(Handler handler) {
        this.handler = handler;
    }
    LayoutInflater inflater;

    /**
     * Title and content stay null here. The empty-input toast then shows its prompt without a
     * field name.
     */
    public PurchaseCancelDialog(Context context,  int what) {
        super(context, R.style.dialogStyle);
        this.what = what;
        inflater = LayoutInflater.from(context);
    }

    public PurchaseCancelDialog(Context context, String title, int what) {
        super(context, R.style.dialogStyle);
        this.what = what;
        this.title = title;
        inflater = LayoutInflater.from(context);
    }

    public PurchaseCancelDialog(Context context, String title, String content, int what) {
        super(context, R.style.dialogStyle);
        this.what = what;
        this.title = title;
        this.content = content;
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dlg_purchase_cancel, null);
        setContentView(v);
        ButterKnife.bind(this, v);
        titleText.setText(title);
        countText.setText(content);
    }

    @OnClick({R.id.rightButton, R.id.leftButton})
    public void onClick(View v) {
        // Sending happens before the dismiss below, so the handler gets the value even though the
        // dialog closes right after.
        if (v.getId() == R.id.rightButton && handler != null) {
            String val = countValue.getText().toString();
            if(TextUtils.isEmpty(val)){
                // An empty field keeps the dialog open; with content 数量 the toast reads 请输入数量.
                ToastUtil.showLong("请输入" + (content != null ? content : ""));
                return;
            }
            Message message = Message.obtain();
            message.what = what;
            message.obj = val;
            handler.sendMessage(message);
        }
        dismiss();
    }

    @Override
    public void show() {
        // Animation and the outside-touch rule are applied before super.show so they take effect
        // for this showing.
        getWindow().setWindowAnimations(R.style.dialog_animstyle);
        setCanceledOnTouchOutside(false);
        super.show();
    }
}
