/*
 * Collects either a selling price or a markup rate. The toggle switches the unit label and
 * priceType between price ("元", type 1) and rate ("%", type 0). Confirming sends the trimmed text
 * and the type in a Message to the handler set by setHandler. Any button closes the dialog, except
 * when confirm finds an empty value, in which case the dialog stays open.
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.util.ToastUtil;

/**
 * 销价/加价设置Dialog
 */
public class T3SetPriceDialog extends Dialog {

    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.tgb_price)
    ToggleButton tgb_price;
    @BindView(R.id.txt_price)
    TextView txt_price;

    private LayoutInflater inflater;
    private Handler mHandler;
    /**
     * Starts at 1, matching the "元" label that onCreate sets before the toggle is touched.
     */
    private int priceType = 1;//销价=1，加价率=0

    public T3SetPriceDialog(Context context) {
        super(context, R.style.dialogStyle);
        inflater = LayoutInflater.from(context);
    }

    /**
     * The handler must be set before confirm, or confirming closes the dialog without sending
     * anything.
     */
    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.stock_set_price, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        txt_price.setText("元");

        tgb_price.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ToastUtil.showLong("销价");
                    txt_price.setText("元");
                    priceType = 1;
                } else {
                    ToastUtil.showLong("加价率");
                    txt_price.setText("%");
                    priceType = 0;
                }
            }
        });
    }

    @OnClick({R.id.rightButton, R.id.leftButton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.leftButton:
                break;
            case R.id.rightButton:
                if (mHandler != null) {
                    String value = et_price.getText().toString().trim();
                    // Returning here skips dismiss, so an empty entry leaves the dialog open.
                    if (TextUtils.isEmpty(value))
                        return;

                    Message msg = Message.obtain();
                    // The toggle's id is used as the message code for the receiver to match.
                    msg.what = R.id.tgb_price;
                    Bundle bundle = new Bundle();
                    bundle.putString("price", value);
                    bundle.putInt("type", priceType);
                    msg.setData(bundle);
                    // The value is sent as unparsed text; for example "12" in rate mode arrives as
                    // price "12" with type 0.
                    mHandler.sendMessage(msg);
                }
                break;
        }
        // Reached by the cancel button and by a completed confirm alike.
        dismiss();
    }

    @Override
    public void show() {
        // The animation and the outside-touch setting are applied before super.show so the first
        // display uses them.
        getWindow().setWindowAnimations(R.style.dialog_animstyle);
        setCanceledOnTouchOutside(false);
        super.show();
    }

}
