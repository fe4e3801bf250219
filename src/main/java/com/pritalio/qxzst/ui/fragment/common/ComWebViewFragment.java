/*
 * Shows a pull-to-refresh web page whose address and title come from the ParamHolder entries
 * "webViewUrl" and "pageTitle". createContentView reads both, sets the head title and hides the
 * right head controls. It then loads the page through a WebViewLoader tied to the cover view and
 * registers RefreshListener. A pull either reloads the starting address or, once the page has
 * history, only ends the refresh after a second. handleListResult ends the refresh and hides the
 * cover, and handleBack walks the web history before deferring to the parent.
 */
package com.pritalio.qxzst.ui.fragment.common;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pritalio.qxzst.app.data.ParamHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.js.NativeResult;
import com.pritalio.qxzst.service.ui_service.WebViewLoader;
import com.pritalio.qxzst.util.RefreshViewUtils;

import java.util.List;

public class ComWebViewFragment extends ContainerHeadFragment {
    @ViewInject(R.id.webView)
    private PullToRefreshWebView pullWebView;

    @ViewInject(R.id.webviewCover)
    View coverView;

    private String webViewUrl;
    private String pageTitle;

    /**
     * Handles a pull from the end of the web view; what it does depends on whether the page has
     * navigation history.
     */
    private class RefreshListener implements PullToRefreshBase.OnRefreshListener<WebView> {

        @Override
        public void onRefresh(PullToRefreshBase<WebView> refreshView) {
            // Stamps the pull header with the current date and time, abbreviated, before choosing
            // between reload and no reload.
            String label = DateUtils.formatDateTime(ComWebViewFragment.this.getActivity(), System.currentTimeMillis(),
                    DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            // With history the page is not reloaded, so nothing else would end the refresh; the
            // delayed call closes the spinner after 1000 ms.
            if (refreshView.getRefreshableView().canGoBack()) {
                pullWebView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pullWebView.onRefreshComplete();
                    }
                }, 1000);
            } else {
                // A new loader is built for each pull, with the same cover view as the first load,
                // and reloads webViewUrl into the inner web view.
                WebViewLoader reportLoader = new WebViewLoader(ComWebViewFragment.this);
                reportLoader.setCoverView(coverView);
                reportLoader.load(webViewUrl, refreshView.getRefreshableView());
            }
        }
    }

    private void initRefreshListener() {
        pullWebView.setOnRefreshListener(new RefreshListener());
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View menuView = inflater.inflate(R.layout.common_webview, container);
        ViewUtils.inject(this, menuView);
        // toString is called on each value directly, so both entries must be set before this
        // fragment's view is created.
        webViewUrl = ParamHolder.get("webViewUrl").toString();
        pageTitle = ParamHolder.get("pageTitle").toString();
        titleText.setText(pageTitle);
        rightText.setVisibility(View.GONE);
        rightImage.setVisibility(View.GONE);

        WebViewLoader reportLoader = new WebViewLoader(this);
        reportLoader.setCoverView(coverView);
        reportLoader.load(webViewUrl, pullWebView.getRefreshableView());
        // Only pulling from the bottom edge triggers RefreshListener.
        pullWebView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        RefreshViewUtils.setup(pullWebView);
        initRefreshListener();
        return menuView;
    }

    /**
     * Ends any pull in progress and removes the cover; it returns true whatever code, message or
     * list arrive.
     */
    @Override
    public boolean handleListResult(int code, String message, List list) {
        pullWebView.onRefreshComplete();
        coverView.setVisibility(View.GONE);
        return true;
    }

    /**
     * Sends a NativeResult with response code 1 through NativeBridge.callback.
     */
    public void sendNativeResult() {
        NativeResult nr = new NativeResult();
        nr.setResponseCode(1);
        NativeBridge.callback(nr);
    }

    /**
     * 0 equals the initial currentId in CommonHeadFragment, so playCourse only hides the course
     * seek bar for this screen.
     */
    @Override
    protected int getCourseId() {
        return 0;
    }

    /**
     * Consumes back by moving one page back while the web view has history; otherwise the parent's
     * handleBack result is returned.
     */
    @Override
    public boolean handleBack() {
        boolean flag = false;
        if (pullWebView.getRefreshableView().canGoBack()) {
            pullWebView.getRefreshableView().goBack();
            flag = true;
        } else {
            flag = super.handleBack();
        }
        return flag;
    }
}
