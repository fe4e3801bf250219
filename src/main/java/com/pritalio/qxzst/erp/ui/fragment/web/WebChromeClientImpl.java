/*
 * Connects an X5 web view's page events to the app. Loading progress drives the supplied
 * ProgressBar, and each geolocation request is put to the user in an allow/deny dialog. Every
 * file-chooser request from a page starts the camera for the given fragment. The page's file
 * callback is then kept in a static field of CameraHandler: uploadFile for the three single-Uri
 * overloads and uploadFiles for the Uri[] one, so it stays reachable after the call returns.
 */
package com.pritalio.qxzst.erp.ui.fragment.web;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.pritalio.qxzst.erp.ui.base.fragment.BaseFragment;
import com.pritalio.qxzst.erp.ui.camera.CameraHandler;
import com.pritalio.qxzst.erp.ui.camera.CameraUtil;
import com.pritalio.qxzst.erp.util.LogUtil;

public class WebChromeClientImpl extends WebChromeClient {
    private ProgressBar mProgressBar;

    private BaseFragment mFragment;

    public WebChromeClientImpl(BaseFragment fragment, ProgressBar progressBar) {
        mProgressBar = progressBar;
        mFragment = fragment;
    }

    public void onGeolocationPermissionsShowPrompt(final String origin,
            final GeolocationPermissionsCallback callback) {
        // The dialog is built from the progress bar's context. It is non-cancelable, so it closes
        // only through one of its two buttons.
        new AlertDialog.Builder(mProgressBar.getContext())
                .setMessage(origin + " 请求获取您的位置信息")
                .setCancelable(false)
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The last argument, false, asks that the choice not be retained for this
                        // origin.
                        callback.invoke(origin, true, false);
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, false, false);
                    }
                })
                .show();
        // This runs right after show, without waiting for the user's answer.
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    /**
     * The accept type is ignored. The camera starts before the callback is stored.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        LogUtil.i("test", "openFileChooser 1");
        CameraUtil.startCamera(mFragment);
        CameraHandler.uploadFile = uploadMsg;
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsgs) {
        LogUtil.i("test", "openFileChooser 2");
        CameraUtil.startCamera(mFragment);
        CameraHandler.uploadFile = uploadMsgs;
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        LogUtil.i("test", "openFileChooser 3");
        CameraUtil.startCamera(mFragment);
        CameraHandler.uploadFile = uploadMsg;
    }

    /**
     * Returning true tells the web view that this client has taken the callback and will answer it
     * later.
     */
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        LogUtil.i("test", "openFileChooser 4:" + filePathCallback.toString());
        CameraUtil.startCamera(mFragment);
        CameraHandler.uploadFiles = filePathCallback;
        return true;
    }

    public void onProgressChanged(WebView view, int newProgress) {
        // A value of 100 hides the bar. Any other value, for example 40, makes a GONE bar visible
        // again and sets it to 40. Only GONE is checked, so a bar that is INVISIBLE stays hidden.
        if (newProgress == 100) {
            mProgressBar.setVisibility(View.GONE);
        } else {
            if (mProgressBar.getVisibility() == View.GONE)
                mProgressBar.setVisibility(View.VISIBLE);
            mProgressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }
}
