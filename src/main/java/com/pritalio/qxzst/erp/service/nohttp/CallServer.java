/*
 * Holds one NoHttp request queue inside a lazily made singleton, and a separate lazily made
 * download queue. Callers fetch the instance and add requests tagged with a what code. The first
 * add overload wraps the callback in an HttpResponseListener that can show a loading dialog; the
 * second passes the listener straight through.
 */
package com.pritalio.qxzst.erp.service.nohttp;

import android.app.Activity;

import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.download.DownloadQueue;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.RequestQueue;

/**
 * 请求队列与下载队列（各一个，首次使用时创建）.
 */
public class CallServer {

    private static CallServer sRequestInstance;
    private static DownloadQueue sDownloadQueue;

    private final RequestQueue mRequestQueue;

    private CallServer() {
        mRequestQueue = NoHttp.newRequestQueue();
    }

    /**
     * Synchronized so that two threads can't each create a queue on first use.
     */
    public static synchronized CallServer getRequestInstance() {
        if (sRequestInstance == null) {
            sRequestInstance = new CallServer();
        }
        return sRequestInstance;
    }

    public static synchronized DownloadQueue getDownloadInstance() {
        if (sDownloadQueue == null) {
            sDownloadQueue = NoHttp.newDownloadQueue();
        }
        return sDownloadQueue;
    }

    /**
     * 加入请求；isLoading为true时请求期间显示加载框.
     */
    public <T> void add(Activity activity, int what, Request<T> request, HttpListener<T> callback, boolean isLoading) {
        mRequestQueue.add(what, request, new HttpResponseListener<T>(activity, request, callback, isLoading));
    }

    /**
     * 加入请求，由listener自己处理应答（不显示加载框）.
     */
    public <T> void add(int what, Request<T> request, OnResponseListener<T> listener) {
        mRequestQueue.add(what, request, listener);
    }
}
