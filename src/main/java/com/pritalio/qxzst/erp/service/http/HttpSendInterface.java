package com.pritalio.qxzst.erp.service.http;

import android.app.Activity;
import android.view.View;

import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.service.HttpRequestInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * filterUrl and loadingUrl are static interface fields, so one list is shared by every
 * implementation and instance.
 */
public interface HttpSendInterface {
    //需要过滤的请求
    //全局可用
    static List<String> filterUrl = new ArrayList<>();
    //需要loading的url路径
    static List<String> loadingUrl = new ArrayList<>();

    /**
     * 添加需要过滤的请求路径
     * @param serverUrl
     */
    public void addFilterUrl(String serverUrl);

    /**
     * 发送请求
     * @param httpMethod
     * @param WhatUrl
     * @param params
     * @param httpCallBack
     */
    public  void send(Activity activity, AppHttpMethod httpMethod, String WhatUrl, Object params,
                      HttpRequestInterface httpCallBack,boolean ProgressVisibility);

    /**
     * 发送无参数的请求
     * @param httpMethod
     * @param WhatUrl
     * @param httpCallBack
     */
    public  void send(Activity activity, AppHttpMethod httpMethod, String WhatUrl,
                      HttpRequestInterface httpCallBack,boolean ProgressVisibility);

    /**
     * 发送文件
     * @param serverUrl
     * @param params
     * @param callBack
     */
    public  void sendFile(Activity activity,String serverUrl, Object params,
                          HttpRequestInterface callBack);


    /**
     * 以 JSON 方式发送请求
     */
    public  void sendJSON(Activity activity, AppHttpMethod httpMethod, String serverUrl,
                          Object params, HttpRequestInterface callBack,boolean ProgressVisibility);

    /**
     * 获取httpheaders 参数
     */
    public Map getHttpHeaders();
    /**
     * Cancels pending requests for whatUrl.
     */
    public void cancelUrl(String whatUrl);
    public void cancelAll();

    /**
     * 下载文件
     * @param url 路径
     * @param path 保存的地址
     * @param callBack
     */
    public void downFile(String url,String path,HttpRequestInterface callBack);
    /**
     * Same as the three-argument form, but with an explicit file name.
     */
    public void downFile(String url,String path,String name,HttpRequestInterface callBack);
    /**
     * 判断该请求是否有线程队列
     * @return
     */
    public boolean hasHttpReq();
    public void displayImg(View view, String url);
    /**
     * w and h give the size requested for the displayed image.
     */
    public void displayImg(View view, String url, int w, int h);
    /**
     * Sends an error report about a failed request to whatUrl with its params.
     */
    public void sendErrorLog(Activity activity,String err,String whatUrl, Object params);
}
