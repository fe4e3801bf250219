/*
 * Sends the app's HTTP traffic through NoHttp and loads images through Glide. GET calls to send
 * merge the URL's own query pairs with the parameter map into a rebuilt query string before
 * calling sendJSON. sendJSON makes relative URLs absolute, attaches the stored login cookie, and
 * queues a JSON-object request whose result goes to NOHttpListenerRequest. File uploads, downloads
 * and error reports go through separate request paths. Two fields are shared state: the upload
 * retry counter and the header map cached from login-step responses.
 */
package com.pritalio.qxzst.erp.service.nohttp;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.ApkErrorParam;
import com.pritalio.qxzst.erp.model.FileUploadParam;
import com.pritalio.qxzst.erp.model.UploadFileParam;
import com.pritalio.qxzst.erp.service.HttpRequestInterface;
import com.pritalio.qxzst.erp.service.android_service.LoadFileService;
import com.pritalio.qxzst.erp.service.http.HttpSendAbstarct;
import com.pritalio.qxzst.erp.util.LogUtil;
import com.pritalio.qxzst.erp.util.MapUtil;
import com.pritalio.qxzst.erp.util.MobileUtil;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.storage.SPUtil;
import com.yanzhenjie.nohttp.BasicBinary;
import com.yanzhenjie.nohttp.Binary;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.OnUploadListener;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.download.DownloadListener;
import com.yanzhenjie.nohttp.download.DownloadRequest;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class NoHttpApi extends HttpSendAbstarct {

    /**
     * Consecutive failed-upload count, shared by every upload; NOHttpListenerUpdate raises it on
     * failure and resets it to 0 on success or once retries run out.
     */
    int sendImgTimes = 0;
    /**
     * Stays null until cacheHeader runs after a login-step response, and each call replaces it
     * with a new map; getHttpHeaders returns it as is.
     */
    private Map headers;

    /**
     * Appends each non-null key/value pair to url, trimming the value and UTF-8 encoding it (keys
     * are not encoded). Pairs follow the map's iteration order. Example: "a/list" with {q=" x y "}
     * gives "a/list?q=x+y".
     */
    private String ObjToGetParams(Map<String, Object> map, String url) {

        // A "?" at index 0 does not count as an existing query, because the check is > 0; in that
        // case the first appended pair still starts with "?".
        boolean isAuto = false;
        if (url.indexOf("?") > 0) {
            isAuto = true;
        }
        for (String key : map.keySet()) {
            if (key != null && map.get(key) != null) {
                if (isAuto) {
                    String value = map.get(key).toString().trim();
                    try {
                        value = URLEncoder.encode(value, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    url += "&" + key + "=" + value;
                } else {
                    String value = map.get(key).toString().trim();
                    try {
                        value = URLEncoder.encode(value, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    url += "?" + key + "=" + value;
                    // After the first pair opens the query with "?", later pairs are joined with
                    // "&".
                    isAuto = true;
                }

            }
        }
        JSON.toJSONString(map, true);
        return url;
    }

    /**
     * Parses the query after the first "?" into a map. Only pairs that split on "=" into exactly
     * two parts are kept, so "k=" and "k=a=b" are dropped, and values are URL-decoded. Example:
     * "u?a=1&b&c=2" gives {a=1, c=2}.
     */
    private HashMap getUrlMap(String url) {
        HashMap map = new HashMap();

        if (url.indexOf("?") > 0) {
            int i = url.indexOf("?");
            if (++i < url.length()) {
                String pms = url.substring(i, url.length());
                String[] pmsTmps = pms.split("&");
                if (pmsTmps.length > 0) {
                    for (String pmTmp : pmsTmps) {
                        String[] ps = pmTmp.split("=");
                        if (ps.length == 2) {
                            try {
                                // If decoding throws, the raw undecoded value is kept under the
                                // same key.
                                map.put(ps[0], URLDecoder.decode(ps[1], "utf-8"));
                            } catch (Exception e) {
                                map.put(ps[0], ps[1]);
                            }
                        }
                    }
                }
            }
        }
        return map;
    }

    /**
     * Any other value, including null, falls back to POST.
     */
    private RequestMethod getHttpMethod(AppHttpMethod httpMethod) {
        if (httpMethod == AppHttpMethod.GET) return RequestMethod.GET;
        if (httpMethod == AppHttpMethod.POST) return RequestMethod.POST;
        if (httpMethod == AppHttpMethod.PUT) return RequestMethod.PUT;
        if (httpMethod == AppHttpMethod.DELETE) return RequestMethod.DELETE;
        return RequestMethod.POST;
    }

    @Override
    public void sendJSON(final Activity context, AppHttpMethod httpMethod, String urlTmp, Object param, final HttpRequestInterface callBack, boolean isLoading) {

        // A null URL returns silently, so callBack is never called.
        if (urlTmp == null) {
            return;
        }
        // The untrimmed, unprefixed URL is kept as the cancel sign, for the login-step check, and
        // for the listener's URL-equality test and error reports. Only urlTmp goes on the wire.
        final String url = urlTmp;

        urlTmp = url.trim();
        if (!urlTmp.startsWith("http://") && !urlTmp.startsWith("https://")) {
            HttpServerConfig http = new HttpServerConfig();
            urlTmp = http.ERP_URL_DEF + urlTmp;
        }

        LogUtil.i("NoHttp_Param", JSON.toJSONString(param, true));
        LogUtil.i("NoHttp_URL", urlTmp);
        LogUtil.i("AppHttpMethod", httpMethod.toString());
        final Request<JSONObject> request = NoHttp.createJsonObjectRequest(urlTmp, getHttpMethod(httpMethod));
        request.setCancelSign(url);

        HttpServerConfig httpServerConfig = new HttpServerConfig();
        // The login step itself is sent without the cookie header, matched by the original URL's
        // suffix; every other request carries the stored LOGIN_COOKIE when it is non-empty.
        if (!url.endsWith(httpServerConfig.LOGIN_F_STEP)) {
            String cookie = SPUtil.readSP("LOGIN_COOKIE");
            if (!TextUtils.isEmpty(cookie)) {
                request.addHeader("Cookie", cookie);
            }
        }

        // GET requests get no body, because send already moved their parameters into the query
        // string. Every other method sends param serialized as JSON.
        if (httpMethod != AppHttpMethod.GET) {
            request.setDefineRequestBodyForJson(JSON.toJSONString(param));
        }
        // Every JSON request is queued with what 0. The listener receives the original url and
        // param so that failures can be reported against them.
        CallServer.getRequestInstance().add(context, 0, request, new NOHttpListenerRequest(context, url, param, callBack), isLoading);

    }

    /**
     * 缓存 http Header
     *
     * @param heads
     * @return
     */
    private boolean cacheHeader(Headers heads) {

        // Copies every entry of heads into a fresh map. It returns true only when a "Cookie" entry
        // exists and its text contains "sid", which tells the caller whether it still needs to try
        // the other header set.
        headers = new HashMap();
        Set<Map.Entry<String, List<String>>> set = heads.entrySet();
        for (Iterator<Map.Entry<String, List<String>>> it = set.iterator(); it.hasNext(); ) {
            Map.Entry<String, String> entity = (Map.Entry<String, String>) (Map.Entry) it.next();
            headers.put(entity.getKey(), entity.getValue());
        }
        return headers != null && headers.get("Cookie") != null && headers.get("Cookie").toString().indexOf("sid") >= 0;
    }

    @Override
    public void displayImg(View view, String url) {
        // The view must be an ImageView. The image is fit-centred, shows the loading drawable
        // meanwhile and shows nopic on failure.
        setErrorDrawableId((ImageView) view, url, R.drawable.nopic);
    }

    @Override
    public void displayImg(View view, String url, int width, int height) {
        // Centre-crops into the ImageView with both memory and disk caching. The loading drawable
        // shows meanwhile, and nopic shows on failure.
        Glide.with(XDYApplication.getInstance())
                .load(url)
                .error(R.drawable.nopic)//加载失败
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .placeholder(R.drawable.common_loading)//加载中，显示图片
                .into((ImageView) view);
    }

    /**
     * 设置网络不可用图片
     *
     * @param view
     * @param resUrl
     * @param resId
     */

    private void setErrorDrawableId(ImageView view, String resUrl, int resId) {

        // Loads through the application context rather than the view's own context, with every
        // cache strategy enabled.
        Glide.with(XDYApplication.getInstance()).load(resUrl).placeholder(R.drawable.common_loading).error(resId).fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL).into((view));
    }

    @Override
    public void send(final Activity activity, AppHttpMethod httpMethod, String url, Object param, final HttpRequestInterface callBack, boolean isLoading) {

        String site = url;
        // Only GET rewrites the URL; every other method passes url through unchanged.
        if (AppHttpMethod.GET == (httpMethod)) {

            // Pairs already present in the URL's query are collected so that they can be merged
            // with param after the query is stripped from site.
            Map map = getUrlMap(url);
            int i = site.indexOf("?");
            if (i > 0) {
                site = url.substring(0, i);
            }

            // With null param or an empty map the original url, query included, is sent untouched.
            if (param == null) {
                site = url;
            } else if ((param instanceof Map)) {

                if (((Map) param).isEmpty()) {
                    site = url;
                } else {
                    ((Map) param).putAll(map);
                    site = ObjToGetParams((Map) param, site);
                }

            } else {
                // A non-map param is first turned into a map by MapUtil.getValue; the original
                // object itself is left unmodified.
                Map tmp = MapUtil.getValue(param);
                tmp.putAll(map);
                site = ObjToGetParams(tmp, site);
            }
        }

        // param is still passed along even for GET. sendJSON skips the body for GET, but the
        // listener uses param in error reports.
        sendJSON(activity, httpMethod, site, param, callBack, isLoading);
    }

    @Override
    public void sendFile(final Activity activity, String url, Object param, HttpRequestInterface callBack) {

        // The URL is used exactly as given here: unlike sendJSON, no base prefix and no cookie are
        // added.
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        LoadFileService service = new LoadFileService();
        // param must be a List of FileUploadParam, or this cast throws.
        List<FileUploadParam> fileUploadParam = (List<FileUploadParam>) param;
        List<Binary> binaries = service.toFileParamNoHttp(fileUploadParam, request);

        int len = binaries.size();
        for (int i = 0; i < len; i++) {

            // Each binary must be a BasicBinary. Its list index becomes the what value passed to
            // mOnUploadListener.
            BasicBinary basicBinary = (BasicBinary) binaries.get(i);
            basicBinary.setUploadListener(i, mOnUploadListener);
        }


        // Uploads never show the loading state (false). The listener keeps activity, url and param
        // so that a failure can resubmit the same upload.
        CallServer.getRequestInstance().add(activity, 0, request, new NOHttpListenerUpdate(activity, url, param, callBack), false);

    }

    @Override
    public void downFile(String fileUrl, String savePath, final HttpRequestInterface callBack) {


        // The download is queued with what 0, and the download request works out the file name.
        DownloadRequest downloadRequest = NoHttp.createDownloadRequest(fileUrl, savePath, true);
        CallServer.getDownloadInstance().add(0, downloadRequest, new DownloadListenerNOhttp(callBack));
    }

    @Override
    public void downFile(String fileUrl, String savePath, String fileName,
                         final HttpRequestInterface callBack) {

        // Same as the other downFile, but the caller supplies the file name.
        DownloadRequest downloadRequest = NoHttp.createDownloadRequest(fileUrl, savePath, fileName, true, true);
        CallServer.getDownloadInstance().add(0, downloadRequest, new DownloadListenerNOhttp(callBack));

    }

    @Override
    public void send(final Activity activity, AppHttpMethod httpMethod, String url, HttpRequestInterface callBack, boolean isLoading) {

        // Delegates with a null param, so a GET sends the url as given.
        send(activity, httpMethod, url, null, callBack, isLoading);
    }

    @Override
    public void cancelUrl(String sourceUrl) {

    }

    @Override
    public void cancelAll() {

    }

    /**
     * 暂不起用
     *
     * @return
     */
    @Override
    public boolean hasHttpReq() {
        return false;
    }


    @Override
    public void sendErrorLog(Activity activity, String error, String sourceUrl, Object param) {

        // Builds a log report: error text, current time in milliseconds, stored mobile number plus
        // device model, source URL and OS version, wrapped with app version, package name and type
        // flag "Log".
        UploadFileParam uploadFileParam = new UploadFileParam();
        ApkErrorParam apkErrorParam = new ApkErrorParam();
        apkErrorParam.setContent(error);
        apkErrorParam.setInvokeTime(new Date().getTime());


        String mobile = SPUtil.readSP("USER_MOBILE");
        apkErrorParam.setMobile(mobile + "  机型：" + MobileUtil.getMobileModel());
        apkErrorParam.setUrl(sourceUrl);

        // Parameters are attached as JSON only when present.
        if (param != null) {
            apkErrorParam.setParams(JSON.toJSONString(param));
        }
        apkErrorParam.setAndroidVer(MobileUtil.getAndroidOSVersion());
        uploadFileParam.setMoblieVersion(MobileUtil.getMoblieVersion());
        uploadFileParam.setError(apkErrorParam);
        uploadFileParam.setApkName(XDYApplication.getInstance().getPackageName());
        uploadFileParam.setApkVer(MobileUtil.getVersionCode());
        uploadFileParam.setTypeFlag("Log");
        HttpServerConfig serverConfig = new HttpServerConfig();
        // Sent as a POST through sendJSON with no callback and no loading state. As a relative
        // path it is prefixed with ERP_URL_DEF.
        sendJSON(activity, AppHttpMethod.POST, serverConfig.APK_ERROR, uploadFileParam, null, false);
    }

    @Override
    public Map getHttpHeaders() {
        // Returns null if no login-step response has been cached yet.
        return headers;
    }

    /**
     * Shared by every binary of every upload. Only cancel and error produce a toast; start,
     * progress and finish are ignored.
     */
    private OnUploadListener mOnUploadListener = new OnUploadListener() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onCancel(int what) {
            ToastUtil.showLong("上传被取消");
        }

        @Override
        public void onProgress(int what, int progress) {

        }

        @Override
        public void onFinish(int what) {
        }

        @Override
        public void onError(int what, Exception exception) {
            ToastUtil.showLong("上传发送错误");
        }
    };

    /*********************************************
     ************************监听*************
     *********************************************/
    class DownloadListenerNOhttp implements DownloadListener {
        private HttpRequestInterface callBack;

        /**
         * callBack may be null; each handler checks it before use.
         */
        public DownloadListenerNOhttp(HttpRequestInterface callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onDownloadError(int what, Exception exception) {
            if (callBack != null) {
                // The exception's message is passed with a null third argument. Cancellation is
                // ignored, so a cancelled download never reaches callBack.
                callBack.onFile(what, exception.getMessage(), null);
            }
        }

        @Override
        public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {

        }

        @Override
        public void onProgress(int what, int progress, long fileCount, long speed) {

        }

        /**
         * A finished download reaches callBack with the saved file path; a failed one reaches its
         * onFile.
         */
        @Override
        public void onFinish(int what, String filePath) {
            if (callBack != null) {
                callBack.onSuccess(filePath);
            }
        }

        @Override
        public void onCancel(int what) {

        }

    }

    /**
     * Handles upload responses for sendFile and keeps enough of the request to resubmit it.
     */
    class NOHttpListenerUpdate implements HttpListener<String> {
        private HttpRequestInterface callBack;
        private String url;
        private Object param;
        private Activity mActivity;

        public NOHttpListenerUpdate(Activity activity, String url, Object param, HttpRequestInterface callBack) {
            this.mActivity = activity;
            this.url = url;
            this.param = param;
            this.callBack = callBack;
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            // A success clears the shared counter, so the next failing upload again gets its full
            // set of retries.
            sendImgTimes = 0;
            LogUtil.e("response", response.get());
            // When splitResponse returns true for the body, the raw body, URL and param are also
            // reported through sendErrorLog.
            if (splitResponse(response.get(), callBack)) {
                sendErrorLog(mActivity, response.get(), url, param);
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            Exception exception = response.getException();
            exception.getMessage();

            // Retries the whole upload while the shared counter is at most 3, so one upload is
            // tried at most four times in a row. The fourth failure resets the counter for later
            // uploads and is handed to callBack.
            sendImgTimes++;
            if (sendImgTimes <= 3) {
                // Each retry builds a new request and a new listener from the same url and param.
                sendFile(mActivity, url, param, callBack);
            } else {
                sendImgTimes = 0;
                if (callBack != null) {
                    // callBack receives the HTTP response code and the exception message.
                    callBack.onFile(response.responseCode(), exception.getMessage(), null);
                }
            }
        }

    }

    /**
     * Receives every JSON request queued by sendJSON, caching login headers and routing the body
     * through the inherited response handlers.
     */
    class NOHttpListenerRequest implements HttpListener<JSONObject> {
        private HttpRequestInterface callBack;
        private String url;
        private Object param;
        private Activity mActivity;

        public NOHttpListenerRequest(Activity activity, String url, Object param, HttpRequestInterface callBack) {
            this.mActivity = activity;
            this.url = url;
            this.param = param;
            this.callBack = callBack;
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {

            //登录或注册 获取 sesssionID
            HttpServerConfig config = new HttpServerConfig();
            // Matched by exact equality with the URL as passed to sendJSON, before any base prefix
            // is added.
            if (url.equals(config.LOGIN_F_STEP)) {
                // The request's own headers are tried first. Only when they lack a Cookie
                // containing "sid" are the response headers cached instead, replacing the map.
                if (!cacheHeader(response.request().getHeaders())) {
                    cacheHeader(response.getHeaders());
                }
            }

            LogUtil.json("response",response.get().toString());
            try {
                // Any exception from successReponse, or from reading the body, goes to
                // errorResponse instead of propagating.
                successReponse(mActivity, response.get().toString(), callBack, url, param);
            } catch (Exception e) {
                e.printStackTrace();
                // The report carries the response code plus device model and the raw body, not the
                // original param.
                errorResponse(mActivity, response.responseCode() + "  机型：" + MobileUtil.getMobileModel(), url, response.get().toString());
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response) {
            Exception exception = response.getException();
            exception.getMessage();

            // Failures go to errorResponse with the bare response code and the original param;
            // callBack is not passed on from here.
            errorResponse(mActivity, "" + response.responseCode(), url, param);
        }



    }
}
