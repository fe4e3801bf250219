/*
 * Verifies a phone number by SMS code before either a quick trial or password setup. init turns
 * codeUse from ErpMap into the button text and tips, and picks the hotline by APK_MODE. The
 * get-code button starts a countdown, registers an SmsContent observer on the SMS provider to fill
 * the code box, and sends a GET request; the confirm button posts a MobileCodeParam. Both replies
 * come back through onReqSuccess, which tells them apart by URL, while onReqFailure answers error
 * 406 with a dialog offering the hotline or registration. The observer held in smsContent is
 * unregistered before re-registering, before the code check and when the view is destroyed.
 */
package com.pritalio.qxzst.erp.ui.fragment.sys;

import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.APKRunConfig;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.model.sys.param.MobileCodeParam;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.android_reciever.SmsContent;
import com.pritalio.qxzst.erp.service.android_service.UserLoginService;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.util.CheckInfoUtils;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.TimeCountUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.storage.GuidePreference;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

public class PhoneCheckFragment extends ToolBarFragment {

    @BindView(R.id.getPhoneCode)
    Button getPhoneCode;
    @BindView(R.id.codeValue)
    EditText mCodeValue;
    @BindView(R.id.phoneValue)
    TextView mPhoneValue;
    @BindView(R.id.txt_tips)
    TextView mTxtTips;
    @BindView(R.id.confirmButton)
    Button mConfirmButton;
    @BindView(R.id.btn_Register)
    Button mBtnRegister;
    @BindView(R.id.callPhone)
    Button mCallPhone;
    @BindView(R.id.lyt_phone_standard)
    LinearLayout mLytPhoneStandard;
    private SmsContent smsContent;

    /**
     * Purpose code sent as use in both requests; it is null only before init runs, 1 selects the
     * trial path in onReqSuccess, and any other value leads to password setup.
     */
    private Integer codeUse;

    @Override
    public int setLayoutId() {
        return R.layout.sys_phone_check;
    }

    @Override
    public void init() {
        // The cast allows null, which the defaulting step below replaces with 1.
        codeUse = (Integer) ErpMap.getValue("codeUse", false);
        setMiddleTitle("验证手机号");
        //codeUse默认为1，为1时是快速体验，否则进入下一步
        codeUse = codeUse == null ? 1 : codeUse;
        if (codeUse == 1) {
            mConfirmButton.setText("体验");
            mTxtTips.setVisibility(View.VISIBLE);
        } else {
            mConfirmButton.setText("下一步");
            mTxtTips.setVisibility(View.GONE);
        }

        /**
         * APK_MODE为9的版本隐藏该布局
         */
        if (APKRunConfig.APK_MODE == 9) {
            mLytPhoneStandard.setVisibility(View.GONE);
        } else {
            mLytPhoneStandard.setVisibility(View.VISIBLE);
        }

        /**
         * 不同版本设置不同客服热线
         */
        if (APKRunConfig.APK_MODE == 4) {
            mCallPhone.setText(ResourceUtils.getString(R.string.servicePhone_qiaowei));
        } else if (APKRunConfig.APK_MODE == 8) {
            mCallPhone.setText(ResourceUtils.getString(R.string.servicePhone_cy));
        } else if (APKRunConfig.APK_MODE == 9) {
            mCallPhone.setText(ResourceUtils.getString(R.string.servicePhone_wl));
        } else {
            mCallPhone.setText(ResourceUtils.getString(R.string.servicePhone));
        }
    }

