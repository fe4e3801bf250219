/*
 * Runs a two-step login against the ERP server. The first step POSTs mobile and password to
 * LOGIN_F_STEP and gets back the user's shop-employee records. The id of the chosen record is then
 * sent as a GET to the same base URL, which returns permission strings. onReqSuccess routes each
 * response by URL and HTTP method, so both steps and the trial and staff requests share one
 * callback. After step two, the credentials and shop id are cached, and either the staff list is
 * loaded or the main container opens. The trial path swaps the server settings and fetches an
 * account, then re-enters firstStepLogin.
 */
package com.pritalio.qxzst.erp.service.android_service;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.common.cache.AllEmpCache;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.config.APKRunConfig;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.common.config.HttpServerConfigTmp;
import com.pritalio.qxzst.erp.model.SpEmpInfoResult;
import com.pritalio.qxzst.erp.model.rec.SpEmpResult;
import com.pritalio.qxzst.erp.model.sys.param.UserTasteResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.http.HttpSendImpl;
import com.pritalio.qxzst.erp.ui.base.HttpReqInterface;
import com.pritalio.qxzst.erp.ui.base.fragment.BaseFragment;
import com.pritalio.qxzst.erp.ui.dialog.common.SelectSingleItemDialog;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.ui.fragment.index.ContainerMainFragment;
import com.pritalio.qxzst.erp.ui.fragment.sys.PhoneCheckFragment;
import com.pritalio.qxzst.erp.ui.fragment.sys.UserLoginFragment;
import com.pritalio.qxzst.erp.util.MobileUtil;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.callback.CallbackManager;
import com.pritalio.qxzst.erp.util.callback.IGlobalCallback;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class UserLoginService extends BaseService implements HttpReqInterface {

	/**
	 * Supplies the host activity for every request and performs all navigation.
	 */
	private BaseFragment baseFragment;

	/**
	 * fastTaste rebuilds this after changing the static HttpServerConfigTmp settings, so URLs read
	 * from it afterwards point at the trial server; inside this class the field name hides the
	 * class name.
	 */
	private HttpServerConfig HttpServerConfig = new HttpServerConfig();
	/**
	 * Responses come back to onReqSuccess and onReqFailure on this same instance.
	 */
	private HttpSendImpl httpImpl = new HttpSendImpl(this);
	/**
	 * Set to 2 only by fastTaste and read by handleOtherIntegration.
	 */
	private Integer login_type = 1;
	private String userName, pwd;
	private String mClientid;

	public UserLoginService(BaseFragment baseFragment) {
		this.baseFragment = baseFragment;
	}

	public UserLoginService(String userName, String pwd, BaseFragment baseFragment) {
		this.userName = userName;
		this.pwd = pwd;
		this.baseFragment = baseFragment;
	}

	public UserLoginService(String userName, String pwd, String clientid, BaseFragment baseFragment) {
		this.userName = userName;
		this.pwd = pwd;
		this.mClientid = clientid;
		this.baseFragment = baseFragment;
	}

	/**
	 * login api 首环登陆
	 */
	public void firstStepLogin() {
		// getLoginParam fills empty fields from stored values before checkParam validates them.
		Map<String, String> param = getLoginParam();
		if (checkParam(param)) {
			sendFirstReq(param);
		}
	}

	/**
	 * 获取试用账户
	 */
	public void fastTaste(String client_iden, Integer login_type) {
		// The static settings must change before HttpServerConfig is rebuilt, or user_taste would
		// still point at the previous server.
		HttpServerConfigTmp.ERP_URL_IP = HttpServerConfigTmp.ERP_URL_IP_FAST_TASTE;
		HttpServerConfigTmp.ERP_URL_PNAME = HttpServerConfigTmp.ERP_URL_PNAME_FAST_TASTE;
		HttpServerConfigTmp.ERP_URL_MOBILE = HttpServerConfigTmp.ERP_URL_MOBILE_FAST_TASTE;
		HttpServerConfigTmp.ERP_URL_DEF = HttpServerConfigTmp.ERP_URL_DEF_FAST_TASTE;
		HttpServerConfig = new HttpServerConfig();

		this.login_type = 2;
		// The URL uses the login_type argument, not the field just set to 2; for example,
		// client_iden "abc" with argument 2 gives user_taste + "abc/2".
		String url = HttpServerConfig.user_taste + client_iden + "/" + login_type;
		httpImpl.addHttpReqLoad(baseFragment.getHoldingActivity(), AppHttpMethod.GET, url, new UserTasteResult());
	}

	private void sendFirstReq(Map<String, String> param) {
		httpImpl.addHttpReqLoad(baseFragment.getHoldingActivity(), AppHttpMethod.POST, HttpServerConfig.LOGIN_F_STEP,
				param, SpEmpResult.class);
	}

	/**
	 * Keeps the list shown in the shop dialog so the handler can map the chosen index back to a
	 * record.
	 */
	private List<SpEmpResult> spEmps;

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// createOrderButton is the message id handed to SelectSingleItemDialog; any other id
			// goes to testLogin, which reads msg.obj as an index into the login_path array.
			int msgid = msg.what;
			switch (msgid) {
			case R.id.createOrderButton:
				Integer index = (Integer) msg.obj;
				handleSingleShop(spEmps.get(index));
				break;
			default:
				// 测试用
				testLogin(msg);
				break;
			}
		}
	};

	/**
	 * 处理门店信息
	 */
	private void handleSpEmpResult(final List<SpEmpResult> response) {
		// Stored even when the list is null or empty.
		UserSingle.getInstance().setSpEmpResults(response);
		// With no shops, the stored login type and shop id are reset to -1 so the next attempt
		// starts clean, and the app returns to the login screen.
		if (response == null || response.size() == 0) {
			showRemindDialog(-1, "您没有可登录的门店");
			SPUtil.writeSPInt("LOGIN_TYPE", -1);
			SPUtil.writeSPInt("USER_SPEMP_ID", -1);
			XDYApplication.getInstance().exitToLogin();
			return;
		}
		if (response.size() == 1) {
			handleSingleShop(response.get(0));
		} else {
			handleSpEmpResults(response);
		}
	}

	/**
	 * 处理单门店登录
	 * 
	 * @param spEmpResult
	 */
	private void handleSingleShop(SpEmpResult spEmpResult) {
		Integer spEmpId = spEmpResult.getSpEmpId();
		// Stamps the login time before the record becomes the current session's shop.
		spEmpResult.setLoginDate(System.currentTimeMillis());
		UserSingle.getInstance().setSpEmpResult(spEmpResult);

		secondStepLogin(spEmpId, spEmpResult, mClientid);
	}

	/**
	 * 处理多门店登录
	 * 
	 * @param sps
	 */
	private void handleSpEmpResults(List<SpEmpResult> sps) {
		// A remembered shop id from an earlier successful second step skips the dialog when it is
		// still in the list; -1 means none.
		int SPEMP_ID = SPUtil.readSPInt("USER_SPEMP_ID");
		if (SPEMP_ID != -1) {
			for (SpEmpResult spEmpResult : sps) {
				if (spEmpResult.getSpEmpId() == SPEMP_ID) {
					handleSingleShop(spEmpResult);
					return;
				}
			}
		}
		// Labels join area and shop, e.g. area "East" and shop "Store 3" give "East——Store 3",
		// while an empty area gives just "Store 3".
		String[] items = new String[sps.size()];
		for (int i = 0; i < sps.size(); i++) {
			String area = sps.get(i).getAreaName();
			String shop = sps.get(i).getShopName();
			if (TextUtils.isEmpty(area)) {
				items[i] = shop;
			} else {
				items[i] = area + "——" + shop;
			}
		}
		// Must be set before the dialog appears, because the handler reads spEmps.get(index) when
		// a choice arrives.
		spEmps = sps;
		SelectSingleItemDialog singleItemDialog = new SelectSingleItemDialog(UIUtils.getActivity(), "您要登录的门店",
				items, handler, R.id.createOrderButton);
		if (singleItemDialog.isShowing()) {
			singleItemDialog.dismiss();
		} else {
			singleItemDialog.show();
		}
	}

	/**
	 * 二次登陆
	 * 
	 * @param spEmpId
	 */
	private void secondStepLogin(Integer spEmpId, SpEmpResult spEmpResult, String clientid) {
		// Sends "-1" when there is no push client id.
		clientid = TextUtils.isEmpty(clientid) ? "-1" : clientid; // 推送
		Integer autoLogin = SPUtil.readSPInt("LOGIN_AUTO"); // 自动登录
		String machineId = MobileUtil.getDeviceId(); // 设备唯一识别码
		// Step two reuses the step-one URL with the id appended and uses GET, which is how
		// onReqSuccess tells the steps apart; e.g. spEmpId 12, empty clientid and autoLogin 1 give
		// LOGIN_F_STEP + "12?clientId=-1&deviceIden=1&autoLogin=1&machineId=…".
		httpImpl.addHttpReqLoad(baseFragment.getHoldingActivity(), AppHttpMethod.GET, HttpServerConfig.LOGIN_F_STEP
				+ spEmpId + "?clientId=" + clientid + "&deviceIden=1&autoLogin=" + autoLogin + "&machineId="
				+ machineId, String.class);
	}

	/**
	 * 缓存用户信息到SD
	 * 
	 * @param spEmpId
	 */
	private void cacheUserInfoToSD(Integer spEmpId) {
		// Called only from handleSecondLogin, so it stores only credentials that completed both
		// steps.
		SPUtil.writeSP("USER_MOBILE", userName);
		SPUtil.writeSP("USER_PWD", pwd);

		if (spEmpId != null) {
			SPUtil.writeSPInt("USER_SPEMP_ID", spEmpId);
		}
		// An empty client id does not overwrite a stored one.
		if (!TextUtils.isEmpty(mClientid)) {
			SPUtil.writeSP("MSG_CHANNEL_ID", mClientid);
		}
	}

	/**
	 * 校验参数
	 * 
	 * @param param
	 * @return
	 */
	private boolean checkParam(Map<String, String> param) {
		// Checks the keys that getLoginParam puts in the map.
		if (TextUtils.isEmpty(param.get("mobile"))) {
			showRemindDialog(-1, "请输入账户");
			return false;
		}
		if (TextUtils.isEmpty(param.get("password"))) {
			showRemindDialog(-1, "请输入密码");
			return false;
		}
		return true;
	}

	/**
	 * 测试登陆方法
	 * 
	 * @param msg
	 */
	private void testLogin(Message msg) {
		Resources res = XDYApplication.getInstance().getResources();
		String[] login_path = res.getStringArray(R.array.login_path);
		Integer id = (Integer) msg.obj;
		// Points the static server settings at the chosen entry and fixed path segments, then
		// repeats step one.
		HttpServerConfigTmp.ERP_URL_IP = login_path[id];
		HttpServerConfigTmp.ERP_URL_PNAME = "qxzst-sp-apis/";
		HttpServerConfigTmp.ERP_URL_MOBILE = "qxzst-sp-apis/" + "mobile/";
		HttpServerConfigTmp.ERP_URL_DEF = "qxzst-sp-apis/mobile/" + "def/";

		sendFirstReq(getLoginParam());
	}

	/**
	 * login param
	 * 
	 * @return
	 */
	private WeakHashMap getLoginParam() {
		WeakHashMap<String, String> map = new WeakHashMap<String, String>();
		// Each empty field falls back to its stored value and each non-empty one is trimmed; the
		// client id is resolved here for later use by secondStepLogin.
		if (TextUtils.isEmpty(userName)) {
			userName = SPUtil.readSP("USER_MOBILE");
		} else {
			userName = userName.trim();
		}
		if (TextUtils.isEmpty(pwd)) {
			pwd = SPUtil.readSP("USER_PWD");
		} else {
			pwd = pwd.trim();
		}
		if (TextUtils.isEmpty(mClientid)) { // 推送
			mClientid = SPUtil.readSP("MSG_CHANNEL_ID");
		} else {
			mClientid = mClientid.trim();
		}
		map.put("mobile", userName.trim());
		map.put("password", pwd);
		return map;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
		// The trial and staff URLs are checked before the LOGIN_F_STEP prefix; for that prefix,
		// GET means step two and POST means step one.
		if (whatUrl.startsWith(HttpServerConfig.user_taste)) {
			handleFastTaste(response);
		} else if (HttpServerConfig.STAFF_URL.equals(whatUrl)) {
			handleGetEmp(response);
		} else if (whatUrl.startsWith(HttpServerConfig.LOGIN_F_STEP)) {
			// The account is added to the login history after each successful step.
			String tmpUserName = userName.trim();
			saveLoginHistory(tmpUserName);
			if (httpMethod == AppHttpMethod.GET) {
				handleSecondLogin(response);
			} else if (httpMethod == AppHttpMethod.POST) {
				handleFirstLogin(response);
			}
		}
		// Every success is reported as handled.
		return true;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public boolean onReqFailure(AppHttpMethod httpMethod, String whatUrl, int errcode, String remindMsg,
			String errMsg) {
		// A 409 passes the server message to the callback registered under key 2, if any; every
		// other failure sends the user back to the login fragment.
		if (errcode == 409) {
			IGlobalCallback mCallback = CallbackManager.getInstance().getCallback(2);
			if (mCallback != null) {
				mCallback.executeCallback(remindMsg);
			}
		} else {
			baseFragment.rightIn(new UserLoginFragment(), 1);
		}
		return false;
	}

	/**
	 * 登陆过期
	 */
	private void showLoginOverdue(String remindMsg) {
		// Confirm opens phone verification with codeUse 2, cancel returns to login, and a null
		// result does nothing.
		T3DialogUtil.buildAlertDialog(UIUtils.getActivity(), remindMsg, "", "找回密码", new CallBackInterface() {
			@Override
			public Object callBack(Object obj) {

				if (null != obj) {
					int flag = (Integer) obj;
					if (flag == R.id.dialog_confirm) {
						ErpMap.putValue("codeUse", 2);
						baseFragment.rightIn(new PhoneCheckFragment(), 1);
					} else if (R.id.dialog_cancel == flag) {
						baseFragment.rightIn(new UserLoginFragment(), 1);
					}
				}
				return null;
			}
		});
	}

	/**
	 * 保存曾登陆的账号
	 * 
	 * @param userName
	 */
	private void saveLoginHistory(String userName) {
		SPUtil.writeStrArray("login_account", userName);
	}

	/**
	 * 试用账户
	 * 
	 * @param response
	 */
	private void handleFastTaste(Object response) {
		// Marks the login type as trial, then runs step one with the returned trial credentials.
		SPUtil.writeSPInt("LOGIN_TYPE", 2);
		UserTasteResult userTasteResult = (UserTasteResult) response;
		userName = userTasteResult.getMobile();
		pwd = userTasteResult.getPassword();
		firstStepLogin();
	}

	/**
	 * 获取人员信息
	 */
	private void handleGetEmp(Object response) {
		List<SpEmpInfoResult> staffs = (List<SpEmpInfoResult>) response;
		AllEmpCache.getInstance().setEmps(staffs);
		SpEmpResult spEmpResult = UserSingle.getInstance().getSpEmpResult();
		// An empType of -1 clears the remembered shop id and stays on the current screen; any
		// other value opens the main container.
		if (spEmpResult.getEmpType() == -1) {
			ToastUtil.showLong("未发现部门");
			SPUtil.writeSPInt("USER_SPEMP_ID", -1);
		} else {
			baseFragment.rightIn(new ContainerMainFragment(), 1);
		}
	}

	/**
	 * 第一次登陆
	 */
	private void handleFirstLogin(Object response) {
		List<SpEmpResult> list = (List<SpEmpResult>) response;
		handleSpEmpResult(list);
	}

	/**
	 * 第二次登陆
	 */
	private void handleSecondLogin(Object response) {
		Integer spEmpId;
		List<String> permissions = (List<String>) response;
		// The current shop record was set by handleSingleShop before step two was sent.
		spEmpId = UserSingle.getInstance().getSpEmpResult().getSpEmpId();
		cacheUserInfoToSD(spEmpId);
		SPUtil.putDataList("permissions", permissions);

		handleOtherIntegration(UserSingle.getInstance().getSpEmpResult()); // 其他维度集成

		// Login type 1 loads the staff list first, and handleGetEmp navigates; any other type goes
		// straight to the main container.
		int loginType = SPUtil.readSPInt("LOGIN_TYPE");
		if (1 == loginType) {
			httpImpl.addHttpReqLoad(baseFragment.getHoldingActivity(), AppHttpMethod.GET,
					HttpServerConfig.STAFF_URL, SpEmpInfoResult.class);
		} else {
			baseFragment.rightIn(new ContainerMainFragment(), 1);
		}
	}

	private void handleOtherIntegration(SpEmpResult spEmpResult) {
		// In run mode 2, the sign-in is reported to analytics under the user name.
		if (APKRunConfig.RUN_MODE == 2) {
			MobclickAgent.onProfileSignIn(userName);// 登录统计
			if (login_type == 2) {
			}
		}
	}
}
