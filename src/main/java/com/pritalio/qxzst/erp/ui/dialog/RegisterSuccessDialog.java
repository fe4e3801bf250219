/*
 * Shows the registration-success dialog, fills in a support phone number chosen by
 * APKRunConfig.APK_MODE, and turns each button tap into a Message posted to the inherited mHandler
 * after the dialog closes.
 */
package com.pritalio.qxzst.erp.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.APKRunConfig;
import com.pritalio.qxzst.erp.util.ResourceUtils;

/**
 * 注册用户弹出dialog
 */
public class RegisterSuccessDialog extends NormalDialog {
    @BindView(R.id.txt_withPhone)
    TextView mTxtWithPhone;

    public RegisterSuccessDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_register_success);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 设置拨打电话显示
     */
    private void initView() {
        String phoneCustom;
        // Modes 9, 8 and 4 each read their own phone string resource and any other mode uses the
        // default one; mode 9 also hides the phone line, though its text is still set below.
        if(APKRunConfig.APK_MODE == 9){
            mTxtWithPhone.setVisibility(View.GONE);
            phoneCustom = ResourceUtils.getString(R.string.servicePhone_wl);
        }else if(APKRunConfig.APK_MODE == 8){
            phoneCustom = ResourceUtils.getString(R.string.servicePhone_cy);
            mTxtWithPhone.setVisibility(View.VISIBLE);
        }else if(APKRunConfig.APK_MODE == 4){
            phoneCustom = ResourceUtils.getString(R.string.servicePhone_qiaowei);
            mTxtWithPhone.setVisibility(View.VISIBLE);
        } else{
            phoneCustom = ResourceUtils.getString(R.string.servicePhone);
            mTxtWithPhone.setVisibility(View.VISIBLE);
        }
        // Html.fromHtml renders the number inside a font tag so it shows in a blue accent color
        // within the sentence.
        mTxtWithPhone.setText(Html.fromHtml("2.您也可以拨打<font color=\"#77aaff\">" + phoneCustom + "</font>，主动咨询客服人员"));
    }

    @OnClick({R.id.btn_share, R.id.txt_withPhone, R.id.btn_Taste, R.id.img_close})
    public void onClick(View view) {
        // Message.obtain returns a message with what cleared to 0, so the close icon, which falls
        // to the default case, posts a message with what 0.
        Message msg = Message.obtain();
        switch (view.getId()) {
            case R.id.btn_share:
                // 分享功能
                msg.what = R.id.btn_share;
                break;
            case R.id.txt_withPhone:
                // 拨打电话
                msg.what = R.id.txt_withPhone;
                break;
            case R.id.btn_Taste:
                // 功能体验
                msg.what = R.id.btn_Taste;
                break;
            default:
                break;
        }
        // Dismiss runs before the message is sent, so every tap, including close, both closes the
        // dialog and notifies the handler.
        dismiss();
        mHandler.sendMessage(msg);
    }
}