    @OnClick({R.id.getPhoneCode, R.id.phoneValue, R.id.codeValue, R.id.confirmButton, R.id.btn_Register, R.id.callPhone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.callPhone:
                //点击拨打客服热线
                String phone;
                // Same APK_MODE choice as in init, so the number dialled matches the one shown on
                // the button.
                if (APKRunConfig.APK_MODE == 4) {
                    phone = ResourceUtils.getString(R.string.servicePhone_qiaowei);
                } else if (APKRunConfig.APK_MODE == 8) {
                    phone = ResourceUtils.getString(R.string.servicePhone_cy);
                } else if (APKRunConfig.APK_MODE == 9) {
                    phone = ResourceUtils.getString(R.string.servicePhone_wl);
                } else {
                    phone = ResourceUtils.getString(R.string.servicePhone);
                }
                startTel(phone);
                break;
            case R.id.getPhoneCode:
                //请求后台，获取验证码
                if (TextUtils.isEmpty(mPhoneValue.getText().toString()) || !CheckInfoUtils.isMobileNo(mPhoneValue.getText().toString())) {
                    ToastUtil.showShort(ResourceUtils.getString(R.string.phone_check_error));
                } else {
                    // The countdown starts as soon as the number passes, before any reply arrives,
                    // and is given the getPhoneCode button.
                    TimeCountUtils timeCountUtils = new TimeCountUtils(120000, 1000, getPhoneCode);
                    timeCountUtils.start();

                    //注册短信变化的观察者，收到短信时填入验证码输入框
                    if (smsContent != null)
                        getActivity().getContentResolver().unregisterContentObserver(smsContent);
                    smsContent = new SmsContent(getActivity(), new Handler(), mCodeValue);
                    getActivity().getContentResolver().registerContentObserver(Uri.parse("content://sms/"),
                            true, smsContent);

                    // With codeUse 1, APK_MODE 9 and RUN_MODE 1 the URL becomes getMobileCode plus
                    // the number plus ?use=1&thirdSign=wuling&debug=1; because of this suffix
                    // onReqSuccess matches the reply with startsWith rather than equals.
                    String url = HttpServerConfig.getMobileCode + mPhoneValue.getText().toString() + "?use=" + codeUse;
                    if (APKRunConfig.APK_MODE == 9) {
                        url += "&thirdSign=wuling";
                    }
                    if (APKRunConfig.RUN_MODE == 1) {
                        url += "&debug=1";
                    }
                    addHttpReqLoad(AppHttpMethod.GET, url, null);
                }
                break;
            case R.id.confirmButton:
                //进入下一步
                nextStep();
                break;
            default:
        }
    }

    @Override
    public boolean returnBack() {
        // Back always leads to UserLoginFragment, whatever screen came before.
        leftIn(new UserLoginFragment(), 1);
        return false;
    }

    /**
     * 检测输入值格式，是否正确
     */
    private void nextStep() {
        // The code is checked before the phone, so with both empty only the code prompt appears;
        // the phone format is not checked again here, unlike in getPhoneCode.
        if (TextUtils.isEmpty(mCodeValue.getText().toString())) {
            showRemaindDialog(-1, "输入验证码");
        } else if (TextUtils.isEmpty(mPhoneValue.getText().toString())) {
            showRemaindDialog(-1, "输入手机号");
        } else {
            MobileCodeParam param = new MobileCodeParam();
            param.setCode(mCodeValue.getText().toString());
            param.setMobile(mPhoneValue.getText().toString());
            param.setUse(codeUse);
            // debug is set only in RUN_MODE 1, matching the &debug=1 flag on the code request.
            if (APKRunConfig.RUN_MODE == 1) {
                param.setDebug("1");
            }

            // Stopping SMS observation before the check keeps a late message from changing
            // mCodeValue after the code has been submitted.
            if (smsContent != null)
                getActivity().getContentResolver().unregisterContentObserver(smsContent);
            checkCode(param);
        }
    }


