/*
 * Shows a full-screen WebView without a title bar and lets its page drive native navigation.
 * onCreateView inflates and binds the layout, reads the start URL from ErpMap, rewrites it only
 * when run mode is 1 and APK mode is 3, and has a WebViewService load it. Requests from the page
 * arrive in onReqSuccess. That method caches the date range from their parameters, then goes back
 * or opens a performance, reward or fine screen according to the request name. nextPage signals
 * the page through the inherited chromeClient and then queues a delayed handler message.
 */
package com.pritalio.qxzst.erp.ui.fragment.common;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.APKRunConfig;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.model.js.JSServiceParam;
import com.pritalio.qxzst.erp.model.js.NativeResult;
import com.pritalio.qxzst.erp.service.ui_service.WebViewService;
import com.pritalio.qxzst.erp.ui.base.fragment.ContainerFragment;
import com.pritalio.qxzst.erp.ui.fragment.manager.perf.T3PerfEmpFragment;
import com.pritalio.qxzst.erp.ui.fragment.manager.perf.T3RewardOrFineFragment;

import java.lang.ref.WeakReference;

public class ComWebViewNoTitleFragment extends ContainerFragment{
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    private String webviewUrl;
    WebViewService service;
    @BindView(R.id.webView)
    WebView webView;

    private MyHandler mHandler = new MyHandler(this);

    /**
     * Holds only a weak reference, so the delayed message from nextPage does not keep the fragment
     * alive after it is gone.
     */
    private static class MyHandler extends Handler {
        private WeakReference<ComWebViewNoTitleFragment> mWeakReference;

        public MyHandler(ComWebViewNoTitleFragment comWebViewFragment) {
            mWeakReference = new WeakReference<ComWebViewNoTitleFragment>(comWebViewFragment);
        }
        @Override
        public void handleMessage(Message msg) {
            ComWebViewNoTitleFragment comWebViewFragment = mWeakReference.get();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.t3_common_webview, null);
        mUnbinder = ButterKnife.bind(this,view);
        // The URL must be cached under "webViewUrl" beforehand. The rewrite below calls replace on
        // it, and it reaches initWebView without the empty check the other web fragments make.
        webviewUrl = (String) ErpMap.getValue("webViewUrl", false);
        if(APKRunConfig.RUN_MODE==1&&APKRunConfig.APK_MODE==3){
            webviewUrl = webviewUrl.replace("/app/","/qxzst-sp-apis/html/app/");
        }
        service=new WebViewService(this);
        service.setProgressBar(mProgressBar);
        service.initWebView(webviewUrl,webView);
        initLisviewListener();
        return view;
    }
    private void initLisviewListener() {

    }

    public void nextPage(){
        //执行通知JavaScript方法
        final NativeResult result = new NativeResult();
        result.setResponseCode(1);
        try {
            chromeClient.executeJS(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Message 0 is posted after 2000 ms. onDestroyView removes it if the view goes away first.
        mHandler.sendEmptyMessageDelayed(0, 2000);
    }


    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // The response is expected to be a JSServiceParam; any other type makes this cast throw
        // ClassCastException.
        JSServiceParam jsRequest = (JSServiceParam) response;
        // Every request except "returnAndroid" must carry a parameter map, because the dates are
        // read from it. A null whatUrl throws here, before the switch is reached.
        if(!whatUrl.equals("returnAndroid")){
            String startDate = jsRequest.getParam().get("startDate");
            String endDate = jsRequest.getParam().get("endDate");
            // A startDate of the form YYYY-MM-DD is split on "-", and the first part is cached as
            // year and the second as month. A non-empty value without any "-" makes the [1] index
            // throw. startDate and endDate are cached even when null or empty, overwriting earlier
            // values.
            if(!TextUtils.isEmpty(startDate)){
                ErpMap.putValue("year",startDate.split("-")[0]);
                ErpMap.putValue("month",startDate.split("-")[1]);
            }
            ErpMap.putValue("startDate",startDate);
            ErpMap.putValue("endDate",endDate);
        }

        // Each recognized name triggers one action. "baseSalary" and any unknown name do nothing,
        // and true is returned in every case.
        switch (whatUrl) {
            case "returnAndroid":
                //返回
                this.returnBack();
                break;
            case "perf":
                // 全员绩效
                rightIn(new T3PerfEmpFragment(), 1);
                break;
            case "baseSalary":

                break;
            // The reward and fine cases open the same fragment type and differ only in the label
            // cached under "rewardOrFine" just before it is pushed.
            case "reward":
                // 奖励
                ErpMap.putValue("rewardOrFine", "奖励");
                rightIn(new T3RewardOrFineFragment(), 1);
                break;
            case "fine":
                // 扣款
                ErpMap.putValue("rewardOrFine", "扣款");
                rightIn(new T3RewardOrFineFragment(), 1);
                break;

        }
        return true;
    }

    @Override
    public boolean onReqFailure(AppHttpMethod httpMethod, String whatUrl, int code, String msg, String data) {
        return false;
    }

    @Override
    public boolean returnBack() {
        boolean isBack = true;
        Boolean isCourse = (Boolean) ErpMap.getValue("isCourse",true);
        // The same back rules as the toolbar web page: in course mode finish the activity,
        // otherwise walk history back to the starting URL or until no history is left.
        if (isCourse != null && isCourse) {
            super.returnBack();
            webView.reload();
            this.getActivity().finish();
        }else{
            if(!webviewUrl.equals(webView.getUrl()) && webView.canGoBack())
                webView.goBack();
            else{
                webView.destroy();
                isBack = super.returnBack();
            }
        }
        return isBack;
    }

    @Override public void onResume() {
        super.onResume();
        // There is no null check here: the service is created in onCreateView, which runs before
        // onResume.
        service.webSettings.setJavaScriptEnabled(true);
    }

    @Override public void onStop() {
        super.onStop();
        service.webSettings.setJavaScriptEnabled(false);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the handler here drops any message still queued by nextPage.
        mHandler.removeCallbacksAndMessages(null);
    }
}
