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
import com.pritalio.qxzst.app.manager.ActivityStack;
import com.pritalio.qxzst.app.config.AppConfig;
import com.pritalio.qxzst.app.config.ServerConfig;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.util.PrefUtil;
import com.pritalio.qxzst.util.ResourceUtil;
import com.pritalio.qxzst.util.ValidateUtil;
import com.pritalio.qxzst.erp.model.sys.param.MobileCodeParam;
import com.pritalio.qxzst.service.android_reciever.PhoneCallHelper;
import com.pritalio.qxzst.service.android_reciever.SmsObserver;
import com.pritalio.qxzst.service.android_service.LoginTask;
import com.pritalio.qxzst.erp.ui.activity.BlankActivity;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;

/**
 * Phone-code entry for the fast-taste login. In runMode 2 the server checks the code; otherwise
 * the app switches to the taste server URLs and logs in directly.
 */
public class FastTasteCheckFragment extends ContainerHeadFragment {
	@ViewInject(R.id.phoneValue) TextView phoneView;
	@ViewInject(R.id.getPhoneCode) TextView getCodeView;
	@ViewInject(R.id.codeValue) EditText codeInput;
	SmsObserver smsObserver;
	Handler countdownHandler=new FastTasteCountdownHandler(this);
	
	/**
	 * Disables the sliding menu while this page is shown. The host activity must be a
	 * BlankActivity, or the cast throws.
	 */
	@Override
	public void onStart() {
		super.onStart();
		((BlankActivity) getActivity()).getSlidingMenu().setSlidingEnabled(false);
	}
	
	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View result=inflater.inflate(R.layout.sys_fast_taste_user_check, null);
		ViewUtils.inject(this, result);
		titleText.setText("\u5feb\u901f\u4f53\u9a8c");
		leftSubText.setVisibility(View.GONE);
		rightText.setVisibility(View.GONE);
		rightImage.setVisibility(View.GONE);
		return result;
	}
	
	@OnClick({R.id.getPhoneCode,R.id.startTasteButton, R.id.takePhone})
	public void applyHeadPadding(View view){
		switch (view.getId()) {
		case R.id.takePhone: {
			new PhoneCallHelper().call(getActivity(),
					ResourceUtil.getString(R.string.servicePhone));
			break;
		}
		case R.id.getPhoneCode:
			if (!TextUtils.isEmpty(phoneView.getText().toString())
					&& ValidateUtil.isMobile(phoneView.getText().toString())) {
				// The button stays unclickable while the countdown runs; 120 is handed to
				// FastTasteCountdownHandler as its starting value.
				getCodeView.setClickable(false);
				Message msg=Message.obtain();
				msg.obj=120;
				countdownHandler.sendMessage(msg);
				smsObserver=new SmsObserver(getActivity(), new Handler(),codeInput);
				getActivity().getContentResolver().registerContentObserver(
						Uri.parse("content://sms/"), true,smsObserver);
				// The SMS code is requested only in runMode 2, and its response is not handled.
				if(AppConfig.runMode==2){
					HttpClient.send(HttpRequest.HttpMethod.GET, new StringBuilder(String.valueOf(requestKeys.getMobileCode)).append(phoneView.getText().toString()).toString(), null);
				}
			} else {
				showDialog(-1, "\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7");
			}
			break;
		case R.id.startTasteButton:
			// All activities in ActivityStack are finished before the form is checked, even if the
			// check then fails.
			ActivityStack.getInstance().finishAll();
			setupTeachBar();
			break;
		default:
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
			// The use value is fixed at 1 here, whereas PhoneCheckFragment reads it from the
			// session.
			param.setUse(1);
			if(smsObserver!=null){
				getActivity().getContentResolver().unregisterContentObserver(smsObserver);//清除验证码输入监听
			}
			if(AppConfig.runMode==2){
				verifyMobileCode(param);
			}else{
				// Outside runMode 2 the code is never verified. LOGIN_TYPE 2 is saved and all four
				// server URLs switch to the taste set before LoginTask starts.
				PrefUtil.put("LOGIN_TYPE",2);
				ServerConfig.apiUrl=ServerConfig.tasteApiUrl;
				ServerConfig.uploadUrl=ServerConfig.tasteUploadUrl;
				ServerConfig.imageUrl=ServerConfig.tasteImageUrl;
				ServerConfig.pushUrl=ServerConfig.tastePushUrl;
				new LoginTask(this).login(param.getMobile(), 5);
			}
		}
		
		
	}

	private void verifyMobileCode(MobileCodeParam param) {
		showProgress();
		HttpClient.request(HttpRequest.HttpMethod.POST,requestKeys.checkMobileCode, param,new FastTasteCodeCallback(this,param));
	}
	
	@Override
	protected int getCourseId() {
		return 0;
	}
}
