/*
 * Shows five workshop counters (orders in, orders out, cancelled, internal returns, external
 * returns) for a date range and opens detail lists for the last three. The range arrives as
 * yyyy.MM.dd strings, is converted to long values in init or updateFragmentUI, and each change
 * triggers a fresh GET. onReqSuccess fills the text views from the first element of the returned
 * list. The detail fragments receive the already converted long values, so they do no parsing of
 * their own.
 */
package com.pritalio.qxzst.erp.ui.fragment.business.summary;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.business.summary.WorkShopResult;
import com.pritalio.qxzst.erp.ui.base.fragment.TabFragment;
import com.pritalio.qxzst.erp.util.DateUtil;

import java.util.List;

public class WorkshopStatisticsFragment extends TabFragment{
    /**
     * Pattern for both the argument strings and the strings passed to updateFragmentUI.
     */
    private String format="yyyy.MM.dd";
    private long startTime;
    private long endTime;
    @BindView(R.id.txt_factory_were_into)
    TextView mTxtFactoryWereInto;
    @BindView(R.id.txt_factory_were_out)
    TextView mTxtFactoryWereOut;
    @BindView(R.id.txt_were_cancel)
    TextView mTxtWereCancel;
    @BindView(R.id.txt_were_return_in)
    TextView mTxtWereReturnIn;
    @BindView(R.id.txt_were_return_out)
    TextView mTxtWereReturnOut;

    public static final WorkshopStatisticsFragment newInstance(String beginDate,String endDate) {
        WorkshopStatisticsFragment frgment = new WorkshopStatisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("beginDate",beginDate);
        bundle.putString("endDate",endDate);
        frgment.setArguments(bundle);
        return frgment;
    }
    @Override
    public int setLayoutId() {
        return R.layout.fragment_workshop_statistics;
    }

    @Override
    public void init() {
        // Without arguments the range falls back to today's date, parsed with yyyy-MM-dd rather
        // than the field pattern.
        if(getArguments()!=null){
            startTime= DateUtil.getLongtime(getArguments().getString("beginDate"),format);
            endTime=DateUtil.getLongtime(getArguments().getString("endDate"),format);
        }else{
            startTime=DateUtil.getLongtime(DateUtil.getCurrentDay(),"yyyy-MM-dd");
            endTime=DateUtil.getLongtime(DateUtil.getCurrentDay(),"yyyy-MM-dd");
        }
        fetchCustomerStatistics();
    }

    //车间统计HttpServerConfig.BUSINESS_WORK_SHOP_URL
    private void fetchCustomerStatistics() {
        // Only the two range bounds are sent; this summary request has no paging.
        String url =HttpServerConfig.BUSINESS_WORK_SHOP_URL+"?startTime="+startTime+"&endTime="+endTime;
        addHttpReqLoad(AppHttpMethod.GET,url, WorkShopResult.class);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // A prefix match, because the request URL carries query parameters after the base address.
        if (whatUrl.startsWith(HttpServerConfig.BUSINESS_WORK_SHOP_URL)){
            List<WorkShopResult> list = (List<WorkShopResult>) response;
            // Only the first result is used; an empty or null list leaves the previous counts on
            // screen.
            if (list != null && list.size() > 0) {
                WorkShopResult result = list.get(0);
                doWorkShopStatisticsData(result);
            }
        }
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }

    /**
     * 车间统计
     */
    private void doWorkShopStatisticsData(WorkShopResult result) {
        //订单进厂
        mTxtFactoryWereInto.setText(result.getOrderNums()+"");
        //订单出厂
        mTxtFactoryWereOut.setText(result.getOutNums()+"");
        //订单取消
        mTxtWereCancel.setText(result.getCancelNums()+"");
        //内返车间
        mTxtWereReturnIn.setText(result.getInReturnNums()+"");
        //外返车间
        mTxtWereReturnOut.setText(result.getOutReturnNums()+"");
    }

    @OnClick({R.id.lyt_were_cancel, R.id.lyt_were_return_in, R.id.lyt_were_return_out})
    public void onViewClicked(View view) {
        // Cancel opens the cancel list; both return rows open the same return fragment, with 0 for
        // internal and 1 for external, the blRework values it checks.
        switch (view.getId()) {
            //取消
            case R.id.lyt_were_cancel:
                rightIn(WorkshopStatisticsCancelFragment.newInstance(startTime,endTime),1);
                break;
            //内返
            case R.id.lyt_were_return_in:
                rightIn(WorkshopStatisticsReturnFragment.newInstance(0,startTime,endTime),1);
                break;
            //外返
            case R.id.lyt_were_return_out:
                rightIn(WorkshopStatisticsReturnFragment.newInstance(1,startTime,endTime),1);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean updateFragmentUI(Object obj) {
        if (obj != null) {
            String[] timeStrs = (String[]) obj;
            startTime= DateUtil.getLongtime(timeStrs[0],format);
            endTime=DateUtil.getLongtime(timeStrs[1],format);
            fetchCustomerStatistics();
        }
        return  false;
    }
}
