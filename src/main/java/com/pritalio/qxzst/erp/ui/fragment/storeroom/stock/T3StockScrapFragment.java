/*
 * Shows a paged list of scrapped stock, requested by GET from the scrap URL. The initial fetch
 * runs at the end of setPullListener, pull-to-refresh reloads page 1, and load-more asks for the
 * next page. isLoading tells handleMaterialData whether to append or replace. updateFragmentUI
 * accepts a "search" flag and a "nonzero" flag; each puts its value into the parameters and
 * reloads from page 1.
 */
package com.pritalio.qxzst.erp.ui.fragment.storeroom.stock;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.storeroom.StockPartsResult;
import com.pritalio.qxzst.erp.ui.adapter.storeroom.T3StockScrapAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabLazyFragment;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class T3StockScrapFragment extends TabLazyFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private int pageIndex = 1;
    private int pageSize = 30;
    private boolean isLoading; // 是否在上拉加载更多
    private T3StockScrapAdapter mAdapter;
    /**
     * Parameters shared by every list request. querystr and nonzero persist across pages until
     * they are overwritten.
     */
    private WeakHashMap<String, String> param = new WeakHashMap<>();

    @Override
    public int setLayoutId() {
        return R.layout.t3_common_recyclerview_ptr;
    }

    @Override
    public void init() {
        initView();
    }

    private void initView() {
        initAdapter();
        // setPullListener runs first and ends by issuing the first request. The refresh listener
        // is registered right after, still within init.
        setPullListener();
        setListener();
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new T3StockScrapAdapter();
        mAdapter.openLoadAnimation(2);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
    }


    private void setListener() {
        // 刷新事件
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex = 1;
                        isLoading = false;
                        // Refresh clears querystr but leaves any nonzero value, so that filter
                        // survives a pull-to-refresh.
                        param.put("querystr", "");
                        getHouseMaterial(false);
                        // Removes the "no more" footer added when a load-more page came back
                        // empty.
                        mAdapter.removeAllFooterView();
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }, Constans.DelayMillis);
            }
        });
    }

    // 上滑事件
    private void setPullListener() {
        mAdapter.openLoadMore(pageSize, true);

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The page number is advanced before the request. isLoading=true
                                // makes the result get appended to the list.
                                pageIndex++;
                                isLoading = true;
                                getHouseMaterial(false);
                            }
                        }, Constans.DelayMillis);
                    }
                });
            }
        });
        // First page, shown with the loading indicator.
        getHouseMaterial(true);
    }

    private void getHouseMaterial(boolean isShowLoading) {
        param.put("pageIndex", "" + pageIndex);
        param.put("pageSize", "" + pageSize);
        // Only the first load and the two updateFragmentUI filters show the loading indicator;
        // refresh and load-more pass false.
        if (isShowLoading) {
            addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.STOCK_SCRAP_STOCK_URL, param, StockPartsResult.class);
        } else {
            addHttpReqNoLoad(AppHttpMethod.GET, HttpServerConfig.STOCK_SCRAP_STOCK_URL, param, StockPartsResult.class);
        }
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Responses from other URLs are ignored but still reported as handled by returning true.
        if (whatUrl.startsWith(HttpServerConfig.STOCK_SCRAP_STOCK_URL)) {
            handleMaterialData(response);
        }
        return true;
    }

    @Override
    public boolean onReqFailure(AppHttpMethod httpMethod, String whatUrl, int code, String message, String response) {
        // Runs for every failed request and makes the same notifyDataChangedAfterLoadMore(false)
        // call used for an empty page.
        mAdapter.notifyDataChangedAfterLoadMore(false);
        return super.onReqFailure(httpMethod, whatUrl, code, message, response);
    }

    // 处理库存材料数据
    @SuppressWarnings("unchecked")
    private void handleMaterialData(Object response) {
        List<StockPartsResult> list = (List<StockPartsResult>) response;
        if (isLoading) {
            // A page of 12 rows is appended with true. An empty or null page adds the not-loading
            // footer and passes false.
            if (list != null && list.size() > 0) {
                mAdapter.addData(list);
                mAdapter.notifyDataChangedAfterLoadMore(true);
            } else {
                mAdapter.addFooterView(ViewUtil.getNotLoadingView(mRecyclerView));
                mAdapter.notifyDataChangedAfterLoadMore(false);
            }
        } else {
            if (list != null && list.size() > 0) {
                mAdapter.setNewData(list);
            } else {
                // An empty or null result clears the list, so the empty view set in initAdapter
                // shows.
                mAdapter.setNewData(new ArrayList<StockPartsResult>());
            }
        }
    }

    @Override
    public boolean updateFragmentUI(Object obj) {
        Bundle b = (Bundle) obj;
        String flag = b.getString(T3StockOverviewFragment.FLAG, "");
        String flagValue = b.getString(T3StockOverviewFragment.FLAG_VALUE, "");
        if ("search".equals(flag)) {
            // A new search keeps any earlier nonzero value in the map.
            param.put("querystr", flagValue);
            pageIndex = 1;
            isLoading = false;
            getHouseMaterial(true);
        } else if ("nonzero".equals(flag)) {
            // Sets nonzero while leaving querystr as it was, so it narrows the current search
            // rather than replacing it.
            param.put("nonzero", flagValue);
            pageIndex = 1;
            isLoading = false;
            getHouseMaterial(true);
        }
        return false;
    }

}
