/*
 * Shows a detect report as an H5 page in a WebView and offers sharing, Bluetooth printing,
 * finishing the check and moving on to a work order. init builds the page URL from the report id
 * cached under DETECT_REPORT_ID, or from the order uuid in shared preferences when that id is 0,
 * then loads the page and requests the report data. onReqSuccess keeps the first report in
 * mDetectReportResult, which the share, print, finish and work-order actions all need. Finishing
 * posts a save request, and its success reloads the page and may show a repair guide. A chain of
 * first-visit guides points first at the share button and then at the finish button.
 */
package com.pritalio.qxzst.erp.ui.fragment.preview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.blog.www.guideview.Guide;
import com.blog.www.guideview.GuideBuilder;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.config.APKRunConfig;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.preview.PreviewDefineResult;
import com.pritalio.qxzst.erp.model.preview.SpDetectReportItemInfoResult;
import com.pritalio.qxzst.erp.model.preview.SpDetectReportPhenomenonResult;
import com.pritalio.qxzst.erp.model.preview.SpDetectReportResult;
import com.pritalio.qxzst.erp.model.workshop.ReportDetectItemRecord;
import com.pritalio.qxzst.erp.model.workshop.ReportDetectRecordResult;
import com.pritalio.qxzst.erp.service.android_service.BluetoothPrintService;
import com.pritalio.qxzst.erp.service.ui_service.WebViewService;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.ui.dialog.BottomDialog;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.ui.fragment.order.WorkOrderSummaryFragment;
import com.pritalio.qxzst.erp.ui.guideview.TestReportComponent;
import com.pritalio.qxzst.erp.ui.guideview.TestReportFinishComponent;
import com.pritalio.qxzst.erp.ui.guideview.TestReportRepairComponent;
import com.pritalio.qxzst.erp.ui.view.widget.ProgressWebview;
import com.pritalio.qxzst.erp.util.ACache;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.storage.GuidePreference;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 检测报告页面
 */
public class TestReportFragment extends ToolBarFragment {

    @BindView(R.id.btn_check_order)
    Button btn_check_order;
    @BindView(R.id.btn_test_finish)
    Button btn_test_finish;
    @BindView(R.id.webView)
    ProgressWebview mWebView;
    /**
     * 0 means no id was cached. In that case the page is addressed by orderUuid, fetchTestReport
     * sends no request, and mDetectReportResult stays null.
     */
    private int detectReportId = 0;//检测报告id
    private String orderUuid;//订单uuid
    private WebViewService mWebViewService;
    /**
     * Null until the enquiry reply arrives. The share, print, finish and work-order actions check
     * it and either do nothing or show a toast while it is null.
     */
    private SpDetectReportResult mDetectReportResult;
    /**
     * Built in onClickRight and read later by the share dialog's item callbacks.
     */
    private String urlShare;//分享链接

