/*
 * Shows the launch screen with a background chosen by APK_MODE, then either tries an automatic
 * login or, after a short delay, moves to the login screen. In RUN_MODE 2, autoLogin uses
 * credentials from the starting intent, or else saved ones when LOGIN_TYPE is 1, and starts a
 * UserLoginService with them; without usable credentials it falls back to launcherPage. A global
 * callback under key 2 is also registered so that a string argument opens UserLoginFragment built
 * from it.
 */
package com.pritalio.qxzst.erp.ui.fragment.sys;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.APKRunConfig;
import com.pritalio.qxzst.erp.common.config.HttpServerConfigTmp;
import com.pritalio.qxzst.erp.service.android_service.UserLoginService;
import com.pritalio.qxzst.erp.ui.base.fragment.ContainerFragment;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.callback.CallbackManager;
import com.pritalio.qxzst.erp.util.callback.IGlobalCallback;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import qiu.niorgai.StatusBarCompat;

/**
 * 启动页
 */
public class LauncherFragment extends ContainerFragment {
	@BindView(R.id.lyt_launcher)
	LinearLayout mLytLauncher;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Inflated with no parent, so the root's layout params are not resolved against container.
		View rootView = inflater.inflate(R.layout.sys_app_lanuch, null);
		ButterKnife.bind(this,rootView);

		// Modes 3 to 9 each have their own splash drawable; any other mode keeps the layout's own
		// background.
		if (APKRunConfig.APK_MODE == 3) {
			ViewUtil.setTextBg(mLytLauncher, R.drawable.app_launcher);
		} else if (APKRunConfig.APK_MODE == 4) {
			ViewUtil.setTextBg(mLytLauncher, R.drawable.qiaowei_launcher_splash);
		} else if (APKRunConfig.APK_MODE == 5) {
			ViewUtil.setTextBg(mLytLauncher, R.drawable.zdx_launcher_splash);
		} else if (APKRunConfig.APK_MODE == 6) {
			ViewUtil.setTextBg(mLytLauncher, R.drawable.yunche_launcher_splash);
		} else if (APKRunConfig.APK_MODE == 7) {
			ViewUtil.setTextBg(mLytLauncher, R.drawable.tianyuan_launcher_splash);
		}
		else if (APKRunConfig.APK_MODE == 8) {
			ViewUtil.setTextBg(mLytLauncher, R.drawable.cy_launcher_splash);
		}
		else if (APKRunConfig.APK_MODE == 9) {
			ViewUtil.setTextBg(mLytLauncher, R.drawable.wl_launcher_splash);
		}

		// Only RUN_MODE 2 tries an automatic login; every other mode goes straight to the delayed
		// login page.
		if (APKRunConfig.RUN_MODE == 2) {
			autoLogin();
		} else {
			launcherPage();
		}

		StatusBarCompat.translucentStatusBar(getHoldingActivity(), true);

		//添加全局回调
		CallbackManager.getInstance().addCallback(2, new IGlobalCallback<String>() {
			@Override
			public void executeCallback(@NonNull String args) {
				//带参数跳转到登录页
				rightIn(UserLoginFragment.newInstance(args), 1);
			}
		});
		 return rootView;
	}
	private void launcherPage(){
		// Waits 500 ms before replacing this page with UserLoginFragment, using the two custom
		// animations.
		UIUtils.postDelayed(new Runnable() {
		@Override
		public void run() {
			//跳转
			skipFragmentByCustom(new UserLoginFragment(), R.anim.space_anim, R.anim.scale_trans_anim);
		}
	}, 500);
	}
	/**
	 * 自动登陆
	 */
	private void autoLogin() {
		// Intent extras take priority: only when both userName and userPwd are non-empty are they
		// used, otherwise saved credentials are tried.
		Intent intent = getActivity().getIntent();
		String userName = intent.getStringExtra("userName");
		String userPwd = intent.getStringExtra("userPwd");
		if(TextUtils.isEmpty(userName)||TextUtils.isEmpty(userPwd)){
			// Saved credentials are tried only when LOGIN_TYPE is 1, a value AddEnterpriseFragment
			// writes after a join; otherwise the normal launch page follows.
			int type = SPUtil.readSPInt("LOGIN_TYPE");
			//从SP中取出用户信息登陆
			if (1 == type) {
				String user = SPUtil.readSP("USER_MOBILE");
				String pwd = SPUtil.readSP("USER_PWD");
				if (!TextUtils.isEmpty(user) && !TextUtils.isEmpty(pwd)) {
					// Both login branches set LOGIN_AUTO to 1 and reset ERP_URL_IP to
					// ERP_URL_IP_NORMAL before starting the login.
					SPUtil.writeSPInt("LOGIN_AUTO", 1);
					HttpServerConfigTmp.ERP_URL_IP = HttpServerConfigTmp.ERP_URL_IP_NORMAL;

					userLoginService = new UserLoginService(user, pwd, this);
					userLoginService.firstStepLogin();
				} else {
					launcherPage();
				}
			}else{
				launcherPage();
			}


		}else{
			SPUtil.writeSPInt("LOGIN_AUTO", 1);
			HttpServerConfigTmp.ERP_URL_IP = HttpServerConfigTmp.ERP_URL_IP_NORMAL;

			userLoginService = new UserLoginService(userName, userPwd, this);
			userLoginService.firstStepLogin();
		}
	}

	/**
	 * Holds the service started by autoLogin; it stays null when no automatic login runs.
	 */
	private UserLoginService userLoginService;
}
