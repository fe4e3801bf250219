/*
 * Shows the check report for the current order in a WebView and lets staff share or print it. init
 * takes the order from ErpMap, and the order id and plate through SPUtil. It builds the report
 * URL, loads it through WebViewService and requests the detect records. onReqSuccess stores those
 * records in reportResult, and printContent needs them before it can hand anything to
 * BluetoothPrintService. The toolbar's right action opens a share dialog. JavaScript is switched
 * off while the fragment is paused and back on when it resumes.
 */
package com.pritalio.qxzst.erp.ui.fragment.workshop;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.config.APKRunConfig;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.rec.CarOrderResult;
import com.pritalio.qxzst.erp.model.workshop.ReportDetectItemRecord;
import com.pritalio.qxzst.erp.model.workshop.ReportDetectRecordResult;
import com.pritalio.qxzst.erp.service.android_service.BluetoothPrintService;
import com.pritalio.qxzst.erp.service.ui_service.WebViewService;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.ui.fragment.order.AddProjectHomeActivity;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.util.List;

/**
 * 检查报告
 */
public class CheckReportFragment extends ToolBarFragment {

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.WebViewReport)
    WebView WebViewReport;

    /**
     * Read from ErpMap in init. It may be null, and then the share action does nothing.
     */
    private CarOrderResult orderResult;
    private String orderUuid;
    private String plateNo;
    private WebViewService service;
    private String url;

    /**
     * Stays null until the detect-records request succeeds. printContent checks it first.
     */
    private ReportDetectRecordResult reportResult;

    @Override
    public int setLayoutId() {
        return R.layout.rec_car_check_report;
    }

    @Override
    public void init() {
        orderResult = (CarOrderResult) ErpMap.getValue("order_result", false);
        // The order id and plate feed the report URL, the records request and the title.
        orderUuid = SPUtil.readSP("ORDER_UUID");
        plateNo = SPUtil.readSP("PLATE_NO");
        setMiddleTitle(plateNo);
        setRightTitle("分享");
        // The order id goes straight after detectrecord, followed by &app=1. For id abc the URL
        // ends in abc&app=1.
        url = HttpServerConfig.detectrecord + orderUuid + "&app=1";

        //RUN_MODE 为 1 时报告地址的路径不同
        if (APKRunConfig.RUN_MODE == 1) {
            // replace swaps every /app/ in the URL. The changed URL is also the one put into
            // shared messages.
            url = url.replace("/app/", "/qxzst-sp-apis/html/app/");
        }

        // The service is kept in a field because onPause and onResume toggle JavaScript through
        // its webSettings.
        service = new WebViewService(this);
        service.setProgressBar(mProgressBar);
        service.initWebView(url, WebViewReport);

        //检测记录，用于打印
        addHttpReqNoLoad(AppHttpMethod.GET, HttpServerConfig.new_detect_records + orderUuid, new ReportDetectRecordResult());
    }

    @Override
    public void onClickRight() {
        super.onClickRight();
        // Nothing is shared without an order. With shop A and brand B the title reads A的B检查报告, and
        // the message text ends with the report URL and the shop name.
        if (orderResult != null) {
            String title = UserSingle.getInstance().getSpEmpResult().getShopName() + "的" + orderResult.getCarBrand() + "检查报告";
            String text = UserSingle.getInstance().getSpEmpResult().getShopName() + "完成了一台\"" + orderResult.getCarBrand() + "\"车的检查";
            String sendMsg = orderResult.getOwnerName() + ",您好，请及时查看您的爱车" + orderResult.getCarBrand() + orderResult.getPlateNo() + "的电子检查报告：" + url + "  --" + UserSingle.getInstance().getSpEmpResult().getShopName();

            share(title, text, sendMsg);
        }
    }

    /**
     * 分享
     */
    private void share(final String title, final String text, final String sendMsg) {
        // Dialog positions 0 to 3 share the report link through Umeng to WeChat, WeChat Moments,
        // QQ and QZone. Position 4 passes the owner's mobile and sendMsg to sendMsg.
        T3DialogUtil.buildShareDialog(getHoldingActivity(), new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The share event is logged for any tapped position, including a tap on 4 that
                // ends in the missing-number toast.
                MobclickAgent.onEvent(getActivity(), "Share_CheckOrder");
                switch (position) {
                    case 0:
                        // UMShare takes the text before the title, the reverse of share's own
                        // parameter order.
                        UMShare(SHARE_MEDIA.WEIXIN, url, text, title);
                        break;
                    case 1:
                        UMShare(SHARE_MEDIA.WEIXIN_CIRCLE, url, text, title);
                        break;
                    case 2:
                        UMShare(SHARE_MEDIA.QQ, url, text, title);
                        break;
                    case 3:
                        UMShare(SHARE_MEDIA.QZONE, url, text, title);
                        break;
                    case 4:
                        // orderResult is non-null here because share is only reached after
                        // onClickRight's null check.
                        if (TextUtils.isEmpty(orderResult.getOwnerMobile())) {
                            ToastUtil.showLong("未获取到手机号");
                        } else {
                            sendMsg(orderResult.getOwnerMobile(), sendMsg);
                        }
                        break;

                }

            }
        });
    }

    @OnClick({R.id.leftButton, R.id.middleButton, R.id.rightButton})
    public void onclick(View view) {
        // The left and middle buttons print the same records with type 0 or 1, which is passed
        // unchanged to printCheckResult. The right button opens the repair-project screen.
        switch (view.getId()) {
            case R.id.leftButton:
                printContent(0);
                break;
            case R.id.middleButton:
                printContent(1);
                break;
            case R.id.rightButton://维修项目
                AddProjectHomeActivity.open(getHoldingActivity(), 0);
                break;
        }
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // startsWith is needed because the request URL carries the order id after
        // new_detect_records. Every response returns true, whether or not it matched.
        if (whatUrl.startsWith(HttpServerConfig.new_detect_records)) {
            reportResult = (ReportDetectRecordResult) response;
        }

        return true;
    }

    private void printContent(int type) {
        // A null value means the records response has not arrived or did not succeed, so the user
        // is asked to wait.
        if (reportResult == null) {
            showRemaindDialog(-1, "正在查询数据,请稍后");
        } else {
            List<ReportDetectItemRecord> records = reportResult.getRecords();
            // Only a null list is refused. An empty list still goes to the print service along
            // with the shop name.
            if (records != null) {
                MobclickAgent.onEvent(getActivity(), "Print_CheckOrder");
                BluetoothPrintService printService = new BluetoothPrintService();
                printService.printCheckResult(reportResult, records, UserSingle.getInstance().getSpEmpResult().getShopName(), type);
            } else {
                showRemaindDialog(-1, "没有检测内容");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // JavaScript stays off while the fragment is paused. Both this and onResume rely on the
        // service created in init.
        service.webSettings.setJavaScriptEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        service.webSettings.setJavaScriptEnabled(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are forwarded to UMShareAPI as well as to the base class.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);

    }
}
