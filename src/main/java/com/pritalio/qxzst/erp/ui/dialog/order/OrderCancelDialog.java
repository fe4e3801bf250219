/*
 * Asks why an order is being cancelled. A radio group picks one of seven reasons and stores the
 * button's text and a type from 1 to 7 in a Bundle. Type 7 shows a text box whose contents become
 * the reason. On confirm, a non-empty reason is posted to the handler given at construction, with
 * what = the cancelReason id and the Bundle as obj, and the dialog closes. An empty reason shows a
 * toast and keeps the dialog open. The view is built in the onNewCreateView override, which also
 * sets the inherited title and hides the inherited right button.
 */
package com.pritalio.qxzst.erp.ui.dialog.order;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.dialog.ScreenHeadDialog;
import com.pritalio.qxzst.erp.util.ToastUtil;

public class OrderCancelDialog extends ScreenHeadDialog {
    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.cancelReason)
    EditText mCancelReason;
    /**
     * Defaults for type 1. mBundle is filled by the radio listener and again on confirm, so it
     * is posted with these keys even with no radio change.
     */
    private String reason = "服务差";
    private int reasonType = 1;
    private Bundle mBundle = new Bundle();

    /**
     * Only the handler is kept. Confirm calls sendMessage on it, so a null handler would fail
     * there.
     */
    public OrderCancelDialog(final Context context, Handler handler) {
        mHandler = handler;
    }

    @OnClick(R.id.confirmButton)
    public void onClick(View view) {
        // For type 7 the typed text replaces the radio label on every confirm. An empty box is
        // then rejected by the check below.
        if (reasonType == 7) {
            reason = mCancelReason.getText().toString();
            mBundle.putString("OrderCancelReason", reason);
        }
        if (!TextUtils.isEmpty(reason)) {
            mBundle.putString("OrderCancelReason", reason);
            mBundle.putInt("OrderCancelReasonType", reasonType);
            Message message = Message.obtain();
            // The same Bundle object is reused across confirms, holding "OrderCancelReason" as a
            // string and "OrderCancelReasonType" as an int.
            message.what = R.id.cancelReason;
            message.obj = mBundle;
            mHandler.sendMessage(message);
            dismiss();
        } else {
            ToastUtil.showLong("请输入取消原因");
        }
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.rec_order_cancel_dialog, null);
        ButterKnife.bind(this, view);
        middleTitle.setText("取消原因");
        // Hiding the inherited right button leaves confirm as the only way to return a reason.
        rightButton.setVisibility(View.GONE);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The reason text is the checked button's own label, found through the dialog's
                // findViewById.
                RadioButton rb = (RadioButton) findViewById(group.getCheckedRadioButtonId());
                reason = rb.getText().toString();
                // The box is hidden on every change, so it is visible only while the seventh
                // button is checked.
                mCancelReason.setVisibility(View.GONE);
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.radioBtn1:
                        reasonType = 1;
                        break;
                    case R.id.radioBtn2:
                        reasonType = 2;
                        break;
                    case R.id.radioBtn3:
                        reasonType = 3;
                        break;
                    case R.id.radioBtn4:
                        reasonType = 4;
                        break;
                    case R.id.radioBtn5:
                        reasonType = 5;
                        break;
                    case R.id.radioBtn6:
                        reasonType = 6;
                        break;
                    case R.id.radioBtn7:
                        reasonType = 7;
                        mCancelReason.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;

                }
                // Keeps the Bundle in step with the selection before confirm is pressed.
                mBundle.putString("OrderCancelReason", reason);
                mBundle.putInt("OrderCancelReasonType", reasonType);
            }
        });
        return view;
    }
}
