/*
 * Sends requests through AppHttpUtil and delivers parsed results to the HttpReqInterface given at
 * construction. Each call creates an HttpCallBack holding the url, the result descriptor and the
 * method; GET goes as a form, other methods as JSON. On success the body is parsed according to
 * result: a Class yields the whole list, any other object acts as a type sample and yields the
 * first element, and null passes the raw string. Failures go to onReqFailure, whose boolean is
 * returned from onFile.
 */
package com.pritalio.qxzst.erp.service.http;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.service.HttpRequestAbstract;
import com.pritalio.qxzst.erp.ui.base.HttpReqInterface;
import com.pritalio.qxzst.erp.ui.base.fragment.BaseFragment;
import com.pritalio.qxzst.erp.util.AppHttpUtil;

import java.util.HashMap;
import java.util.List;

public class HttpSendImpl{
    /**
     * Receives every success and failure from the callbacks created here.
     */
    private HttpReqInterface httpReq;

    public HttpSendImpl(HttpReqInterface httpReq){
        this.httpReq = httpReq;
    }

    /**
     * 发送无加载事件的请求
     *
     * @param activity
     * @param httpMethod
     * @param WhatUrl
     * @param params
     * @param result     执行结果
     * @param ProgressVisibility
     */
    public void addHttpReqNoLoad(Activity activity, AppHttpMethod httpMethod, String WhatUrl, Object params, Object result, boolean ProgressVisibility) {
        // Null params become an empty HashMap so the send utilities always get a map.
        if(params == null)
            params = new HashMap<>();
        //GET 请求以表单方式发送，其余以 JSON 发送
        if (httpMethod == AppHttpMethod.GET)
            AppHttpUtil.send(activity, httpMethod, WhatUrl, params,
                    new HttpCallBack(WhatUrl,result,httpMethod), ProgressVisibility);
        else
            AppHttpUtil.sendJSON(activity, httpMethod, WhatUrl, params  ,
                    new HttpCallBack(WhatUrl,result,httpMethod), ProgressVisibility);
    }

    /**
     * 发送无加载时间的请求
     * @param activity
     * @param httpMethod
     * @param WhatUrl
     * @param result
     */
    public void addHttpReqNoLoad(Activity activity, AppHttpMethod httpMethod, String WhatUrl, Object result) {
        // No params and no progress indicator.
        addHttpReqNoLoad(activity, httpMethod, WhatUrl, null, result, false);
    }

    /**
     * 发送有加载进度的请求
     *
     * @param activity
     * @param httpMethod
     * @param WhatUrl
     * @param params
     * @param result     执行结果
     */
    public void addHttpReqLoad(Activity activity, AppHttpMethod httpMethod, String WhatUrl, Object params, Object result) {
        // Same request with ProgressVisibility set to true.
        addHttpReqNoLoad(activity, httpMethod, WhatUrl, params, result, true);
    }

    /**
     * 发送有加载进度的请求
     *
     * @param activity
     * @param httpMethod
     * @param WhatUrl
     * @param result     执行结果
     */
    public void addHttpReqLoad(Activity activity, AppHttpMethod httpMethod, String WhatUrl, Object result) {
        addHttpReqLoad(activity, httpMethod, WhatUrl, null, result);
    }


    class HttpCallBack extends HttpRequestAbstract{
        long start = System.currentTimeMillis();
        public HttpCallBack(String whatUrl,Object result,AppHttpMethod httpMethod){
            super(whatUrl,result,httpMethod);
        }
        @Override
        public void onSuccess(String reponse) {
            // A BaseFragment flagged isStop gets no callback, so stopped screens are not updated.
            if(httpReq instanceof BaseFragment && ((BaseFragment) httpReq).isStop){
                return;
            }
            if(result != null){
                // For example result String.class turns ["a","b"] into a two-item list passed
                // whole.
                if(result instanceof Class){
                    httpReq.onReqSuccess(httpMethod,whatUrl,JSON.parseArray(reponse,(Class)result));
                }else{
                    List list = JSON.parseArray(reponse,result.getClass());
                    // An empty or null list falls back to the raw response string.
                    if(list != null && list.size() != 0) {
                        httpReq.onReqSuccess(httpMethod, whatUrl, list.get(0));
                    }else{
                        httpReq.onReqSuccess(httpMethod,whatUrl,reponse);
                    }
                }
            }else
                httpReq.onReqSuccess(httpMethod,whatUrl,reponse);
        }

        @Override
        public boolean onFile(int status, String err, String reponse) {
            return httpReq.onReqFailure(httpMethod,whatUrl,status,err,reponse);
        }
    }
}
