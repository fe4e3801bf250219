/*
 * Shows a web page whose URL, title and right-button mode are read from the shared ErpMap cache
 * when the view is created. The right button has two modes. With rightType absent or 0 it opens
 * the report history: it writes new values into ErpMap and pushes a fresh instance of this
 * fragment, which reads them back. In any other mode it reloads the current URL. JavaScript is
 * switched off while the fragment is paused and back on when it resumes.
 */
package com.pritalio.qxzst.erp.ui.fragment.rec;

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
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.service.android_service.CheJianDingService;
import com.pritalio.qxzst.erp.service.ui_service.WebViewService;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

public class CheJianDingWebViewFragment extends ContainerHeadFragment {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.webviewCover)
    View webviewCover;
    private String webviewUrl;
    private String pageTitle;
    private WebViewService service;
    private Integer rightType;

    @Override
    protected View onNewCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.common_webview, viewGroup);
        mUnbinder = ButterKnife.bind(this, view);
        // Both keys must be set in ErpMap before this fragment is shown, since toString is called
        // on the stored values.
        webviewUrl = ErpMap.getValue("webViewUrl").toString();
        pageTitle = ErpMap.getValue("pageTitle").toString();
        middleTitle.setText(pageTitle);
        service = new WebViewService(this);
        service.setProgressBar(mProgressBar);
        service.setWebviewCover(webviewCover);
        // An empty URL leaves the WebView unloaded, but the title and right button are still set
        // up.
        if (!TextUtils.isEmpty(webviewUrl)) {
            service.initWebView(webviewUrl, webView);
        }

        // Kept in a field so that clickRightButton picks the same mode the button label was set
        // for.
        rightType = (Integer) ErpMap.getValue("rightType");
        if(rightType == null || rightType == 0){
            rightText1.setText("历史查询");
            rightText1.setVisibility(View.VISIBLE);
        }else{
            rightText1.setText("刷新");
            rightText1.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    protected int configCourseRes() {
        return 0;
    }

    @Override
    public boolean returnBack() {
        // Going back pushes the order history record fragment first and then runs the default back
        // handling.
        leftIn(new T3OrderHistoryRecordFragment());
        return super.returnBack();
    }

    @Override
    public void onPause() {
        super.onPause();
        service.webSettings.setJavaScriptEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        service.webSettings.setJavaScriptEnabled(true);
    }

    @Override
    protected void clickRightButton(View view) {
        if(rightType == null || rightType == 0){
            CheJianDingService cheJianDingService = new CheJianDingService();
            String user = SPUtil.readSP("USER_MOBILE");
            // All three values must be stored before rightIn, because the new instance reads them
            // in its own onNewCreateView; rightType 1 makes that instance show the refresh label
            // and reload on click.
            ErpMap.putValue("webViewUrl", cheJianDingService.getReportList(user));
            ErpMap.putValue("pageTitle", "查询历史");
            ErpMap.putValue("rightType", 1);
            rightIn(new CheJianDingWebViewFragment());
        }else{
            webView.loadUrl(webviewUrl);
        }
    }
}
