package com.pritalio.qxzst.erp.util;

import android.app.Activity;
import android.view.View;

import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.service.HttpRequestInterface;
import com.pritalio.qxzst.erp.service.http.HttpSendInterface;
import com.pritalio.qxzst.erp.service.nohttp.NoHttpApi;

import java.util.List;
import java.util.Map;

/**
 * Static facade: every call goes to one shared HttpSendInterface chosen when the class loads, so
 * switching the network backend only means changing httpApi.
 */
public class AppHttpUtil {
	/* 网络请求  在此实现接口 */
	private static HttpSendInterface httpApi = new NoHttpApi();

	/**
	 * 发送JSON数据到服务器
	 */
	public static void sendJSON(Activity context, AppHttpMethod httpMethod, String url, Object param, HttpRequestInterface callBack, boolean isLoading) {
		httpApi.sendJSON(context, httpMethod, url, param, callBack, isLoading);
	}

	/**
	 * 显示图片
	 * 
	 * @param view
	 *            ImageView
	 * @param url
	 *            图片url
	 */
	public static void displayImg(View view, String url) {
		httpApi.displayImg(view, url);
	}

	/**
	 * 显示图片
	 * 
	 * @param view
	 *            ImageView
	 * @param url
	 *            图片url
	 * @param width
	 *            宽度
	 * @param height
	 *            高度
	 */
	public static void displayImg(View view, String url, int width, int height) {
		httpApi.displayImg(view, url, width, height);
	}

	/**
	 * 发送post或者get到服务器
	 *
	 * @param activity
	 *            上下文
	 * @param httpMethod
	 *            请求类型 post/get
	 * @param url
	 *            请求地址
	 * @param param
	 *            请求参数
	 * @param callBack
	 *            回调
	 * @param isLoading
	 *            是否需要加载框
	 */
	public static void send(Activity activity, AppHttpMethod httpMethod, String url, Object param, HttpRequestInterface callBack, boolean isLoading) {
		httpApi.send(activity, httpMethod, url, param, callBack, isLoading);
	}

	/**
	 * 发送文件上传到服务器
	 */
	public static void sendFile(Activity activity, String url, Object param, HttpRequestInterface callBack) {
		// With a null param the upload is skipped without a word, and callBack is never invoked,
		// so callers waiting on it get nothing.
		if (param != null) {
			httpApi.sendFile(activity, url, param, callBack);
		}
	}

	/**
	 * Overload for requests with no parameters; it forwards null as param to the six-argument
	 * send.
	 */
	public static void send(Activity activity, AppHttpMethod httpMethod, String url, HttpRequestInterface callBack, boolean isLoading) {
		send(activity, httpMethod, url, null, callBack, isLoading);
	}

	/**
	 * 发送错误日志
	 * 
	 * @param error
	 *            错误内容
	 * @param sourceUrl
	 *            来源地址
	 */
	public static void sendErrorLog(Activity activity, String error, String sourceUrl, Object param) {
		httpApi.sendErrorLog(activity, error, sourceUrl, param);
	}

	/**
	 * 将请求的url取消
	 *
	 * @param url
	 *            请求地址
	 */
	public static void cancelUrl(String url) {
		httpApi.cancelUrl(url);
	}

	/**
	 * 获取loading网络请求的url
	 * 
	 * @return 网络请求的url
	 */
	public static List<String> getLoadingUrl() {
		// Returns the backend's own loadingUrl reference rather than building a new list, so
		// callers see the same list object the backend holds.
		return httpApi.loadingUrl;
	}

	/**
	 * 停止网络请求
	 */
	public static void cancelAll() {
		httpApi.cancelAll();
	}

	/**
	 * 添加需要过滤掉的参数地址
	 * 
	 * @param url
	 *            参数
	 */
	public static void addFilterUrl(String url) {
		httpApi.addFilterUrl(url);
	}

	/**
	 * 获取网络请求请求头的参数
	 *
	 * @return 网络请求头的参数
	 */
	public static Map getHttpHeaders() {
		return httpApi.getHttpHeaders();
	}

	/**
	 * 下载文件
	 * 
	 * @param url
	 *            file的url
	 * @param fileSavePath
	 *            存储的路径
	 * @param callBack
	 *            下载成功/失败回调
	 */
	public static void downFile(String url, String fileSavePath, HttpRequestInterface callBack) {
		httpApi.downFile(url, fileSavePath, callBack);
	}

	/**
	 * 下载文件
	 * 
	 * @param url
	 *            file的url
	 * @param fileDir
	 *            存储的路径
	 * @param callBack
	 *            下载成功/失败回调
	 */
	public static void downFile(String url, String fileDir, String fileName, HttpRequestInterface callBack) {
		httpApi.downFile(url, fileDir, fileName, callBack);
	}

	/**
	 * 【网络请求方法】有没有网络请求, true : 有网络请求, false : 没有
	 */
	public static boolean hasHttpReq() {
		// True while the backend reports a request in flight.
		return httpApi.hasHttpReq();
	}
}