    /**
     * 检查短信验证码
     *
     * @param param 手机号与验证码
     */
    private void checkCode(MobileCodeParam param) {
        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.checkMobileCode, param, null);
    }


    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        if (whatUrl.equals(HttpServerConfig.checkMobileCode)) {
            // After init codeUse is never null; any value but 1 stores the number under mobile in
            // ErpMap before UpdatePwdFragment opens.
            if (codeUse == null || codeUse != 1) {
                ErpMap.putValue("mobile", mPhoneValue.getText().toString());
                //进入密码设置页面
                rightIn(new UpdatePwdFragment());
            } else {
                GuidePreference.clearAppPreference();
                // T3FastTasteCheckFragment reads this phone entry as the number for its trial
                // logins.
                ErpMap.putValue("phone", mPhoneValue.getText().toString());
                if (response != null) {
                    // Strips the first and last character of the reply text, so a response
                    // printing as "3" in quotes is stored as 3.
                    String tasteTimes = response.toString().substring(1, response.toString().length() - 1);
                    ErpMap.putValue("tastTimes", tasteTimes);
                    GuidePreference.setCustomAppProfile("TasteTimes", tasteTimes);
                }
                // Role 5 here is the same code T3FastTasteCheckFragment sends for its lyt_boss
                // tile.
                SPUtil.writeSPInt("LOGIN_TYPE", 2);

                UserLoginService userLoginService = new UserLoginService(this);
                userLoginService.fastTaste(mPhoneValue.getText().toString(), 5);
            }
        } else if (whatUrl.startsWith(HttpServerConfig.getMobileCode)) {
            ToastUtil.showShort("短信已发送,注意查收");
        }
        // Both branches still fall through to the base implementation, whose result is returned.
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }

    @Override
    public boolean onReqFailure(AppHttpMethod httpMethod, String whatUrl, int err, String emsg, String retData) {

        // Hotline and message are built for every failure but used only when err is 406; for
        // APK_MODE 9 the message leaves out the hotline, though the dialog still offers the call
        // button.
        String phone, content;
        if (APKRunConfig.APK_MODE == 4) {
            phone = ResourceUtils.getString(R.string.servicePhone_qiaowei);
            content = "     尊敬的客户，您好，您已经体验过4次产品，如果需要更深入了解产品的功能，请拨打客服热线：" + phone + ",或直接注册";
        } else if (APKRunConfig.APK_MODE == 8) {
            phone = ResourceUtils.getString(R.string.servicePhone_cy);
            content = "     尊敬的客户，您好，您已经体验过4次产品，如果需要更深入了解产品的功能，请拨打客服热线：" + phone + ",或直接注册";
        } else if (APKRunConfig.APK_MODE == 9) {
            phone = ResourceUtils.getString(R.string.servicePhone_wl);
            content = "     尊敬的客户，您好，您的体验次数已经用尽，如果您需要更深入的了解使用，请直接注册。";
        } else {
            phone = ResourceUtils.getString(R.string.servicePhone);
            content = "     尊敬的客户，您好，您已经体验过4次产品，如果需要更深入了解产品的功能，请拨打客服热线：" + phone + ",或直接注册";
        }

        if (err == 406) {
            final String finalPhone = phone;
            T3DialogUtil.buildAlertDialog(getHoldingActivity(), content, "拨打客服", "我要注册", new CallBackInterface() {
                @Override
                public Object callBack(Object retData) {
                    // retData carries the id of the pressed dialog button; a null value does
                    // nothing here.
                    Integer keyCode = (Integer) retData;
                    if (null != keyCode) {
                        if (R.id.dialog_cancel == keyCode) {//拨打电话
                            startTel(finalPhone);
                        } else if (R.id.dialog_confirm == keyCode) {//注册
                            rightIn(new T3UserRegisterFragment());
                        }
                    }
                    return null;
                }
            });
            // True only for 406; every other error code returns false.
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The getActivity check skips unregistering once the fragment has no activity; clearing
        // the field lets a later getPhoneCode skip its own unregister step.
        if (smsContent != null && getActivity() != null) {
            getActivity().getContentResolver().unregisterContentObserver(smsContent);
            smsContent = null;
        }
        super.onDestroyView();
    }

}
