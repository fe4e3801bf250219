/*
 * Shows one paged list of monetary-fund payment records for a date range and a payment type,
 * either 0 or 1, passed in by newInstance. init reads the arguments, asks for page 1 and sets up
 * the RecyclerView. Pull-to-refresh, load-more and a new date range from the parent all build the
 * same request URL from the shared fields pageIndex, startTime, endTime and blNonOperate.
 * onReqSuccess then appends rows or replaces the list, based on the isLoading flag that each
 * caller sets just before it sends a request.
 */
package com.pritalio.qxzst.erp.ui.fragment.business.summary;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.business.summary.MonetaryFundDetlsResult;
import com.pritalio.qxzst.erp.ui.adapter.business.summary.MonetaryFundPaymentAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabLazyFragment;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class MonetaryFundPaymentDetailsFragment extends TabLazyFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private MonetaryFundPaymentAdapter mAdapter;
    /**
     * This is true only when the pending response belongs to a load-more request, and onReqSuccess
     * uses it to pick between adding rows and replacing them.
     */
    private boolean isLoading;
    /**
     * Pages are counted from 1, and refresh and a date change both reset this to 1.
     */
    private int pageIndex = 1;
    private int pageSize = 30;
    private int blNonOperate = 0;//0：入库付款 1：营业外付款

    private long startTime, endTime;
    /**
     * Strings passed to updateFragmentUI are parsed with this pattern, so it must match the text
     * that the date dialog produces.
     */
    private String format = "yyyy年MM月dd日";

    /**
     * The values travel in the Bundle, so they are still there if Android re-creates the fragment
     * from its arguments.
     */
    public static  MonetaryFundPaymentDetailsFragment newInstance(int type,long startTime,long endTime) {
        MonetaryFundPaymentDetailsFragment fragment = new MonetaryFundPaymentDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("blNonOperate",type);
        bundle.putLong("startTime",startTime);
        bundle.putLong("endTime",endTime);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public int setLayoutId() {
        return R.layout.t3_common_recyclerview_ptr;
    }

    @Override
    public void init() {
        // If there are no arguments, both bounds become today, parsed with the yyyy-MM-dd pattern,
        // and the type stays at 0.
        if(getArguments() != null){
            blNonOperate =getArguments().getInt("blNonOperate");
            startTime = getArguments().getLong("startTime");
            endTime = getArguments().getLong("endTime");
        }else {
            startTime = DateUtil.getLongtime(DateUtil.getCurrentDay(),"yyyy-MM-dd");
            endTime = DateUtil.getLongtime(DateUtil.getCurrentDay(),"yyyy-MM-dd");
        }
        // Passing true picks addHttpReqLoad, which is also used for a new date range; refresh and
        // load-more use the NoLoad variant instead.
        fetchMonetaryFundOrderPay(true);
        initRecyclerView();
    }

    private void fetchMonetaryFundOrderPay(boolean isLoad) {
        // For example, with type 1 on the second page the URL ends in
        // priceType=1&blNonOperate=1&pageIndex=2&pageSize=30, and the two times are sent as raw
        // long values.
        String url = HttpServerConfig.BUSINESS_MONETARY_FUND_DETLS_URL + "?startTime="+startTime+"&endTime="+endTime+"&priceType=1&blNonOperate="+blNonOperate+"&pageIndex="+pageIndex+"&pageSize="+pageSize;
        if(isLoad){
            addHttpReqLoad(AppHttpMethod.GET,url,MonetaryFundDetlsResult.class);
        }else {
            addHttpReqNoLoad(AppHttpMethod.GET,url,MonetaryFundDetlsResult.class);
        }
    }

    private void initRecyclerView() {
        mAdapter = new MonetaryFundPaymentAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
        // The adapter is told the type it is showing, since one adapter class serves both tabs.
        mAdapter.setType(blNonOperate);
        setListener();
    }

    private void setListener() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reset runs after Constans.DelayMillis rather than straight away in the
                // callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // When isLoading is false, the reply replaces the list instead of being
                        // added to it.
                        pageIndex = 1;
                        isLoading = false;
                        // This removes the end-of-data footer that onReqSuccess adds when a
                        // load-more request returns nothing.
                        mAdapter.removeAllFooterView();
                        mSwipeRefreshLayout.setRefreshing(false);
                        fetchMonetaryFundOrderPay(false);
                    }
                }, Constans.DelayMillis);
            }
        });
        // pageSize is passed here as well as in the URL, so the adapter's load-more threshold and
        // the server's page length stay the same.
        mAdapter.openLoadMore(pageSize, true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // pageIndex goes up before the request is sent, so after the first page
                        // the next call asks for pageIndex=2.
                        pageIndex++;
                        isLoading = true;
                        fetchMonetaryFundOrderPay(false);
                    }
                }, Constans.DelayMillis);
            }
        });
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {

            }
        });
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // A prefix match is used because the request URL carries a query string after the base
        // address.
        if (whatUrl.startsWith(HttpServerConfig.BUSINESS_MONETARY_FUND_DETLS_URL)) {
            List<MonetaryFundDetlsResult> list = (List<MonetaryFundDetlsResult>) response;
            if (isLoading) {
                if (list != null && list.size() > 0) {
                    mAdapter.addData(list);
                    mAdapter.notifyDataChangedAfterLoadMore(true);
                } else {
                    // An empty load-more page ends paging: the footer marks the end, and false
                    // tells the adapter there is no more data to load.
                    mAdapter.addFooterView(ViewUtil.getEmptyView(mRecyclerView));
                    mAdapter.notifyDataChangedAfterLoadMore(false);
                }
            } else {
                if (list != null && list.size() > 0) {
                    mAdapter.setNewData(list);
                } else {
                    // An empty list is used instead of null so that earlier rows are cleared and
                    // the empty view from initRecyclerView can show.
                    mAdapter.setNewData(new ArrayList<>());
                }
            }
        }
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }

    @Override
    public boolean updateFragmentUI(Object obj) {
        if(obj  !=null){
            // The array holds the start date string first and the end date string second.
            String [] timeStrs = (String[]) obj;
            startTime = DateUtil.getLongtime(timeStrs[0],format);
            endTime =DateUtil.getLongtime(timeStrs[1],format);
            // a new date range starts again from the first page
            pageIndex = 1;
            isLoading = false;
            // The adapter is still null if this runs before initRecyclerView, so the footer
            // removal is skipped then.
            if (mAdapter != null) {
                mAdapter.removeAllFooterView();
            }
            fetchMonetaryFundOrderPay(true);
        }
        // The method always returns false, whether or not the range changed.
        return false;
    }
}
