/*
 * Shows a web page whose URL is passed through fragment arguments, and completes web file-chooser
 * requests from activity results. Photo results go to the single-Uri and Uri-array callbacks held
 * statically in CameraHandler. Each callback is cleared after it receives one value, and a cancel
 * sends null to whichever one is waiting. Back presses step through the page history until a
 * landing page is reached, then destroy the web view and pass back to the parent.
 */
package com.pritalio.qxzst.erp.ui.fragment.remind.car;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.base.fragment.CustomNoToolBarFragment;
import com.pritalio.qxzst.erp.ui.camera.CameraHandler;
import com.pritalio.qxzst.erp.ui.camera.CameraImageBean;
import com.pritalio.qxzst.erp.ui.camera.RequestCodes;
import com.pritalio.qxzst.erp.ui.fragment.web.WebChromeClientImpl;
import com.pritalio.qxzst.erp.ui.view.widget.X5WebView;
import com.pritalio.qxzst.erp.util.LogUtil;

/**
 * 类名：RemindWebViewFragment
 * 功能：提醒 网页页面
 */
public class RemindWebViewFragment extends CustomNoToolBarFragment {
    @BindView(R.id.webView)
    X5WebView mWebView;
    /**
     * Read from the arguments in onCreate and loaded in init. It stays null when no arguments were
     * set.
     */
    private String urlHtml;

    public static RemindWebViewFragment newInstance(String urlHtml) {
        Bundle args = new Bundle();
        args.putString("urlHtml", urlHtml);
        RemindWebViewFragment fragment = new RemindWebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            urlHtml = args.getString("urlHtml");
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.common_webview_tbs;
    }

    @Override
    public void init() {
        mWebView.setWebChromeClient(new WebChromeClientImpl(this, mWebView.getProgressBar()));
        mWebView.loadUrl(urlHtml);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes other than OK and CANCELED deliver nothing and leave any pending callback
        // set.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RequestCodes.TAKE_PHOTO:
                    // In this branch the picked file is the Uri stored in CameraImageBean, not
                    // data, and the same Uri goes to both callback styles.
                    Uri mUri = CameraImageBean.getInstance().getPath();
                    // Both callbacks are checked because either style may be waiting. Setting each
                    // to null afterwards stops a later result from reaching a request that is
                    // already finished.
                    if (CameraHandler.uploadFile != null) {
                        CameraHandler.uploadFile.onReceiveValue(mUri);
                        CameraHandler.uploadFile = null;
                    }
                    if (CameraHandler.uploadFiles != null) {
                        CameraHandler.uploadFiles.onReceiveValue(new Uri[]{mUri});
                        CameraHandler.uploadFiles = null;
                    }
                    break;
                case RequestCodes.PICK_PHOTO:
                    if (CameraHandler.uploadFile != null) {
                        // The chosen content Uri comes from data. If data is null, null is
                        // delivered, and the array callback gets a one-element array holding null.
                        Uri uri = null;
                        if (data != null && resultCode == Activity.RESULT_OK)
                            uri = data.getData();
                            CameraHandler.uploadFile.onReceiveValue(uri);
                            CameraHandler.uploadFile = null;
                    }
                    if (CameraHandler.uploadFiles != null) {
                        Uri uri = null;
                        if (data != null && resultCode == Activity.RESULT_OK)
                            uri = data.getData();
                            CameraHandler.uploadFiles.onReceiveValue(new Uri[]{uri});
                            CameraHandler.uploadFiles = null;
                    }
                    break;
                // Other request codes are ignored, so unrelated results do not touch the upload
                // callbacks.
                default:
                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // On cancel both styles receive null itself, not an array holding null.
            if (CameraHandler.uploadFile != null) {
                CameraHandler.uploadFile.onReceiveValue(null);
                CameraHandler.uploadFile = null;
            }
            if (CameraHandler.uploadFiles != null) {
                CameraHandler.uploadFiles.onReceiveValue(null);
                CameraHandler.uploadFiles = null;
            }
        }
    }


    /**
     * 返回按钮
     */
    @Override
    public boolean returnBack() {
        // Logs the starting URL and the current one, which show the page that back acts on.
        LogUtil.d("ComWebViewNoTitleFragment", "webviewUrl-->" + urlHtml);
        LogUtil.d("ComWebViewNoTitleFragment", "webView.getUrl()-->" + mWebView.getUrl());
        // Back steps through the page history and consumes the press. Only on the landing page,
        // matched by a fixed address fragment, with no page loaded or with no history left is the
        // view destroyed and back handed to the parent fragment.
        if (mWebView.getUrl() != null && !mWebView.getUrl().contains("https://api.cddang.com/sdk/#/illegal/deals?plateNumberUrl") && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        } else {
            mWebView.destroy();
            return super.returnBack();
        }
    }

    /**
     * Both lifecycle overrides only call the superclass.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
