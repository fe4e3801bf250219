package com.pritalio.qxzst.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.FileUploadParam;
import com.pritalio.qxzst.erp.service.android_service.LoadFileService;
import com.pritalio.qxzst.erp.service.nohttp.CallServer;
import com.pritalio.qxzst.erp.util.MapUtil;
import com.pritalio.qxzst.erp.util.storage.SPUtil;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

/**
 * Sends the old screens' requests to the app's server through the app's NoHttp layer. A url not
 * starting with "http" is taken relative to the server's def path (as NoHttpApi does). A GET
 * request carries its param (a Map or an object's fields) in the query; other methods send it as
 * JSON. The callback (may be null) hears onStart, then onSuccess with the raw body for an answer
 * below 400, else onFailure with the status (0 when no answer came).
 */
public final class HttpClient {

    private HttpClient() {
    }

    public static void request(HttpMethod method, String url, RequestCallBack<String> callBack) {
        request(method, url, null, callBack);
    }

    public static void request(HttpMethod method, String url, Object param, RequestCallBack<String> callBack) {
        Request<String> request = NoHttp.createStringRequest(address(method, url, param),
                RequestMethod.valueOf(method.name()));
        if (method != HttpMethod.GET && param != null) {
            request.setDefineRequestBodyForJson(JSON.toJSONString(param));
        }
        enqueue(request, callBack);
    }

    /** Uploads the files as one multipart POST; each file without a key is sent under name. */
    public static void uploadFiles(String name, List<FileUploadParam> files, RequestCallBack<String> callBack, String url) {
        Request<String> request = NoHttp.createStringRequest(address(HttpMethod.POST, url, null), RequestMethod.POST);
        for (FileUploadParam file : files) {
            if (file.getKey() == null) {
                file.setKey(name);
            }
        }
        new LoadFileService().toFileParamNoHttp(files, request);
        enqueue(request, callBack);
    }

    /** The full address; for GET the param's non-null values are added to the query, UTF-8 encoded. */
    private static String address(HttpMethod method, String url, Object param) {
        String site = url.trim();
        if (!site.startsWith("http")) {
            site = new HttpServerConfig().ERP_URL_DEF + site;
        }
        if (method == HttpMethod.GET && param != null) {
            StringBuilder sb = new StringBuilder(site);
            char sep = site.indexOf('?') > 0 ? '&' : '?';
            for (Object o : MapUtil.getValue(param).entrySet()) {
                Map.Entry<?, ?> entry = (Map.Entry<?, ?>) o;
                if (entry.getKey() != null && entry.getValue() != null) {
                    try {
                        sb.append(sep).append(entry.getKey()).append('=')
                                .append(URLEncoder.encode(entry.getValue().toString().trim(), "utf-8"));
                    } catch (UnsupportedEncodingException e) {
                        throw new IllegalStateException(e);
                    }
                    sep = '&';
                }
            }
            site = sb.toString();
        }
        return site;
    }

    private static void enqueue(Request<String> request, final RequestCallBack<String> callBack) {
        String cookie = SPUtil.readSP("LOGIN_COOKIE");
        if (!TextUtils.isEmpty(cookie)) {
            request.addHeader("Cookie", cookie);
        }
        CallServer.getRequestInstance().add(0, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if (callBack != null) {
                    callBack.onStart();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                if (callBack != null) {
                    callBack.onSuccess(new ResponseInfo<String>(response.responseCode(), response.get()));
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                if (callBack != null) {
                    Exception e = response.getException();
                    String msg = e != null ? e.getMessage() : null;
                    callBack.onFailure(new HttpException(response.responseCode(), msg, e), msg);
                }
            }

            @Override
            public void onFinish(int what) {
            }
        });
    }
}
