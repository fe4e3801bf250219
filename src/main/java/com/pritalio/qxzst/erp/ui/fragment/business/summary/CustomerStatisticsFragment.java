/*
 * Shows customer and member counts at the start and end of a date range, plus their difference,
 * loaded from the server. init gets the range from the argument date strings, or falls back to
 * today for both bounds, stores it as two longs and sends one GET request. onReqSuccess picks out
 * that request's response by URL prefix and fills six text views from the first result.
 * updateFragmentUI takes a new pair of date strings from the host and requests the counts again.
 */
package com.pritalio.qxzst.erp.ui.fragment.business.summary;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.business.summary.CustomerStatisticsResult;
import com.pritalio.qxzst.erp.ui.base.fragment.TabFragment;
import com.pritalio.qxzst.erp.util.DateUtil;

import java.util.List;

/**
 * 客户统计
 */
public class CustomerStatisticsFragment extends TabFragment {

    @BindView(R.id.txt_new_customer)
    TextView mTxtNewCustomer;
    @BindView(R.id.txt_begin_customer)
    TextView mTxtBeginCustomer;
    @BindView(R.id.txt_end_customer)
    TextView mTxtEndCustomer;
    @BindView(R.id.txt_new_member)
    TextView mTxtNewMember;
    @BindView(R.id.txt_begin_member)
    TextView mTxtBeginMember;
    @BindView(R.id.txt_end_member)
    TextView mTxtEndMember;

    /**
     * Range bounds sent as query parameters. init sets them, and each updateFragmentUI call with a
     * non-null value replaces them.
     */
    private long startTime;
    private long endTime;
    /**
     * Pattern for the date strings from the arguments and from updateFragmentUI. The no-argument
     * fallback pairs DateUtil.getCurrentDay with "yyyy-MM-dd" instead.
     */
    private String format = "yyyy.MM.dd";

    /**
     * The dates travel as strings under "beginDate" and "endDate", so they must be written in the
     * "yyyy.MM.dd" pattern that init reads them with.
     */
    public static final CustomerStatisticsFragment newInstance(String beginDate, String endDate){
        CustomerStatisticsFragment fragment = new CustomerStatisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("beginDate",beginDate);
        bundle.putString("endDate",endDate);
            fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int setLayoutId() {
        return R.layout.fragment_customer_statistics;
    }

    @Override
    public void init() {
        // With no arguments, both bounds come from the same current-day string, so the range
        // covers a single day.
        if(getArguments() != null){
            startTime = DateUtil.getLongtime(getArguments().getString("beginDate"),format);
            endTime = DateUtil.getLongtime(getArguments().getString("endDate"),format);
        }else{
            startTime = DateUtil.getLongtime(DateUtil.getCurrentDay(), "yyyy-MM-dd");
            endTime = DateUtil.getLongtime(DateUtil.getCurrentDay(), "yyyy-MM-dd");
        }
        fetchCustomerStatistics();
    }

    private void fetchCustomerStatistics() {
        // For example, startTime 1000 and endTime 2000 give BUSINESS_CUSTOMER_URL +
        // "?startTime=1000&endTime=2000".
        String url = HttpServerConfig.BUSINESS_CUSTOMER_URL + "?startTime="+startTime+"&endTime="+endTime;
        addHttpReqLoad(AppHttpMethod.GET, url, CustomerStatisticsResult.class);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl,
                                Object response) {
        // The query string makes whatUrl longer than the constant, so the match uses startsWith. A
        // null or empty list leaves the views unchanged. Every response is still passed to super.
        if (whatUrl.startsWith(HttpServerConfig.BUSINESS_CUSTOMER_URL)) {
            List<CustomerStatisticsResult> list = (List<CustomerStatisticsResult>) response;
            if(list != null && list.size() > 0){
                CustomerStatisticsResult result = list.get(0);
                doCustomerStatistics(result);
            }
        }
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }

    private void doCustomerStatistics(CustomerStatisticsResult result) {
        // The "new" figure is the end count minus the begin count. For example, begin 120 and end
        // 135 show "15", and a drop shows a negative number. The begin and end counts get the
        // suffix "人".
        mTxtNewCustomer.setText(""+(result.getEndingCustNums().intValue()-result.getBeginningCustNums().intValue()));
        mTxtBeginCustomer.setText(result.getBeginningCustNums()+"人");
        mTxtEndCustomer.setText(result.getEndingCustNums()+"人");

        mTxtNewMember.setText(""+(result.getEndingVipNums().intValue()-result.getBeginningVipNums().intValue()));
        mTxtBeginMember.setText(result.getBeginningVipNums()+"人");
        mTxtEndMember.setText(result.getEndingVipNums()+"人");
    }


    @Override
    public boolean updateFragmentUI(Object obj) {
        // obj must be a String[] holding the begin date at index 0 and the end date at index 1,
        // both in format. A null obj is ignored. The method returns false in both cases.
        if(obj != null){
            String[] timeStrs = (String[])obj;
            startTime = DateUtil.getLongtime(timeStrs[0],format);
            endTime = DateUtil.getLongtime(timeStrs[1],format);
            fetchCustomerStatistics();
        }
        return false;
    }
}
