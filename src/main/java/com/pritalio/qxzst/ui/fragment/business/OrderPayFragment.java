/*
 * Opens an external payment page for the current order inside a WebView. setupTeachBar builds the
 * page URL from the order id and purchase id kept in SessionStore and adds a return address chosen
 * by AppConfig.serverType. It then turns on JavaScript and zoom and starts loading the page. A
 * PayWebViewClient and a PayJsBridge, each holding this fragment, are attached after the load
 * starts.
 */
package com.pritalio.qxzst.ui.fragment.business;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pritalio.qxzst.common.cache.SessionStore;
import com.pritalio.qxzst.common.config.AppConfig;
import com.pritalio.qxzst.common.config.ServerConfig;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.ui.fragment.common.StockHeadFragment;

public class OrderPayFragment extends StockHeadFragment {

    /**
     * 各项URL参数说明
     * <p/>
     * orderId 订单号
     * def/spShopCart/notify_url/  物流ID(即订单中的"purchaseId")
     * payId 账户ID
     */
    @ViewInject(R.id.webView)
    private WebView webView;

    @SuppressLint("JavascriptInterface")
    private void setupTeachBar() {
        titleText.setText("订单支付");

        String orderId = (String) SessionStore.get("OrderId", false);
        // The value must be stored as an Integer; a missing entry makes the unboxing throw
        // NullPointerException.
        int purchaseId = (Integer) SessionStore.get("purchaseId", false);
        String address = null;
        // Type 1 uses the main host and path and type 2 the backup ones; any other value leaves
        // address null, which string concatenation writes into the URL as the text null.
        if (AppConfig.serverType == 1) {
            address = ServerConfig.mainHost + ServerConfig.mainPath;
        } else if (AppConfig.serverType == 2) {
            address = ServerConfig.backupHost + ServerConfig.backupPath;
        }
        // Example: orderId A1 and purchaseId 7 give
        // ...?orderId=A1&returnUrl=<host><path>def/spShopCart/notify_url/7&payId=25.
        String url = "https://www.shop.example/mobile/payOrderByThred.htm?" + "orderId=" + orderId + "&returnUrl="
                + address + "def/spShopCart/notify_url/" + purchaseId + "&payId=25";
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setBuiltInZoomControls(true);//可以使用缩放

        webView.loadUrl(url);
        webView.setWebViewClient(new PayWebViewClient(this));

        // Page scripts reach the bridge object under the name payPage.
        webView.addJavascriptInterface(new PayJsBridge(this), "payPage");//页面传值
    }


    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.business_order_pay, null);
        // Injection has to come first so that webView is set when setupTeachBar uses it.
        ViewUtils.inject(this, view);
        setupTeachBar();
        return view;
    }

    @Override
    protected int getCourseId() {
        return 0;
    }
}
