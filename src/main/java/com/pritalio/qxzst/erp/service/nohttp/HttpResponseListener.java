/*
 * Adapts NoHttp's OnResponseListener to an HttpListener, adding a loading dialog and shared
 * failure handling. onStart shows and onFinish dismisses the dialog when one was created; success
 * is forwarded as is. A 403 while no alert is open shows one login-expired dialog, guarded by the
 * static Constans.isAlertDialog flag. Other failures may move the launcher to login, toast a
 * message per exception type, log, and then forward to the callback. The casts require the
 * activity to be a BaseActivity.
 */
package com.pritalio.qxzst.erp.service.nohttp;

import android.app.Activity;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.base.activity.BaseActivity;
import com.pritalio.qxzst.erp.ui.dialog.common.LoadingDialog;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.ui.fragment.sys.LauncherFragment;
import com.pritalio.qxzst.erp.ui.fragment.sys.UserLoginFragment;
import com.pritalio.qxzst.erp.util.LogUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.yanzhenjie.nohttp.error.NetworkError;
import com.yanzhenjie.nohttp.error.NotFoundCacheError;
import com.yanzhenjie.nohttp.error.TimeoutError;
import com.yanzhenjie.nohttp.error.URLError;
import com.yanzhenjie.nohttp.error.UnKnownHostError;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.net.ProtocolException;

public class HttpResponseListener<T> implements OnResponseListener<T> {

	private Activity mActivity;
	private Request<?> mRequest;
	private LoadingDialog mLoadingDialog;
	private HttpListener<T> callback;

	public HttpResponseListener(Activity activity, Request<?> request, HttpListener<T> httpCallback, boolean isLoading) {
		this.mActivity = activity;
		this.mRequest = request;
		// The dialog is built only if loading was requested and the activity is still alive;
		// otherwise onStart and onFinish do nothing.
		if (activity != null && !activity.isFinishing()){
			if (isLoading){
				this.mLoadingDialog = new LoadingDialog(activity);
			}
		}
		this.callback = httpCallback;
	}

	/**
	 * 开始请求, 这里显示一个dialog.
	 */
	@Override
	public void onStart(int what) {
		// Rechecked because the activity may be finishing by the time the request starts.
		if (mActivity != null && !mActivity.isFinishing()){
			if (mLoadingDialog != null && !mLoadingDialog.isShowing()){
				mLoadingDialog.show();
			}
		}
	}

	/**
	 * 结束请求, 这里关闭dialog.
	 */
	@Override
	public void onFinish(int what) {
		if (mActivity != null && !mActivity.isFinishing()){
			if (mLoadingDialog != null && mLoadingDialog.isShowing()){
				mLoadingDialog.dismiss();
			}
		}
	}

	/**
	 * 成功回调.
	 */
	@Override
	public void onSucceed(int what, Response<T> response) {
		if (callback != null) {
			callback.onSucceed(what, response);
		}
	}

	/**
	 * 失败回调.
	 */
	@Override
	public void onFailed(int what, Response<T> response) {
		// A 403 arriving while the dialog is already up takes the else path and is handled like
		// any other failure; this branch never calls callback.onFailed.
		if(response.responseCode() == 403 && Constans.isAlertDialog == 0){ //Token 过期
			String message = "登录过期，请重新登录";
			if (mActivity != null && !mActivity.isFinishing()){
				// Set before showing so later 403s do not stack dialogs.
				Constans.isAlertDialog = 1;
				T3DialogUtil.buildAlertDialog(mActivity, message, "取消", "确定", new CallBackInterface() {
					@Override
					public Object callBack(Object obj) {
						// Any button press clears the flag first, re-enabling the dialog.
						Constans.isAlertDialog = 0;
						if (obj != null) {
							// obj carries an id compared against the two dialog button ids.
							int resId = (int) obj;
							if (resId == R.id.dialog_confirm) {
								XDYApplication.getInstance().loginDate();
							} else if (resId == R.id.dialog_cancel) {
								if (((BaseActivity) mActivity).getCurrFragment() instanceof LauncherFragment) {
									((BaseActivity) mActivity)
											.gotoFragment(new UserLoginFragment());
								}
							}

						}
						return null;
					}
				});
			}
		}else{
			// Unlike the other checks here, this one skips isFinishing, so a failure while the
			// launcher shows still switches to login.
			if (mActivity != null && ((BaseActivity) mActivity).getCurrFragment() instanceof LauncherFragment) {
				((BaseActivity) mActivity)
						.gotoFragment(new UserLoginFragment());
			}

			// Only the listed exception types get a toast; any other type is only logged.
			Exception exception = response.getException();
			if (exception instanceof NetworkError) {// 网络不好
				ToastUtil.showLong(ResourceUtils.getString(R.string.error_please_check_network));
			} else if (exception instanceof TimeoutError) {// 请求超时
				ToastUtil.showLong(ResourceUtils.getString(R.string.error_timeout));
			} else if (exception instanceof UnKnownHostError) {// 找不到服务器
				ToastUtil.showLong(ResourceUtils.getString(R.string.error_not_found_server));
			} else if (exception instanceof URLError) {// URL是错的
				ToastUtil.showLong(ResourceUtils.getString(R.string.error_url_error));
			} else if (exception instanceof NotFoundCacheError) {
				// 这个异常只会在仅仅查找缓存时没有找到缓存时返回
				ToastUtil.showLong(ResourceUtils.getString(R.string.error_not_found_cache));
			} else if (exception instanceof ProtocolException) {
				ToastUtil.showLong(ResourceUtils.getString(R.string.error_system_unsupport_method));
			}
			LogUtil.e("HttpResponseListener", "Nohttp错误：" + exception.getMessage());
			if (callback != null) {
				callback.onFailed(what, response);
			}
			// isShowing keeps this from conflicting with onFinish dismissing the same dialog.
			if (mActivity != null && !mActivity.isFinishing()) {
				if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
					mLoadingDialog.dismiss();
				}
			}
		}
	}


}
