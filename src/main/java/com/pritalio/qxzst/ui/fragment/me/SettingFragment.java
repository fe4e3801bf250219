/*
 * Shows the installed version, asks the server for the latest one, and manages switch-driven
 * preferences and a few actions. onNewCreateView injects views, starts loadVersion, fills the
 * version label, restores two saved switch states and only then attaches the shared listener.
 * Action rows call a phone number, open the guide or password screens, show the update dialog when
 * a newer version is known, or return to login.
 */
package com.pritalio.qxzst.ui.fragment.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.common.config.APKRunConfig;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.erp.util.storage.SPUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.model.sys.param.AppVersionResult;
import com.pritalio.qxzst.erp.service.android_reciever.CommonSystemService;
import com.pritalio.qxzst.erp.service.speech.Speecher;
import com.pritalio.qxzst.ui.dialog.version.AppVersionDialog;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.ui.fragment.me.common.UserGuideFragment;
import com.pritalio.qxzst.erp.ui.fragment.sys.UpdatePwdFragment;
import com.pritalio.qxzst.ui.view.CheckSwitchButton;

/**
 * 设置
 */
public class SettingFragment extends ContainerHeadFragment
{
	@ViewInject(R.id.versionName)
	TextView versionNameText;
	
	@ViewInject(R.id.versionUpdate)
	TextView versionUpdateText;
	
	AppVersionResult appVersion;
	
	@ViewInject(R.id.slipBtn)
	CheckSwitchButton slipSwitch;
	@ViewInject(R.id.msgPlayBtn)
	CheckSwitchButton msgPlaySwitch;
	@ViewInject(R.id.debugBtn)
	CheckSwitchButton debugSwitch;
	
	@ViewInject(R.id.debugLayout)
	ViewGroup debugLayout;
	
	/**
	 * One instance, built with this fragment, is attached to all three switches by bindSwitches.
	 */
	CompoundButton.OnCheckedChangeListener checkedListener =
			new SettingCheckListener(this);
	
	/**
	 * Only ever sets the label; an equal or lower remote number, e.g. 11 against a local 11,
	 * leaves the layout text.
	 */
	void updateVersionHint(AppVersionResult appVersion)
	{
		// 线上版本号比本地版本号高 则提醒更新
		if (appVersion.getNumber() > APKRunConfig.versionCode)
		{
			versionUpdateText.setText("更新");
		}
	}
	
	/**
	 * Stores 1 under RUN_MODE when on, 2 when off.
	 */
	void setRunMode(boolean teachSwitch)
	{
		if (teachSwitch)
		{
			SPUtil.writeSPInt("RUN_MODE",
					1);
		} else
		{
			SPUtil.writeSPInt("RUN_MODE",
					2);
		}
	}
	
	/**
	 * Switching off also stops current speech.
	 */
	void saveTeachEnabled(boolean teachSwitch)
	{
		SPUtil.writeSPBoolean("OPEN_TEACH",
				teachSwitch);
		if (!teachSwitch)
			Speecher.getInstance().stop();
	}
	
	/**
	 * 保存自动播报开关
	 * 
	 * @param autoPlayMsg
	 */
	void saveAutoPlayMsg(boolean autoPlayMsg)
	{
		SPUtil.writeSPBoolean("AUTO_PLAY_MSG",
				autoPlayMsg);
		// As with OPEN_TEACH, turning it off stops current speech.
		if (!autoPlayMsg)
			Speecher.getInstance().stop();
	}
	
	/** 开启关闭 */
	private void bindSwitches()
	{
		slipSwitch.setOnCheckedChangeListener(checkedListener);
		msgPlaySwitch.setOnCheckedChangeListener(checkedListener);
		debugSwitch.setOnCheckedChangeListener(checkedListener);
	}
	
	/** 请求最新版本信息 */
	private void loadVersion()
	{
		// The loading indicator appears before the request; the response goes to
		// SettingLoadCallback, which holds this fragment.
		showLoading();
		HttpClient.request(HttpMethod.GET, ApiConstants.APP_VERSION_URL,
				new SettingLoadCallback(this));
	}
	
	@Override
	protected View onNewCreateView(LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState)
	{
		// With attachToRoot false, inflate returns the layout's own root without attaching it, so
		// inject searches only this layout.
		View parentView =
				inflater.inflate(R.layout.me_setting, container, false);
		ViewUtils.inject(this, parentView);
		loadVersion();
		middleTitle.setText("设置");
		headRightView.setVisibility(View.GONE);
		versionNameText.setText(APKRunConfig.versionName);
		boolean isOpenTeach =
				SPUtil.readSPBoolean("OPEN_TEACH", false);
		// These setChecked calls come before bindSwitches, so they do not reach checkedListener.
		// OPEN_TEACH defaults to off and AUTO_PLAY_MSG to on.
		slipSwitch.setChecked(isOpenTeach);
		boolean autoPlayMsg =
				SPUtil.readSPBoolean("AUTO_PLAY_MSG", true);
		msgPlaySwitch.setChecked(autoPlayMsg);
		bindSwitches();
		return parentView;
	}
	
	@Override
	protected int configCourseRes()
	{
		return 0;
	}
	
	@OnClick({ R.id.takePhone, R.id.userGuide, R.id.resetPwd,
			R.id.updateApp, R.id.logout })
	public void onViewClicked(View v)
	{
		switch (v.getId())
		{
		case R.id.takePhone:
			CommonSystemService phoneHelper = new CommonSystemService();
			phoneHelper.callPhone(
					ResourceUtils.getString(R.string.servicePhone));
			break;
		case R.id.userGuide:
			rightIn(new UserGuideFragment());
			break;
		case R.id.resetPwd:
			rightIn(new UpdatePwdFragment());
			break;
		case R.id.updateApp:
			// Uses the same newer-number test as updateVersionHint. A tap while appVersion is
			// still null or not newer does nothing.
			if (appVersion != null && appVersion.getNumber() > APKRunConfig.versionCode)
			{
				new AppVersionDialog(
						getActivity(), appVersion).show();
			}
			break;
		case R.id.logout:
			XDYApplication.getInstance().exitToLogin();
			break;
		}
	}
}
