/*
 * Shows a web page in the bound WebView through WebViewService, which loads the configured page
 * and reports load status back through a callback. Each finished load runs the page's
 * header-hiding script. After a scan result arrives, the page is loaded again with a callback that
 * also passes the stored VIN to the page's analysis script. JavaScript is turned off on pause and
 * back on on resume, so init must have created service before those calls.
 */
package com.pritalio.qxzst.erp.ui.fragment.tool;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.ui_service.WebViewService;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.util.ResourceUtils;

public class AUICarMaintenanceFragment extends ToolBarFragment {

    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    private WebViewService service;
    /**
     * Only increased for the log line on each finished load after a scan, and never reset.
     */
    private int pageLoadCount = 0;
    /**
     * Starts as Constans.ERROR_VIN and changes only when a scan returns a non-null result, so a
     * reload for any other request code sends whatever VIN was last stored.
     */
    private String mVinValue = Constans.ERROR_VIN;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_aui_car_maintenance;
    }

    @Override
    public void init() {
        setMiddleTitle(ResourceUtils.getString(R.string.AUI_CAR));
        initData();
    }

    /**
     * Sets up the service once from init; the callback here only hides the page header and never
     * sends a VIN.
     */
    private void initData() {
        service = new WebViewService(this);
        service.setProgressBar(mProgressBar);
        service.initWebView(HttpServerConfig.AUI_CAR, mWebView);

        service.setCallBackInterface(new CallBackInterface() {
            @Override
            public Object callBack(Object obj) {
                if (obj != null) {
                    // The status arrives as a boxed Integer; unboxing a value of any other type
                    // would throw ClassCastException.
                    int status = (int) obj;
                    if (service.FINISH == status) {
                        // Skips the script if the view binding has already been cleared when the
                        // load finishes.
                        if (mWebView != null) {
                            mWebView.loadUrl("javascript:XDYHideHead('XDY')");//执行隐藏头部.
                        }
                    }
                }
                return null;
            }
        });
    }

    @Override
    protected void doPhotoByAlbumCamera(int requestCode, Object result) {
        String[] value;
        // SAO_XSZ comes from txt_drive_scan and carries the VIN at index 6. SAO_VIN comes from
        // txt_vin_scan and carries it at index 0. Any other code keeps the previous VIN but still
        // reloads the page.
        if (requestCode == SAO_XSZ) {
            value = (String[]) result;
            if (value == null) {
                return;
            }
            mVinValue = value[6];
        } else if (requestCode == SAO_VIN) {
            value = (String[]) result;
            if (value == null) {
                return;
            }
            mVinValue = value[0];
        }
        // Reloads the page and installs a new callback that, unlike the one from initData, also
        // pushes mVinValue into the page after each finished load.
        service.setProgressBar(mProgressBar);
        service.initWebView(HttpServerConfig.AUI_CAR, mWebView);

        service.setCallBackInterface(new CallBackInterface() {
            @Override
            @SuppressLint("LongLogTag")
            public Object callBack(Object obj) {
                if (obj != null) {
                    int status = (int) obj;
                    if (service.FINISH == status) {
                        if (mWebView != null) {
                            Log.e("AUICarMaintenanceFragment", "obj:" + status + "--------------i:" + (++pageLoadCount));
                            mWebView.loadUrl("javascript:XDYHideHead('XDY')");//执行隐藏头部.

                            // The VIN is placed inside single quotes in the script text, so a
                            // stored VIN of ABC runs XDYVinAnalysis('ABC').
                            mWebView.loadUrl("javascript:XDYVinAnalysis('" + mVinValue + "')");

                        }
                    }
                }
                return null;
            }
        });
    }

    /**
     * Each button starts a scan with its own request code, and doPhotoByAlbumCamera branches on
     * that same code.
     */
    @OnClick({R.id.txt_vin_scan, R.id.txt_drive_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_vin_scan:
                requestActivityResult(SAO_VIN);
                break;
            case R.id.txt_drive_scan:
                requestActivityResult(SAO_XSZ);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Relies on service being set by initData; onResume turns JavaScript back on.
        service.webSettings.setJavaScriptEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        service.webSettings.setJavaScriptEnabled(true);
    }

}
