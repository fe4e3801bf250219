/*
 * Hosts a WebView under a toolbar and loads a page whose address and title come from the shared
 * ErpMap cache. init runs initData, which may rewrite the URL for run mode 1 and sets the title.
 * initData then hands the progress bar, the cover view and the WebView to a WebViewService, which
 * loads the page. Request callbacks hide the cover, and back presses first walk the web history.
 * JavaScript is enabled only between onResume and onStop through the service's settings, and a
 * handler holding a weak reference can hide the cover until onDestroyView drops its pending
 * messages.
 */
package com.pritalio.qxzst.erp.ui.fragment.common;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.APKRunConfig;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.service.ui_service.WebViewService;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;

import java.lang.ref.WeakReference;

public class ComWebViewFragment extends ToolBarFragment {

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.webviewCover)
    View webviewCover;

    private boolean isDropUpRefresh;
    public void setDropUpRefresh(boolean isRefresh) {
        this.isDropUpRefresh = isRefresh;
    }

    private MyHandler mHandler = new MyHandler(this);
    /**
     * Static and holding only a WeakReference, so queued messages never keep a destroyed fragment
     * alive. A message is ignored once the fragment has been collected.
     */
    private static class MyHandler extends Handler {
        private WeakReference<ComWebViewFragment> mWeakReference ;
        public MyHandler(ComWebViewFragment comWebViewFragment){
            mWeakReference = new WeakReference<ComWebViewFragment>(comWebViewFragment);
        }
        @Override
        public void handleMessage(Message msg) {
            ComWebViewFragment comWebViewFragment = mWeakReference.get();
            if(null!=comWebViewFragment){
                if (null != comWebViewFragment.webView) {
                }
                // The null check covers a message that arrives while the cover view is not bound.
                if (comWebViewFragment.webviewCover != null) {
                    comWebViewFragment.webviewCover.setVisibility(View.GONE);
                }
            }
        }
    }

    private String webviewUrl;
    private String pageTitle;
    @BindView(R.id.webView)
    WebView webView;
    private WebViewService service;

    @Override
    public int setLayoutId() {
        return R.layout.common_webview;
    }

    @Override
    public void init() {
        initData();
    }

    private void initData(){
        webviewUrl = (String) ErpMap.getValue("webViewUrl");
        if(APKRunConfig.RUN_MODE==1){
            // In RUN_MODE 1 the "/app/" path segment is rewritten. The URL must be non-null here.
            webviewUrl = webviewUrl.replace("/app/","/qxzst-sp-apis/html/app/");
        }
        pageTitle = (String) ErpMap.getValue("pageTitle");
        setMiddleTitle(pageTitle);
        // A new service is created on each init call and keeps the views passed to it. onResume
        // and onStop dereference its webSettings, so init must have run before the fragment
        // resumes.
        service=new WebViewService(this);
        service.setProgressBar(mProgressBar);
        service.setWebviewCover(webviewCover);
        // An empty or null URL leaves the WebView blank: the service still exists, but initWebView
        // is skipped.
        if(!TextUtils.isEmpty(webviewUrl)){
            service.initWebView(webviewUrl,webView);
        }
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Success and failure both hide the cover, so a failed request does not leave the page
        // covered; only the returned flag differs.
        webviewCover.setVisibility(View.GONE);
        return  true;
    }

    @Override
    public boolean onReqFailure(AppHttpMethod httpMethod, String whatUrl, int code, String msg, String data) {
        webviewCover.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean returnBack() {
        boolean isBack = true;
        Boolean isCourse = (Boolean) ErpMap.getValue("isCourse",true);
        if (isCourse != null && isCourse) {
            super.returnBack();
            // In course mode the page is reloaded and the hosting activity finished right after
            // the base back step. True is returned whatever the base returned.
            webView.reload();
            this.getActivity().finish();
        }else{
            // Otherwise back walks web history until the view shows the starting URL or no history
            // is left. Only then is the WebView destroyed and the fragment popped.
            if(!webviewUrl.equals(webView.getUrl()) && webView.canGoBack())
                webView.goBack();
            else{
                // Example: starting at page A and following links to B and then C, two presses
                // return to B and then A. At A, the next press destroys the WebView and returns
                // the base class's result.
                webView.destroy();
                isBack = super.returnBack();
            }
        }
        return isBack;
    }

    @Override public void onResume() {
        super.onResume();
        // Throws if init has not yet created the service.
        service.webSettings.setJavaScriptEnabled(true);
    }

    @Override public void onStop() {
        super.onStop();
        service.webSettings.setJavaScriptEnabled(false);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passing null removes every pending message and callback of this handler, so none is
        // delivered after the views are torn down.
        mHandler.removeCallbacksAndMessages(null);
    }
}
