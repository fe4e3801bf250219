/*
 * Shows business summary figures for a date range, using the same flow as the stock statistics
 * screen. init derives startTime and endTime from the arguments or the current day, and
 * fetchBussinessTotal requests the summary URL. onReqSuccess passes the first
 * BusinessSummaryResult to doBussinessTotalData, which fills six TextViews. updateFragmentUI
 * replaces the range and fetches again.
 */
package com.pritalio.qxzst.erp.ui.fragment.business.summary;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.business.summary.BusinessSummaryResult;
import com.pritalio.qxzst.erp.ui.base.fragment.TabFragment;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.MathUtil;

import java.util.List;

/**
 * 经营汇总
 */
public class TotalFragment extends TabFragment {
    private long startTime; //开始时间
    private long endTime;   //结束时间
    /**
     * Dotted pattern used to parse the date strings from the arguments and from updateFragmentUI.
     */
    private String format = "yyyy.MM.dd";

    @BindView(R.id.txt_actural)
    TextView mTxtActural;   //实际收入
    @BindView(R.id.txt_revenue)
    TextView mTxtRevenue;   //总收入
    @BindView(R.id.txt_part_cost)
    TextView mTxtPartCost;  //材料成本
    @BindView(R.id.txt_gross_profit)   //毛利润
    TextView mTxtGrossProfit;
    @BindView(R.id.txt_part_out)
    TextView mTxtPartOut;   //外采配件
    /**
     * Shows a count taken from getIntoShopTimes, unlike the money fields above.
     */
    @BindView(R.id.txt_factory_were)
    TextView mTxtFactoryWere;

    /**
     * 初始化参数
     */
    public static final TotalFragment newInstance(String beginDate, String endDate) {
        // Stores the range under the keys that init reads back, beginDate and endDate.
        TotalFragment frgment = new TotalFragment();
        Bundle bundle = new Bundle();
        bundle.putString("beginDate", beginDate);
        bundle.putString("endDate", endDate);
        frgment.setArguments(bundle);
        return frgment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_total;
    }

    @Override
    public void init() {
        // Without arguments, both ends come from the current day parsed with the dashed pattern,
        // so startTime equals endTime.
        if (getArguments() != null) {
            startTime = DateUtil.getLongtime(getArguments().getString("beginDate"), format);
            endTime = DateUtil.getLongtime(getArguments().getString("endDate"), format);
        } else {
            startTime = DateUtil.getLongtime(DateUtil.getCurrentDay(), "yyyy-MM-dd");
            endTime = DateUtil.getLongtime(DateUtil.getCurrentDay(), "yyyy-MM-dd");
        }
        fetchBussinessTotal();
    }

    /**
     * 获取经营汇总信息
     */
    private void fetchBussinessTotal() {
        // The query values are the raw longs; onReqSuccess matches replies on this URL prefix.
        String url = HttpServerConfig.BUSINESS_SUMMARY_URL + "?startTime=" + startTime + "&endTime=" + endTime;
        addHttpReqLoad(AppHttpMethod.GET, url, BusinessSummaryResult.class);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // A prefix match is used because whatUrl includes the query string; other replies go only
        // to the base class.
        if (whatUrl.startsWith(HttpServerConfig.BUSINESS_SUMMARY_URL)) {
            List<BusinessSummaryResult> list = (List<BusinessSummaryResult>) response;
            // A null or empty list keeps the old values, and any elements after the first are
            // ignored.
            if (list != null && list.size() > 0) {
                BusinessSummaryResult result = list.get(0);
                doBussinessTotalData(result);
            }
        }

        return super.onReqSuccess(httpMethod, whatUrl, response);
    }

    /**
     * 处理经营汇总数据
     */
    private void doBussinessTotalData(BusinessSummaryResult result) {
        // The money values are converted to double and formatted by MathUtil, with no unit suffix.
        mTxtActural.setText(MathUtil.formatDouble(result.getSummaryRealRevenue().doubleValue()));
        mTxtRevenue.setText(MathUtil.formatDouble(result.getSummaryRevenue().doubleValue()));
        mTxtPartCost.setText(MathUtil.formatDouble(result.getSummaryRealCost().doubleValue()));
        mTxtGrossProfit.setText(MathUtil.formatDouble(result.getSummaryProfit().doubleValue()));
        mTxtPartOut.setText(MathUtil.formatDouble(result.getSummaryOutPartPrice().doubleValue()));

        // The count is joined with an empty string, so it appears as its plain string form without
        // MathUtil formatting.
        mTxtFactoryWere.setText(result.getIntoShopTimes() + "");
    }

    @Override
    public boolean updateFragmentUI(Object obj) {
        if (obj != null) {
            // Expects a String array with the start date at index 0 and the end date at index 1,
            // both in the dotted format.
            String[] timeStrs = (String[]) obj;
            startTime = DateUtil.getLongtime(timeStrs[0], format);
            endTime = DateUtil.getLongtime(timeStrs[1], format);
            fetchBussinessTotal();
        }
        // Always returns false, whether or not a new fetch was started.
        return false;
    }
}
