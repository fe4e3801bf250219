/*
 * Lists inbound stock records a page at a time, with pull-to-refresh, load-more paging, a button
 * to create a new record and taps that open a record's details. The paging state pageIndex and
 * isLoading is shared between the refresh and load-more listeners and onReqSuccess: the listeners
 * set it before requesting, and the response handler reads isLoading to decide whether to append
 * the page or replace the whole list. The first page is fetched with the loading indicator, later
 * requests without it.
 */
package com.pritalio.qxzst.erp.ui.fragment.storeroom.puthouse;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.storeroom.MaterialPutResult;
import com.pritalio.qxzst.erp.ui.adapter.storeroom.MaterialPutStorageAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;

/**
 * 入库单列表
 */
public class MaterialPutStorageFragment extends ToolBarFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.btn_common)
    Button mBtnCommon;

    /**
     * True once a load-more has been requested, so responses are appended; only a refresh sets it
     * back to false, making the next response replace the list.
     */
    private boolean isLoading;
    /**
     * One-based page number sent to the server; after two load-mores it is 3, giving
     * "pageIndex=3&pageSize=30".
     */
    private int pageIndex = 1;
    private int pageSize = 30;
    private MaterialPutStorageAdapter mAdapter;

    @Override
    public int setLayoutId() {
        return R.layout.material_put_fragment;
    }

    @Override
    public void init() {
        mBtnCommon.setText("新建入库单");

        setMiddleTitle("入库单");

        initAdapter();
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new MaterialPutStorageAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // The tapped row's warehousingId is passed to the detail screen, which fetches
                // that record's line items.
                rightIn(MaterialPutStorageDetailFragment.newInstance(mAdapter.getData().get(pos).getWarehousingId()));
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the page and the flag before the request makes the response replace
                // the list from page 1 rather than append.
                pageIndex = 1;
                isLoading = false;
                fetchPutMaterialDataNoLoading();
                // Removes the end-of-list footer a previous empty load-more may have added.
                mAdapter.removeAllFooterView();
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

        // Load-more is configured with the same page size used in the request URL.
        mAdapter.openLoadMore(pageSize, true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex++;
                isLoading = true;
                fetchPutMaterialDataNoLoading();
            }
        });

        fetchPutMaterialData();
    }

    private void fetchPutMaterialData() {
        String url = HttpServerConfig.STOCK_PART_PUT_URL + "/list?pageIndex=" + pageIndex + "&pageSize=" + pageSize;
        addHttpReqLoad(AppHttpMethod.GET, url, new MaterialPutResult());
    }

    private void fetchPutMaterialDataNoLoading() {
        String url = HttpServerConfig.STOCK_PART_PUT_URL + "/list?pageIndex=" + pageIndex + "&pageSize=" + pageSize;
        addHttpReqNoLoad(AppHttpMethod.GET, url, new MaterialPutResult());
    }

    @OnClick(R.id.btn_common)
    public void onClick() {
        // Opens the new-record screen with request code 1.
        rightIn(new MaterialPutStorageNewFragment(), 1);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        MaterialPutResult result = (MaterialPutResult) response;
        if (isLoading) {
            if (result.getResults() != null && result.getResults().size() > 0) {
                mAdapter.addData(result.getResults());
                mAdapter.notifyDataChangedAfterLoadMore(true);
            } else {
                // An empty page marks the end: a footer is shown and further load-more is turned
                // off by passing false.
                mAdapter.addFooterView(ViewUtil.getNotLoadingView(mRecyclerView));
                mAdapter.notifyDataChangedAfterLoadMore(false);
            }
        } else {
            if (result.getResults() != null && result.getResults().size() > 0) {
                mAdapter.setNewData(result.getResults());
            } else {
                // An empty first page clears any rows left from before, so the empty view set in
                // initAdapter shows.
                mAdapter.setNewData(new ArrayList<MaterialPutResult.ResultsBean>());
            }
        }
        return true;
    }
}
