/*
 * Interprets server replies wrapped in a BaseModel envelope and decides what the user sees and
 * what is reported. successReponse runs splitResponse, where true means failure and sends the raw
 * body through sendErrorLog, and false resets the static error_times shared by all subclasses.
 * Replies to the APK_ERROR url are never re-reported, so a failing log upload cannot log itself.
 */
package com.pritalio.qxzst.erp.service.http;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.common.config.APKRunConfig;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.BaseModel;
import com.pritalio.qxzst.erp.service.HttpRequestInterface;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;

public abstract class HttpSendAbstarct implements HttpSendInterface {
	/**错误次數**/
	protected static int error_times;
	/**错误码分类**/
	protected static int SEVER_ERR=500;
	protected static int BUSI_ERR=400;
	protected static int SESSION_ERR=403;
	/**错误发送记录**/
	protected static int error_send_time_max=1;


	/**
	 * 服務器返回結果分析
	 **/
	protected boolean splitResponse(String reponse, HttpRequestInterface callBack) {
		// 异常情况
		if (TextUtils.isEmpty(reponse)) {
			if (callBack != null)
				callBack.onSuccess(reponse);
			return false;
		} else {
			BaseModel model = null;
			try {
				model = JSON.parseObject(reponse, BaseModel.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Unparseable JSON or a missing status shows the generic data error and returns true
			// so it gets logged.
			if (model == null || model.getStatus() == null) {
				errorResponse(ResourceUtils.getString(R.string.error_net_data));
				return true;
			}
			//成功状态
			if(model.getStatus()<300){
				// 没有拆分则直接返回
				if (callBack != null)
					callBack.onSuccess(model.getData());
				// Any status under 300 is success; the callback gets only the data field.
				return false;
			}else{
				//登录超时处理
				if(model.getStatus() == 403){
					//数据返回结果  清空用户信息，载入登录界面
					XDYApplication.getInstance().exitToLogin();
					// 403 goes to login without consulting the callback.
					return true;
				}else{
					//错误回调且处理，
					if (callBack != null && (!callBack.onFile(model.getStatus(), model.getMessage(), model.getData()))) {
						// Toasts run only when onFile returns false; a null callback shows
						// nothing.
						if(model.getStatus()==400){
							//如果是业务错误,则直接弹出错误信息
							ToastUtil.showLong(model.getMessage());
						}else{
							//如果是正式版本  则弹出详细错误信息
							//如果正式版本 RELEASE
							if(APKRunConfig.RUN_MODE==1){
								// Outside RUN_MODE 1 only status 500 shows a message; other codes
								// stay silent.
								errorResponse(model.getMessage());
							}else{
								//如果未测试版
								if(model.getStatus()==500)
									errorResponse(ResourceUtils.getString(R.string.error_net_data));
							}
						}
					}
				}
			}
		}
		return true;
	}

	/**
	 * 错误信息提示信息
	 * @param err
	 */
	protected void errorResponse(String err){
		ToastUtil.showLong(err);
	}
	/**
	 * 错误信息日志发送
	 * @param activity
	 * @param err
	 * @param sendUrl
	 * @param params
	 */
	protected void errorResponse(Activity activity,String err,String sendUrl,Object params){
		HttpServerConfig httpServerConfig=new HttpServerConfig();
		if(!httpServerConfig.APK_ERROR.equals(sendUrl)){
			sendErrorLog(activity,err, sendUrl, params);
		}
	}
	/**
	 * 成功信息提示信息
	 * @param activity
	 * @param reponse
	 * @param sendUrl
	 * @param params
	 */
	protected void successReponse(Activity activity,String reponse,HttpRequestInterface callBack,String sendUrl,Object params){

		if(splitResponse(reponse,callBack)){
			HttpServerConfig httpServerConfig=new HttpServerConfig();
			//判断不是错误日志情况
			if(!httpServerConfig.APK_ERROR.equals(sendUrl)){
				sendErrorLog(activity,reponse, sendUrl, params);
			}
		}else{
			//清除错误次数
			error_times=0;
		}
	}



	@Override
	public void addFilterUrl(String url) {
		// filterUrl is a static interface list, so URLs added here are shared by every
		// implementation.
		filterUrl.add(url);
	}
}
