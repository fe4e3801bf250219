/*
 * Shows a paged list of collection detail records for a time range inside a tab, with
 * pull-to-refresh and load-more. The blNonOperate argument is sent with each request and is also
 * given to the adapter. pageIndex, isLoading and the range bounds are shared by every path: each
 * fetch builds its URL from them. onReqSuccess reads isLoading to append a later page or to
 * replace the list. updateFragmentUI takes a new date pair from the host, resets paging and
 * fetches again.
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
import com.pritalio.qxzst.erp.ui.adapter.business.summary.MonetaryFundCollectionAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabLazyFragment;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 实收明细
 */
public class MonetaryFundCollectionDetailsFragment extends TabLazyFragment {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private MonetaryFundCollectionAdapter mAdapter;

    /**
     * true means the next response is an appended page, and false means it replaces the list.
     * Load-more sets it, while refresh and updateFragmentUI clear it.
     */
    private boolean isLoading;
    /**
     * One-based page number. pageSize 30 is sent with each request and also given to openLoadMore.
     */
    private int pageIndex = 1;
    private int pageSize = 30;

    /**
     * Read from the "blNonOperate" argument. It stays 0 when the fragment has no arguments.
     */
    private int blNonOperate = 0;

    private long startTime;
    private long endTime;

    /**
     * Pattern of the date strings passed to updateFragmentUI.
     */
    private String format = "yyyy年MM月dd日";

    /**
     * type is stored under the "blNonOperate" key and becomes the blNonOperate field in init.
     */
    public static MonetaryFundCollectionDetailsFragment newInstance(int type,long startTime, long endTime) {
        MonetaryFundCollectionDetailsFragment fragment = new MonetaryFundCollectionDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("blNonOperate",type);
        bundle.putLong("startTime", startTime);
        bundle.putLong("endTime", endTime);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int setLayoutId() {
        return R.layout.t3_common_recyclerview_ptr;
    }

    @Override
    public void init() {
        if (getArguments() != null) {
            blNonOperate =  getArguments().getInt("blNonOperate");
            startTime = getArguments().getLong("startTime");
            endTime = getArguments().getLong("endTime");
        } else {
            startTime = DateUtil.getLongtime(DateUtil.getCurrentDay(), "yyyy-MM-dd");
            endTime = DateUtil.getLongtime(DateUtil.getCurrentDay(), "yyyy-MM-dd");
        }
        // The fetch runs before initRecyclerView creates mAdapter, which onReqSuccess needs, so
        // the response has to be handled after init returns.
        fetchMonetaryFundOrderCollection(true);
        initRecyclerView();
    }


    /**
     * 资金信息 实收明细
     */
    private void fetchMonetaryFundOrderCollection(boolean isShowLoading) {
        // priceType is always 2. For example, with blNonOperate 1 on the first page the URL ends
        // "&priceType=2&blNonOperate=1&pageIndex=1&pageSize=30".
        String url = HttpServerConfig.BUSINESS_MONETARY_FUND_DETLS_URL + "?startTime="+startTime+"&endTime="+endTime+"&priceType=2&blNonOperate="+blNonOperate+"&pageIndex="+pageIndex+"&pageSize="+pageSize;
        if(isShowLoading){
            addHttpReqLoad(AppHttpMethod.GET, url, MonetaryFundDetlsResult.class);
        }else{
            addHttpReqNoLoad(AppHttpMethod.GET, url, MonetaryFundDetlsResult.class);
        }
    }

    private void initRecyclerView() {
        mAdapter = new MonetaryFundCollectionAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
        // The adapter receives the same blNonOperate value that was sent to the server.
        mAdapter.setType(blNonOperate);
        setListener();
    }

    private void setListener() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After Constans.DelayMillis it returns to page 1, removes any "no more" footer,
                // stops the spinner and fetches without the loading variant.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex = 1;
                        isLoading = false;
                        mAdapter.removeAllFooterView();
                        mSwipeRefreshLayout.setRefreshing(false);
                        fetchMonetaryFundOrderCollection(false);
                    }
                }, Constans.DelayMillis);
            }
        });

        mAdapter.openLoadMore(pageSize,true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // For example, after page 1 the next request asks for pageIndex=2.
                        pageIndex ++;
                        isLoading = true;
                        fetchMonetaryFundOrderCollection(false);
                    }
                }, Constans.DelayMillis);
            }
        });

        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl,
                                Object response) {
        if (whatUrl.startsWith(HttpServerConfig.BUSINESS_MONETARY_FUND_DETLS_URL)) {
            List<MonetaryFundDetlsResult> list = (List<MonetaryFundDetlsResult>) response;
            // Append path: a non-empty page is added. An empty page adds an empty-view footer and
            // tells the adapter no more data exists.
            if(isLoading){
                if(list != null && list.size() > 0){
                    mAdapter.addData(list);
                    mAdapter.notifyDataChangedAfterLoadMore(true);
                }else{
                    mAdapter.addFooterView(ViewUtil.getEmptyView(mRecyclerView));
                    mAdapter.notifyDataChangedAfterLoadMore(false);
                }
            }else{
                // An empty or null result installs an empty list, so rows from an earlier range
                // are removed.
                if(list != null && list.size() > 0){
                    mAdapter.setNewData(list);
                }else{
                    mAdapter.setNewData(new ArrayList<MonetaryFundDetlsResult>());
                }
            }
        }
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }


    @Override
    public boolean updateFragmentUI(Object obj) {
        // obj must be a String[] holding the start at index 0 and the end at index 1, both in
        // format. A null obj is ignored, and the method returns false in both cases.
        if(obj != null){
            String[] timeStrs = (String[])obj;
            startTime = DateUtil.getLongtime(timeStrs[0],format);
            endTime = DateUtil.getLongtime(timeStrs[1],format);
            // a new date range starts again from the first page
            pageIndex = 1;
            isLoading = false;
            mAdapter.removeAllFooterView();
            fetchMonetaryFundOrderCollection(true);
        }
        return false;
    }

}
