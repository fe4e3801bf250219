/*
 * Verifies a phone number by SMS code before starting a quick trial login. Asking for a code
 * starts a countdown through countdownHandler and registers an observer on the SMS content so it
 * can write into codeInput; in run mode 2 it also requests the code from the server. On submit,
 * mode 2 checks the code with the server. Other modes switch the server address settings to their
 * fast taste values and log in directly. The SMS observer is unregistered on submit and when the
 * view is destroyed.
 */
package com.pritalio.qxzst.ui.fragment.sys;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.erp.common.cache.PageNameCache;
import com.pritalio.qxzst.erp.common.config.APKRunConfig;
import com.pritalio.qxzst.erp.common.config.HttpServerConfigTmp;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.erp.util.storage.SPUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.CheckInfoUtils;
import com.pritalio.qxzst.erp.model.sys.param.MobileCodeParam;
import com.pritalio.qxzst.erp.service.android_reciever.CommonSystemService;
import com.pritalio.qxzst.erp.service.android_reciever.SmsContent;
import com.pritalio.qxzst.erp.service.android_service.UserLoginService;
import com.pritalio.qxzst.erp.ui.activity.BlankActivity;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;

public class FastTasteCheckFragment extends ContainerHeadFragment {
	@ViewInject(R.id.phoneValue) TextView phoneView;
	@ViewInject(R.id.getPhoneCode) TextView getCodeView;
	@ViewInject(R.id.codeValue) EditText codeInput;
	SmsContent smsObserver;
	/**
	 * Receives the countdown message posted when a code is requested.
	 */
	Handler countdownHandler=new FastTasteCountdownHandler(this);
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	protected View onNewCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View result=inflater.inflate(R.layout.sys_fast_taste_user_check, null);
		ViewUtils.inject(this, result);
		middleTitle.setText("\u5feb\u901f\u4f53\u9a8c");
		leftText2.setVisibility(View.GONE);
		rightText1.setVisibility(View.GONE);
		rightImage1.setVisibility(View.GONE);
		return result;
	}
	
	@OnClick({R.id.getPhoneCode,R.id.startTasteButton, R.id.takePhone})
	public void onViewClicked(View view){
		switch (view.getId()) {
		case R.id.takePhone: {
			new CommonSystemService().callPhone(
					ResourceUtils.getString(R.string.servicePhone));
			break;
		}
		case R.id.getPhoneCode:
			if (!TextUtils.isEmpty(phoneView.getText().toString())
					&& CheckInfoUtils.isMobileNo(phoneView.getText().toString())) {
				// Blocks further presses; no code in this class makes the view clickable again.
				getCodeView.setClickable(false);
				Message msg=Message.obtain();
				// The countdown is started with 120 as the message payload.
				msg.obj=120;
				countdownHandler.sendMessage(msg);
				// Any earlier observer is removed first, so repeated requests leave only one
				// registered.
				if(smsObserver!=null){
					getActivity().getContentResolver().unregisterContentObserver(smsObserver);
				}
				smsObserver=new SmsContent(getActivity(), new Handler(),codeInput);
				getActivity().getContentResolver().registerContentObserver(
						Uri.parse("content://sms/"), true,smsObserver);
				// In other run modes, no code request is sent.
				if(APKRunConfig.RUN_MODE==2){
					HttpClient.request(HttpRequest.HttpMethod.GET, new StringBuilder(String.valueOf(requestKeys.getMobileCode)).append(phoneView.getText().toString()).toString(), null);
				}
			} else {
				showDialog(-1, "\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7");
			}
			break;
		case R.id.startTasteButton:
			// The page history in PageNameCache is cleared only once the form check has passed.
			setupTeachBar();
			break;
		default:
			break;
		}
		
	}
	
	private void setupTeachBar() {
		// Only emptiness is checked here; the phone format is checked only when a code is
		// requested.
		if(TextUtils.isEmpty(codeInput.getText().toString())){
			showDialog(-1, "\u8f93\u5165\u9a8c\u8bc1\u7801");
		}else if(TextUtils.isEmpty(phoneView.getText().toString())){
			showDialog(-1, "\u8f93\u5165\u624b\u673a\u53f7");
		}else{
			PageNameCache.getInstance().clearPage();
			MobileCodeParam param=new MobileCodeParam();
			param.setCode(codeInput.getText().toString());
			param.setMobile(phoneView.getText().toString());
			// The use value is fixed at 1 for this flow.
			param.setUse(1);
			if(smsObserver!=null){
				getActivity().getContentResolver().unregisterContentObserver(smsObserver);//清除验证码输入监听
			}
			if(APKRunConfig.RUN_MODE==2){
				verifyMobileCode(param);
			}else{
				SPUtil.writeSPInt("LOGIN_TYPE",2);
				// These are static settings, so the switch affects later requests across the app.
				// All four are set before the login call is made.
				HttpServerConfigTmp.ERP_URL_DEF=HttpServerConfigTmp.ERP_URL_DEF_FAST_TASTE;
				HttpServerConfigTmp.ERP_URL_MOBILE=HttpServerConfigTmp.ERP_URL_MOBILE_FAST_TASTE;
				HttpServerConfigTmp.ERP_URL_PNAME=HttpServerConfigTmp.ERP_URL_PNAME_FAST_TASTE;
				HttpServerConfigTmp.ERP_URL_IP=HttpServerConfigTmp.ERP_URL_IP_FAST_TASTE;
				new UserLoginService(this).fastTaste(param.getMobile(), 5);
			}
		}
		
		
	}

	private void verifyMobileCode(MobileCodeParam param) {
		showLoading();
		HttpClient.request(HttpRequest.HttpMethod.POST,requestKeys.checkMobileCode, param,new FastTasteCodeCallback(this,param));
	}
	
	@Override
	protected int configCourseRes() {
		return 0;
	}
	
	@Override
	public void onDestroyView() {
		// getActivity can be null once the fragment is detached. The observer is nulled so a later
		// teardown does not unregister it again.
		if(smsObserver!=null && getActivity()!=null){
			getActivity().getContentResolver().unregisterContentObserver(smsObserver);
			smsObserver=null;
		}
		super.onDestroyView();
	}
}
