/*
 * Shows a finance summary for a date range and opens a detail web page for each summary row. The
 * range starts as today when the view is built, and the yesterday, today and month buttons replace
 * it. Each preset goes through showDateRange, which shows the dates, copies them into
 * requestParams and sends a GET to the business-center URL through BusinessSummaryCallback. The
 * start and end date fields instead open a DateSelectDialog that reports to handler. fillSummary
 * writes a SpBusinessCenterResult into the amount views. Tapping a row stores the URL, title and
 * the dates on screen in ErpMap before ComWebViewFragment is shown.
 */
package com.pritalio.qxzst.ui.fragment.manager.finance;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.manage.SpBusinessCenterResult;
import com.pritalio.qxzst.ui.dialog.date.DateSelectDialog;
import com.pritalio.qxzst.erp.ui.fragment.common.ComWebViewFragment;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.util.DateHelper;
import com.pritalio.qxzst.util.HttpClient;

import java.util.HashMap;

/**
 * 财务管理首页
 */
public class FinanceMenuIndexFragment extends ContainerHeadFragment {
    @Override
    protected int configCourseRes() {
        return 0;
    }

    /**
     * The two non-operating views are declared here and the other amount views further down, but
     * ViewUtils.inject binds them all in onNewCreateView and fillSummary writes them all.
     */
    @ViewInject(R.id.tv_yingyewaishouru)
    private TextView yingyeWaishouruText;
    @ViewInject(R.id.tv_yingyewaizhichu)
    private TextView yingyeWaizhichuText;

