/*
 * Configures a WebView for a fragment and loads a URL. The optional progress bar, cover view and
 * callback are set through setters first. initWebView then installs a WebViewClient and an
 * AppWebChromeClient and starts the load. The chrome client drives progress, while page finish
 * hides the cover and reports FINISH.
 */
package com.pritalio.qxzst.erp.service.ui_service;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.base.AppWebChromeClient;
import com.pritalio.qxzst.erp.ui.base.fragment.BaseFragment;

/**
 * 页面中网页的设置与加载：站内链接留在本网页，进度显示在进度条，加载完隐藏遮罩并通知回调.
 */
public class WebViewService {

    /**
     * 交给回调的状态：网页加载完成.
     */
    public static final int FINISH = 1;

    private final BaseFragment mFragment;
    private ProgressBar mProgressBar;
    private View mWebviewCover;
    /**
     * Public and null until initWebView runs; afterwards it holds the settings of the last
     * initialised WebView.
     */
    public WebSettings webSettings;
    private CallBackInterface mCallBackInterface;

    public WebViewService(BaseFragment fragment) {
        this.mFragment = fragment;
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.mProgressBar = progressBar;
    }

    public void setWebviewCover(View webviewCover) {
        this.mWebviewCover = webviewCover;
    }

    /**
     * 每次网页加载完成时以FINISH回调.
     */
    public void setCallBackInterface(CallBackInterface callBackInterface) {
        this.mCallBackInterface = callBackInterface;
    }

    /**
     * The progress bar is handed to the chrome client here, so setProgressBar must come before
     * this call; the cover and callback are read only at page finish and can be set later.
     */
    public void initWebView(String url, WebView webView) {
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every requested URL is loaded in this same view, and returning true marks the
                // load as handled, so no outside browser opens.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mWebviewCover != null) {
                    mWebviewCover.setVisibility(View.GONE);
                }
                if (mCallBackInterface != null) {
                    mCallBackInterface.callBack(FINISH);
                }
            }
        });
        AppWebChromeClient chromeClient = new AppWebChromeClient(webView, mFragment);
        chromeClient.setProgressBar(mProgressBar);
        webView.setWebChromeClient(chromeClient);
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
        webView.loadUrl(url);
    }
}
