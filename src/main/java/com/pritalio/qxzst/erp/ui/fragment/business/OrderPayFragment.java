package com.pritalio.qxzst.erp.ui.fragment.business;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;

/**
 * Payment page shown in a WebView for the order whose "OrderId" and "purchaseId" were put in
 * ErpMap.
 */
public class OrderPayFragment extends ContainerHeadFragment {

    /**
     * 各项URL参数说明
     * <p/>
     * orderId 订单号
     * def/spShopCart/notify_url/  物流ID(即订单中的"purchaseId")
     * payId 账户ID
     */
    @BindView(R.id.webView)
    WebView webView;

    @SuppressLint("JavascriptInterface")
    private void setupTeachBar() {
        middleTitle.setText("订单支付");

        String orderId = (String) ErpMap.getValue("OrderId", false);
        // "purchaseId" must be stored as an Integer. A missing value fails when the cast result is
        // unboxed to int.
        int purchaseId = (Integer) ErpMap.getValue("purchaseId", false);
        // The return address is the ERP server's. For purchaseId 7, returnUrl ends in
        // "spShopCart/notify_url/7", followed by "&payId=25".
        String url = "https://www.shop.example/mobile/payOrderByThred.htm?" + "orderId=" + orderId + "&returnUrl="
                + HttpServerConfig.ERP_URL_DEF + "spShopCart/notify_url/" + purchaseId + "&payId=25";
        WebSettings webSetting = webView.getSettings();
        // The payment page and the "payPage" bridge both need JavaScript enabled.
        webSetting.setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setBuiltInZoomControls(true);//可以使用缩放

        webView.loadUrl(url);
        // Pages open inside this view instead of a browser.
        webView.setWebViewClient(new WebViewClient());
    }


    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.business_order_pay, null);
        ButterKnife.bind(this, view);
        setupTeachBar();
        return view;
    }

    @Override
    protected int configCourseRes() {
        return 0;
    }
}