    private String startDateValue;
    private String endDateValue;

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * One handler serves both date fields and the three preset buttons. Presets set both ends at
     * once and call showDateRange, so each press sends one request. Any other id falls through the
     * switch and does nothing.
     */
    @OnClick({R.id.startDate, R.id.endDate, R.id.btn_yesterday, R.id.btn_today, R.id.btn_month})
    public void initViews(View view) {
        switch (view.getId()) {
            case R.id.startDate:
                // The dialog gets the field's own id and the shared handler. This branch neither
                // reloads nor changes startDateValue, because the picked date is delivered to
                // handler rather than back here.
                DateSelectDialog dateDialog = new DateSelectDialog(getActivity(),
                        "选择时间", R.id.startDate);
                dateDialog.setHandler(handler);
                dateDialog.show();
                break;
            case R.id.endDate:
                DateSelectDialog dateDialog2 = new DateSelectDialog(
                        getActivity(), "选择时间", R.id.endDate);
                dateDialog2.setHandler(handler);
                dateDialog2.show();
                break;
            case R.id.btn_yesterday:
                // Both ends come from dateHelper, so the pair is always consistent. A press while
                // a request is still running sends another request with the new range.
                startDateValue = dateHelper.getYesterdayStart();
                endDateValue = dateHelper.getYesterdayEnd();
                showDateRange();
                break;
            case R.id.btn_today:
                startDateValue = dateHelper.getTodayStart();
                endDateValue = dateHelper.getTodayEnd();
                showDateRange();
                break;
            case R.id.btn_month:
                startDateValue = dateHelper.getMonthStart();
                endDateValue = dateHelper.getMonthEnd();
                showDateRange();
                break;
        }
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.manange_finance_menu, container);
        ViewUtils.inject(this, contentView);
        middleTitle.setText("财务");
        leftText1.setVisibility(View.GONE);
        rightText1.setVisibility(View.GONE);
        rightImage1.setVisibility(View.GONE);
        // initTodayRange writes to the date text views, so it must run after inject has bound them.
        configNormalViewBg = false;
        initTodayRange();
        return contentView;
    }

    @OnClick({R.id.tv_chengbenLayout, R.id.tv_shifuhuizongLayout, R.id.tv_yushoukuanLayout, R.id.tv_shihsouhuizongLayout, R.id.tv_yingfuhuizongLayout, R.id.tv_yingshouhuizongLayout, R.id.tv_youhuiLayout,
            R.id.tv_yingyeshouruLayout, R.id.tv_yingyewaishouruLayout, R.id.tv_yingyewaizhichuLayout, R.id.tv_numLayout})
    public void onViewClicked(View view) {
        // Both strings start empty, but every id in the annotation has a case below, so each
        // handled click sets a real URL and title before openWebPage runs.
        String url = "";
        String title = "";
        switch (view.getId()) {
            case R.id.tv_yingyeshouruLayout:
                url = requestKeys.businessIncomePageUrl;
                title = "营业收入";
                break;
            case R.id.tv_chengbenLayout:
                url = requestKeys.materialCostPageUrl;
                title = "材料成本";
                break;
            case R.id.tv_yingshouhuizongLayout:
                url = requestKeys.receivableSummaryPageUrl;
                title = "应收汇总";
                break;
            case R.id.tv_yingfuhuizongLayout:
                url = requestKeys.payableSummaryPageUrl;
                title = "应付汇总";
                break;
            case R.id.tv_shihsouhuizongLayout:
                url = requestKeys.receivedSummaryPageUrl;
                title = "实收汇总";
                break;
            case R.id.tv_shifuhuizongLayout:
                url = requestKeys.paidSummaryPageUrl;
                title = "实付汇总";
                break;
            case R.id.tv_youhuiLayout:
                url = requestKeys.cashierDiscountPageUrl;
                title = "收银优惠";
                break;
            case R.id.tv_yushoukuanLayout:
                url = requestKeys.advanceReceiptPageUrl;
                title = "预收款汇总";
                break;
            case R.id.tv_yingyewaishouruLayout:
                url = requestKeys.nonOperatingIncomePageUrl;
                title = "营业外收入";
                break;
            case R.id.tv_yingyewaizhichuLayout:
                url = requestKeys.nonOperatingExpensePageUrl;
                title = "营业外支出";
                break;
            // The entry-count row opens its own page like the money rows, even though its value
            // view holds a plain number.
            case R.id.tv_numLayout:
                url = requestKeys.enterCountPageUrl;
                title = "进厂台次";
                break;

        }
        // Exactly one web page is opened per click, whichever row was tapped.
        openWebPage(url, title);

    }

    private void openWebPage(String url, String title) {
        // 网页页面从全局数据中读取地址、标题和日期范围
        ErpMap.putValue("webViewUrl", url);
        ErpMap.putValue("pageTitle", title);
        // The dates are read from the text views, not from startDateValue and endDateValue, so the
        // page gets exactly what the user sees, including a date written to the view through the
        // dialog path.
        ErpMap.putValue("startDate", startDateText.getText().toString());
        ErpMap.putValue("endDate", endDateText.getText().toString());
        // The new fragment is created only after all four ErpMap values are written, so it finds
        // the current URL, title and range when it reads them.
        ComWebViewFragment fragment = new ComWebViewFragment();
        rightIn(fragment, 1);
    }

    /**
     * Applies the same range as the today button and so also sends the first summary request when
     * the view is created.
     */
    private void initTodayRange() {
        startDateValue = dateHelper.getTodayStart();
        endDateValue = dateHelper.getTodayEnd();
        showDateRange();
    }

    /**
     * These two views are both click targets for initViews and the source of the dates sent with
     * requests and to the web page.
     */
    @ViewInject(R.id.startDate)
    TextView startDateText;
    @ViewInject(R.id.endDate)
    TextView endDateText;
    @ViewInject(R.id.tv_num)
    private TextView numText;
    @ViewInject(R.id.tv_yingyeshouru)
    private TextView yingyeShouruText;
    @ViewInject(R.id.tv_youhui)
    private TextView youhuiText;
    @ViewInject(R.id.tv_chengben)
    private TextView chengbenText;
    @ViewInject(R.id.tv_yushoukuan)
    private TextView yushoukuanText;
    @ViewInject(R.id.tv_yingshouhuizong)
    private TextView yingshouhuizongText;
    @ViewInject(R.id.tv_yingfuhuizong)
    private TextView yingfuhuizongText;
    @ViewInject(R.id.tv_shihsouhuizong)
    private TextView shishouhuizongText;
    @ViewInject(R.id.tv_shifuhuizong)
    private TextView shifuhuizongText;

    /**
     * One map is reused for every request. showDateRange overwrites startTime and endTime each
     * time, so earlier ranges never linger as extra keys.
     */
    HashMap<String, String> requestParams = new HashMap<>();

    /**
     * Shows the loading state first, then sends a GET with the current requestParams. The response
     * is handled by BusinessSummaryCallback, which is given this fragment.
     */
    final void loadSummary() {
        showLoading();
        HttpClient.request(HttpMethod.GET, requestKeys.businessCenterUrl, requestParams, new BusinessSummaryCallback(
                this));
    }

    /**
     * The order matters: the views are set first, the parameters are copied back from the views,
     * and then the request is sent. The request therefore always matches the dates on screen.
     */
    private void showDateRange() {
        startDateText.setText(startDateValue);
        endDateText.setText(endDateValue);
        requestParams.put("startTime", startDateText.getText().toString());
        requestParams.put("endTime", endDateText.getText().toString());
        loadSummary();
    }

    /**
     * A field initializer runs before createContentView, so dateHelper is ready in initTodayRange
     * even though it is declared further down.
     */
    private DateHelper dateHelper = new DateHelper();
    /**
     * Created at construction time, so it exists before either date dialog can be opened and
     * handed to it.
     */
    Handler handler = new DatePickHandler(this);

    /**
     * The entry count is turned into text by string concatenation with no null check. Each amount
     * shows "￥：" followed by its value, or "￥：0.00" when the value is null. For example, a null
     * getChengben shows "￥：0.00" in the cost row instead of leaving the old text.
     */
    void fillSummary(SpBusinessCenterResult result) {
        numText.setText(result.getZongtaici() + "");
        if (result.getYingyeshouru() != null) yingyeShouruText.setText("￥：" + result.getYingyeshouru()); else yingyeShouruText.setText("￥：0.00");
        if (result.getYouhuijine() != null) youhuiText.setText("￥：" + result.getYouhuijine());else youhuiText.setText("￥：0.00");
        if (result.getChengben() != null) chengbenText.setText("￥：" + result.getChengben());else chengbenText.setText("￥：0.00");
        if (result.getYingshouhuizong() != null) yingshouhuizongText.setText("￥：" + result.getYingshouhuizong());else yingshouhuizongText.setText("￥：0.00");
        if (result.getYingfuhuizong() != null) yingfuhuizongText.setText("￥：" + result.getYingfuhuizong());else yingfuhuizongText.setText("￥：0.00");
        if (result.getShishouhuizong() != null) shishouhuizongText.setText("￥：" + result.getShishouhuizong());else shishouhuizongText.setText("￥：0.00");
        if (result.getShifuhuizong() != null) shifuhuizongText.setText("￥：" + result.getShifuhuizong());else shifuhuizongText.setText("￥：0.00");
		if (result.getYingyewaishouru() != null) yingyeWaishouruText.setText("￥：" + result.getYingyewaishouru()); else yingyeWaishouruText.setText("￥：0.00");
		if (result.getYingyewaizhichu() != null) yingyeWaizhichuText.setText("￥：" + result.getYingyewaizhichu());else yingyeWaizhichuText.setText("￥：0.00");
		if (result.getZongyushoukuan() != null) yushoukuanText.setText("￥：" + result.getZongyushoukuan());else yushoukuanText.setText("￥：0.00");
    }

}
