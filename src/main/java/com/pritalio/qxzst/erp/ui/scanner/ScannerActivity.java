/*
 * Runs a barcode scanner behind a toolbar with a back arrow. init puts the scan view into the
 * content frame. onResume makes this activity its result handler and starts the camera, and
 * onPause stops the preview and the camera again. The first decoded result is passed as text to
 * the callback stored under key 1 in CallbackManager, and then the screen closes.
 */
package com.pritalio.qxzst.erp.ui.scanner;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.base.activity.CustomNoToolBarActivity;
import com.pritalio.qxzst.erp.util.callback.CallbackManager;
import com.pritalio.qxzst.erp.util.callback.IGlobalCallback;

import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

/**
 * <p>
 * 扫描二维码activity
 */
public class ScannerActivity extends CustomNoToolBarActivity implements ZBarScannerView.ResultHandler {
    @BindView(R.id.scan_content_frame) FrameLayout mScanContentFrame;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    /** ZBar扫描View */
    private ScanView mScanView = null;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public int setLayoutId() {
        return R.layout.activity_scan;
    }

    /**
     * The scan view is created only once, so a repeated init reuses the same instance before
     * adding it to the frame.
     */
    @Override public void init() {
        setupToolbar();
        //设置ZBar扫描View
        if (mScanView == null) {
            mScanView = new ScanView(this);
        }
        mScanContentFrame.addView(mScanView);
    }

    private void setupToolbar() {
        // The action bar calls below reach this toolbar only after it has been set as the support
        // action bar.
        setSupportActionBar(mToolbar);
        //设置返回键可用
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setContentInsetsRelative(0, 0);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("二维码");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = false;
        switch (item.getItemId()) {
            // This id comes from the up arrow enabled in setupToolbar, and it closes the screen.
            case android.R.id.home:
                finish();
                consumed = true;
                break;
            default:
                consumed = super.onOptionsItemSelected(item);
                break;
        }
        return consumed;
    }

    @Override public void onResume() {
        super.onResume();
        // The handler and settings are applied again on every resume because onPause stops the
        // camera; nothing runs until the view exists.
        if (null != mScanView) {
            mScanView.setResultHandler(this);
            mScanView.setAutoFocus(true);
            mScanView.setAspectTolerance(0.5f);
            mScanView.startCamera();
        }
    }

    @Override public void onPause() {
        super.onPause();
        if (null != mScanView) {
            mScanView.stopCameraPreview();
            mScanView.stopCamera();
        }
    }

    @Override public void handleResult(Result result) {
        // If no callback is stored under key 1, the result is dropped but the screen still closes.
        IGlobalCallback callback = CallbackManager.getInstance().getCallback(1);
        if (null != callback) {
            // 执行回调
            callback.executeCallback(result.getContents());
        }
        finish();
    }

}
