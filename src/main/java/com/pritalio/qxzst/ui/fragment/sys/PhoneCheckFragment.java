/*
 * Verifies a phone number by SMS code, then moves to UpdatePwdFragment. Requesting a code starts a
 * countdown and registers an SMS observer that writes into codeInput; in run mode 2 it also asks
 * the server to send the code. Confirming builds a check request whose use value comes from the
 * SessionStore key codeUse. Mode 2 verifies it with the server through PhoneCheckCodeCallback;
 * other modes store the phone and open the next page directly.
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
import com.pritalio.qxzst.app.manager.SessionStore;
import com.pritalio.qxzst.app.config.AppConfig;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.util.ValidateUtil;
import com.pritalio.qxzst.erp.model.sys.param.MobileCodeParam;
import com.pritalio.qxzst.service.android_reciever.SmsObserver;
import com.pritalio.qxzst.erp.ui.activity.BlankActivity;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;

public class PhoneCheckFragment extends ContainerHeadFragment {
	@ViewInject(R.id.phoneValue) TextView phoneView;
	@ViewInject(R.id.getPhoneCode) TextView getCodeView;
	@ViewInject(R.id.codeValue) EditText codeInput;
	SmsObserver smsObserver;
	Handler countdownHandler=new PhoneCheckCountdownHandler(this);
	
	@Override
	public void onStart() {
		// The host's sliding menu is also turned off while this page is started. The host must be
		// a BlankActivity, or the cast fails.
		super.onStart();
		((BlankActivity) getActivity()).getSlidingMenu().setSlidingEnabled(false);
	}
	
	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with container as the root, so the view is attached to it during inflation and
		// that root is returned.
		View result=inflater.inflate(R.layout.sys_phone_check, container);
		ViewUtils.inject(this, result);
		titleText.setText("\u9a8c\u8bc1\u624b\u673a\u53f7");
		rightImage.setVisibility(View.GONE);		
		rightText.setVisibility(View.GONE);		
		leftSubText.setVisibility(View.GONE);
		return result;
	}
	
	@OnClick({R.id.confirmButton,R.id.getPhoneCode})
	public void applyHeadPadding(View view){
		switch (view.getId()) {
			case R.id.confirmButton:
				setupTeachBar();
				break;
			case R.id.getPhoneCode:
				if(!TextUtils.isEmpty(phoneView.getText().toString()) && ValidateUtil.isMobile(phoneView.getText().toString())){
					// Blocks further code requests; no code in this class makes the view clickable
					// again.
					getCodeView.setClickable(false);
					Message msg=Message.obtain();
					msg.obj=120;
					countdownHandler.sendMessage(msg);
					// Replaces any earlier observer so only one is listening.
					if(smsObserver!=null){
						getActivity().getContentResolver().unregisterContentObserver(smsObserver);
					}
					smsObserver=new SmsObserver(getActivity(), new Handler(),codeInput);
					getActivity().getContentResolver().registerContentObserver(
							Uri.parse("content://sms/"), true,smsObserver);
					// The code request is sent only in run mode 2.
					if(AppConfig.runMode==2){
						HttpClient.send(HttpRequest.HttpMethod.GET, new StringBuilder(String.valueOf(requestKeys.getMobileCode)).append(phoneView.getText().toString()).toString(), null);
					}
				}else{
					showDialog(-1, "\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7");
				}
				break;
		}
		
	}
	
	private void setupTeachBar() {
		if(TextUtils.isEmpty(codeInput.getText().toString())){
			showDialog(-1, "\u8f93\u5165\u9a8c\u8bc1\u7801");
		}else if(TextUtils.isEmpty(phoneView.getText().toString())){
			showDialog(-1, "\u8f93\u5165\u624b\u673a\u53f7");
		}else{
			MobileCodeParam param=new MobileCodeParam();
			param.setCode(codeInput.getText().toString());
			param.setMobile(phoneView.getText().toString());
			// codeUse must hold an Integer or the cast throws; a missing value leaves use null.
			param.setUse((Integer) SessionStore.get("codeUse"));
			if(smsObserver!=null){
				getActivity().getContentResolver().unregisterContentObserver(smsObserver);//清除验证码输入监听
			}
			if(AppConfig.runMode==2){
				verifyMobileCode(param);
			}else{
				// Outside mode 2 the code is not checked, and the phone is stored under mobile for
				// the next page.
				SessionStore.put("mobile", phoneView.getText().toString());
				replaceFragmentReverse(new UpdatePwdFragment());
			}
		}
		
		
	}

	private void verifyMobileCode(MobileCodeParam param) {
		showProgress();
		HttpClient.request(HttpRequest.HttpMethod.POST,requestKeys.checkMobileCode, param,new PhoneCheckCodeCallback(this));
	}
	
	@Override
	public void onDestroy() {
		// Unregisters in onDestroy rather than onDestroyView; getActivity may be null once the
		// fragment is detached.
		if(smsObserver!=null && getActivity()!=null){
			getActivity().getContentResolver().unregisterContentObserver(smsObserver);
			smsObserver=null;
		}
		super.onDestroy();
	}
	
	@Override
	protected int getCourseId() {
		return 0;
	}
}
