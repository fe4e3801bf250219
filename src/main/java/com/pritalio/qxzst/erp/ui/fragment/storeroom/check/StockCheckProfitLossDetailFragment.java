/*
 * Shows a paged list of stock-check profit and loss records from the "/profitAndLoss" path under
 * STOCK_CHECK_ORDER. It uses the same paging as the order list: refresh resets to page 1,
 * load-more advances the page, and onReqSuccess replaces or appends depending on isLoading. Row
 * clicks do nothing here. Unlike the other screens, onReqSuccess returns true itself instead of
 * passing to the base class.
 */
package com.pritalio.qxzst.erp.ui.fragment.storeroom.check;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.storeroom.CheckProfitLossResult;
import com.pritalio.qxzst.erp.ui.adapter.storeroom.StockCheckProfitLossDetailAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：盘点单据 盘亏盘盈
 */

public class StockCheckProfitLossDetailFragment extends TabMenuFragment {

    private StockCheckProfitLossDetailAdapter mAdapter;

    /**
     * Page number starting at 1; refresh resets it and each load-more adds one before fetching.
     */
    private int pageIndex = 1;
    /**
     * Chooses append (true) or replace (false) when the response arrives; only load-more sets it
     * true.
     */
    private boolean isLoading;
    /**
     * Used both in the query string and as the adapter's load-more page size.
     */
    private int pageSize = 30;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Override
    public boolean updateFragmentUI(Object obj) {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Uses a shared layout that holds the swipe-refresh container and recycler view bound
        // below.
        View view = inflater.inflate(R.layout.t3_common_recyclerview_ptr, null);
        mUnbinder = ButterKnife.bind(this, view);

        initRecyclerView();

        return view;
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new StockCheckProfitLossDetailAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));

        setListener();
        // The first fetch shows the loading indicator; later fetches from refresh and load-more do
        // not.
        fetchCheckProfitLossDetailData(true);
    }

    private void setListener() {
        //下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh goes back to page 1 in replace mode, stops the refresh spinner
                        // and removes any no-more footer before asking again.
                        pageIndex = 1;
                        isLoading = false;
                        mSwipeRefreshLayout.setRefreshing(false);
                        mAdapter.removeAllFooterView();
                        fetchCheckProfitLossDetailData(false);
                    }
                }, Constans.DelayMillis);
            }
        });

        //加载更多
        mAdapter.openLoadMore(pageSize, true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // For example, after page 1 the first load-more asks for pageIndex=2 and
                        // appends the result.
                        pageIndex++;
                        isLoading = true;
                        fetchCheckProfitLossDetailData(false);
                    }
                }, Constans.DelayMillis);
            }
        });

        // The listener is registered with an empty body, so tapping a row has no effect.
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
    }

    //获取盘盈盘亏明细列表数据
    private void fetchCheckProfitLossDetailData(boolean isShowLoading) {
        // For example, page 2 gives STOCK_CHECK_ORDER/profitAndLoss?pageIndex=2&pageSize=30.
        String url = HttpServerConfig.STOCK_CHECK_ORDER + "/profitAndLoss" + "?pageIndex=" + pageIndex + "&pageSize=" + pageSize;
        if (isShowLoading) {
            addHttpReqLoad(AppHttpMethod.GET, url, CheckProfitLossResult.class);
        } else {
            addHttpReqNoLoad(AppHttpMethod.GET, url, CheckProfitLossResult.class);
        }
    }


    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {

        // The profit and loss URL begins with STOCK_CHECK_ORDER, so this prefix check accepts its
        // responses.
        if (whatUrl.startsWith(HttpServerConfig.STOCK_CHECK_ORDER)) {
            List<CheckProfitLossResult> data = (List<CheckProfitLossResult>) response;
            if (isLoading) {
                // In load-more mode, a non-empty page is appended; an empty or null page ends
                // load-more and adds the no-more footer.
                if (data != null && data.size() > 0) {
                    mAdapter.addData(data);
                    mAdapter.notifyDataChangedAfterLoadMore(true);
                } else {
                    mAdapter.notifyDataChangedAfterLoadMore(false);
                    mAdapter.addFooterView(ViewUtil.getNotLoadingView(mRecyclerView));
                }
            } else {
                // In replace mode, null or empty data becomes an empty list so the empty view
                // appears.
                if (data != null && data.size() > 0) {
                    mAdapter.setNewData(data);
                } else {
                    mAdapter.setNewData(new ArrayList<>());
                }
            }
        }


        // Always reports the response as handled, without calling the base class.
        return true;
    }
}
