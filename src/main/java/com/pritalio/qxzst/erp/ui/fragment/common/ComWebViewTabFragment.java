/*
 * Shows a web page as one tab of a tab menu, with the URL passed to the constructor instead of
 * read from the cache. onCreateView inflates and binds the layout and creates a WebViewService. It
 * rewrites a non-null URL in run mode 1 and loads the page only when the URL is non-empty. Back
 * presses step through the WebView history and hand over to the tab menu base class when none is
 * left. JavaScript is on only between onResume and onStop.
 */
package com.pritalio.qxzst.erp.ui.fragment.common;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.APKRunConfig;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.service.ui_service.WebViewService;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;

public class ComWebViewTabFragment extends TabMenuFragment {
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.webviewCover)
    View webviewCover;

    private String webviewUrl;
    private WebViewService service;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * An instance built this way has no URL, so onCreateView loads nothing into the WebView.
     */
    public ComWebViewTabFragment(){

    }

    /**
     * The URL is kept only in a field, not in fragment arguments, so it is present only on
     * instances created through this constructor.
     */
    @SuppressLint("ValidFragment")
    public ComWebViewTabFragment(String url){
        webviewUrl=url;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.common_webview, null);
        mUnbinder = ButterKnife.bind(this,view);
        service=new WebViewService(this);
        // In RUN_MODE 1 a non-null URL is rewritten. Only the "/app/" path segment is rewritten,
        // which is narrower than in the other web fragments.
        if(APKRunConfig.RUN_MODE==1 && webviewUrl!=null){
            webviewUrl = webviewUrl.replace("/app/","/qxzst-sp-apis/html/app/");
        }
        service.setWebviewCover(webviewCover);
        service.setProgressBar(mProgressBar);
        if(!TextUtils.isEmpty(webviewUrl)){
            service.initWebView(webviewUrl,webView);
        }
        return view;
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Only a successful request hides the cover view in this fragment.
        webviewCover.setVisibility(View.GONE);
        return  true;
    }

    @Override
    public boolean returnBack() {
        // This does not stop at the start URL: any available history entry is visited first.
        // Example: after going from A to B, one press shows A, and the next destroys the WebView
        // and returns the base class's result.
        boolean isBack=false;
        if(webView.canGoBack()){
            webView.goBack();
            isBack=true;
        }else{
            webView.destroy();
            isBack = super.returnBack();
        }
        return isBack;
    }

    @Override
    public boolean updateFragmentUI(Object param) {
        return false;
    }

    @Override public void onResume() {
        super.onResume();
        // webSettings is checked for null before use, unlike in the other web fragments.
        if(service.webSettings!=null)
        service.webSettings.setJavaScriptEnabled(true);
    }

    @Override public void onStop() {
        super.onStop();
        if(service.webSettings!=null)
        service.webSettings.setJavaScriptEnabled(false);
    }

}