    @Override
    public int setLayoutId() {
        return R.layout.fragment_test_report;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void init() {
        setMiddleTitle("检测报告");
        setRightTitle("分享");
        String str = ACache.get(getHoldingActivity()).getAsString(Constans.DETECT_REPORT_ID);
        if (!TextUtils.isEmpty(str)) {
            detectReportId = Integer.parseInt(str);
        }

        //先直接访问h5
        String urlHtml = HttpServerConfig.PREVIEW_CHECK_REPORT_HTML;
        orderUuid = SPUtil.readSP("ORDER_UUID");
        if (detectReportId != 0) {
            // With id 42 the URL becomes PREVIEW_CHECK_REPORT_HTML + "u=42&app=1". The shared link
            // built in onClickRight uses the same form with app=0.
            urlHtml = urlHtml + "u=" + detectReportId + "&app=1";
        } else {
            urlHtml = urlHtml + "o=" + orderUuid + "&app=1";
        }

        if (APKRunConfig.RUN_MODE == 1) {
            // String.replace rewrites every occurrence of "app/", not only the first one.
            urlHtml = urlHtml.replace("app/", "qxzst-sp-apis/html/app/");
        }

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //默认处理：取消加载证书无效的页面
                super.onReceivedSslError(view, handler, error);
            }
        });

        mWebView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        //支持JavaScript
        mWebView.getSettings().setJavaScriptEnabled(true);
        // 设置加载进来的页面自适应手机屏幕
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        //按照设置的规则重新布局
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // The page is loaded from the URL alone, before and independently of the report data
        // request that follows.
        mWebView.loadUrl(urlHtml);

        //获取检测报告
        fetchTestReport();

        // The guide check is posted with a delay of 500 so that the toolbar's right view exists
        // when it becomes the guide target.
        UIUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                //配置完成 开始弹出检测报告页面首次进入弹窗
                if (GuidePreference.isShowGuideDialog() && !GuidePreference.getAppFlag("isShowPreviewTestReport")) {
                    showGuideBuilder();
                }
            }
        }, 500);
    }

    private void showGuideBuilder() {
        GuideBuilder builder = new GuideBuilder();
        // The first guide highlights the right toolbar view, which is the share action.
        builder.setAlpha(200).setOutsideTouchable(false).setTargetView(getRightView()).setHighTargetCorner(4).addComponent(new TestReportComponent());
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            // Dismissing the share guide chains straight into the finish-button guide.
            @Override
            public void onDismiss() {
                //然后弹出完成检测弹窗
                showGuideViewFinish();
            }
        });
        Guide guide = builder.createGuide();
        guide.show(getHoldingActivity());
        // The flag is set after show is called, so this guide runs once per install of the flag.
        GuidePreference.setAppFlag("isShowPreviewTestReport", true);
    }


    private void showGuideViewFinish() {
        GuideBuilder builder = new GuideBuilder();
        builder.setAlpha(200).setOutsideTouchable(false).setTargetView(btn_test_finish).setHighTargetCorner(4).addComponent(new TestReportFinishComponent());
        Guide guide = builder.createGuide();
        guide.show(getHoldingActivity());
    }

    @Override
    public void onClickRight() {
        super.onClickRight();
        // Sharing does nothing until the report data has loaded, because the texts below need its
        // brand, owner and plate.
        if (mDetectReportResult != null) {
            urlShare = HttpServerConfig.PREVIEW_CHECK_REPORT_HTML;
            if (detectReportId != 0) {
                urlShare = urlShare + "u=" + detectReportId + "&app=0";
            } else {
                urlShare = urlShare + "o=" + orderUuid + "&app=0";
            }

            if (APKRunConfig.RUN_MODE == 1) {
                urlShare = urlShare.replace("app/", "qxzst-sp-apis/html/app/");
            }


            //店员完成了一台“车型”车的检查
            String title = UserSingle.getInstance().getSpEmpResult().getSpName() + "的" + mDetectReportResult.getCarBrand() + "检查报告";
            // This is the short description passed to app shares, while sendMsg is the full SMS
            // body that embeds urlShare.
            final String text = UserSingle.getInstance().getSpEmpResult().getSpName() + "完成了一台\"" + mDetectReportResult.getCarBrand() + "\"车的检查";
            //车主,您好，请及时查看您的爱车车型车牌的电子检查报告：数据超链接  --店铺名称
            final String sendMsg = mDetectReportResult.getOwnerName() + ",您好，请及时查看您的爱车" + mDetectReportResult.getCarBrand() + mDetectReportResult.getPlateNo() + "的电子检查报告："
                    + urlShare + "  --" + UserSingle.getInstance().getSpEmpResult().getShopName();
            //顶部 右侧 分享按钮
            share(title, text, sendMsg);
        }
    }

    private void fetchTestReport() {

        // Without a report id no enquiry is sent, so reports addressed only by order uuid never
        // fill mDetectReportResult here.
        if (detectReportId != 0) {
            String url = HttpServerConfig.PREVIEW_CHECK_REPORT_ENQUIRES + detectReportId;
            addHttpReqNoLoad(AppHttpMethod.GET, url, SpDetectReportResult.class);
        }
    }

    /**
     * 检测报告的保存 or更新
     *
     * @param map
     */
    private void fetchPreviewCheckSaveOrUpdate(WeakHashMap<Object, Object> map) {
        String url = HttpServerConfig.PREVIEW_CHECK_REPORT_SAVE;
        // The request goes through the loading variant of the request helper, and its reply is
        // routed by the PREVIEW_CHECK_REPORT_SAVE prefix in onReqSuccess.
        addHttpReqLoad(AppHttpMethod.POST, url, map, PreviewDefineResult.class);
    }

    //分享APP or 短信
    private void share(final String title, final String text, final String sendMsg) {
        T3DialogUtil.buildShareWeiChatSmsDialog(getHoldingActivity(), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The analytics event fires on every item click, including positions that have no
                // case below.
                MobclickAgent.onEvent(getActivity(), "Share_CheckOrder");
                // Position 0 shares to WeChat and 1 to WeChat Moments, both with urlShare.
                // Position 4 sends an SMS. Any other position does nothing.
                switch (position) {
                    case 0://app分享
                        UMShare(SHARE_MEDIA.WEIXIN, urlShare, text, title);
                        break;
                    case 1:
                        UMShare(SHARE_MEDIA.WEIXIN_CIRCLE, urlShare, text, title);
                        break;
                    case 4://短信分享
                        // mDetectReportResult is non-null here because the dialog is only opened
                        // from onClickRight after that check.
                        if (TextUtils.isEmpty(mDetectReportResult.getOwnerMobile())) {
                            ToastUtil.showLong("未获取到手机号");
                        } else {
                            sendMsg(mDetectReportResult.getOwnerMobile(), sendMsg);
                        }
                        break;
                }
            }
        });
    }

    @OnClick({R.id.btn_check_order, R.id.btn_test_finish, R.id.btn_print})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_check_order:
                // The flag is reset on every tap, even when the report is missing and the work
                // order is not opened.
                ErpMap.putValue("isAddBill", false);
                if (mDetectReportResult != null) {
                    //新手指引
                    GuidePreference.setAppFlag("isShowTestReport", true);
                    // The plate number is stored in shared preferences under PLATE_NO before the
                    // work order summary is opened.
                    SPUtil.writeSP("PLATE_NO", mDetectReportResult.getPlateNo());
                    this.rightIn(new WorkOrderSummaryFragment());
                } else {
                    ToastUtil.showShort("请预检");
                }

                break;
            case R.id.btn_print: //增加打印功能
                showPrintDialog();
                break;
            case R.id.btn_test_finish:
                if (mDetectReportResult != null) {
                    // Nothing is sent until the report has loaded. detectReportId may still be 0
                    // here, and status is always sent as 1.
                    WeakHashMap<Object, Object> map = new WeakHashMap<>();
                    map.put("detectReportId", detectReportId);
                    map.put("orderUuid", mDetectReportResult.getOrderUuid());
                    map.put("status", 1);
                    map.put("carUuid", mDetectReportResult.getCarUuid());
                    Log.d("zzz6", "detectReportId=" + detectReportId + ",orderUuid=" + mDetectReportResult.getOrderUuid() + ",carUuid=" + mDetectReportResult.getCarUuid());
                    fetchPreviewCheckSaveOrUpdate(map);
                }

                break;
        }
    }

    //打印弹窗
    private void showPrintDialog() {
        if (mDetectReportResult == null) {
            ToastUtil.showShort("正在查询数据,请稍后");
        } else {
            // The list order fixes the click positions: 0 prints everything and 1 prints faults,
            // and these match the printContent type.
            List<String> list = new ArrayList<>();
            list.add("打印全部");
            list.add("打印故障");
            BottomDialog.showBottomDialog(getHoldingActivity(), list);
            //弹窗item监听
            BottomDialog.setBottomItemClick(new BottomDialog.OnBottomItemClick() {
                @Override
                public void onItemClick(View view, int position) {
                    switch (position) {
                        case 0://打印全部
                            printContent(0);
                            break;
                        case 1: //打印故障
                            printContent(1);
                            break;
                    }

                }
            });
        }
    }

    /**
     * @param type 0 打印全部 1 打印故障
     */
    private void printContent(int type) {
        // Relies on showPrintDialog having already checked that mDetectReportResult is non-null.
        ReportDetectRecordResult reportResult = new ReportDetectRecordResult();
        //车牌号
        reportResult.setPlateNo(mDetectReportResult.getPlateNo());
        //车主
        reportResult.setOwnerName(mDetectReportResult.getOwnerName());
        //检测员
        reportResult.setDetecter(mDetectReportResult.getDetectReportCreator());

        //检查的项目集合
        List<ReportDetectItemRecord> records = new ArrayList<>();
        for (SpDetectReportItemInfoResult result : mDetectReportResult.getDetectReportItems()) {
            ReportDetectItemRecord record = new ReportDetectItemRecord();
            record.setStatus(result.getDetectItemResult()); //检测结果
            record.setItemName(result.getDetectItemName());// 项目名称
            // Phenomenon descriptions are joined with no separator, so "A" and "B" print as "AB".
            // An item with none gets an empty detail.
            StringBuilder str = new StringBuilder();
            if (result.getPhenomenons() != null && result.getPhenomenons().size() > 0) {
                //遍历阐述
                for (SpDetectReportPhenomenonResult r : result.getPhenomenons()) {
                    str.append(r.getPhenomenonDescription());
                }
            }
            record.setDetailName(str.toString()); //阐述
            records.add(record);
        }
        reportResult.setRecords(records);
        //打印检测结果
        if (records != null) {
            MobclickAgent.onEvent(getActivity(), "Print_CheckOrder");
            BluetoothPrintService printService = new BluetoothPrintService();
            // type is passed through unchanged. 0 prints all records and 1 prints faults, as
            // chosen in showPrintDialog.
            printService.printCheckResult(reportResult, records, UserSingle.getInstance().getSpEmpResult().getShopName(), type);
        } else {
            showRemaindDialog(-1, "没有检测内容");
            ToastUtil.showShort("没有检测内容");
        }
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Matched by prefix because the report id is appended to the enquiry URL.
        if (whatUrl.startsWith(HttpServerConfig.PREVIEW_CHECK_REPORT_ENQUIRES)) {
            List<SpDetectReportResult> list = (List<SpDetectReportResult>) response;
            if (list != null && list.size() > 0) {
                // Only the first report in the list is kept. An empty or null list leaves any
                // earlier value in place.
                mDetectReportResult = list.get(0);
            }
        } else if (whatUrl.startsWith(HttpServerConfig.PREVIEW_CHECK_REPORT_SAVE)) {
            List<PreviewDefineResult> list = (List<PreviewDefineResult>) response;
            if (list != null && list.size() > 0) {
                PreviewDefineResult result = list.get(0);
            }
            //更新webview,因为这个id已经被编辑过了
            mWebView.reload();//刷新

            //第一次新手指引
            if (GuidePreference.isShowGuideDialog() && !GuidePreference.getAppFlag("isShowPreviewTestReportRepair")) {
                showGuideRepairView();
            }
        }
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }

    private void showGuideRepairView() {
        // The flag is set before the guide is shown, so the repair guide appears at most once.
        GuidePreference.setAppFlag("isShowPreviewTestReportRepair", true);
        GuideBuilder builder = new GuideBuilder();
        builder.setAlpha(200).setOutsideTouchable(false).setTargetView(btn_check_order).setHighTargetCorner(4).addComponent(new TestReportRepairComponent());
        Guide guide = builder.createGuide();
        guide.show(getHoldingActivity());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so share callbacks from other apps reach the Umeng
        // share flow.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }
}
