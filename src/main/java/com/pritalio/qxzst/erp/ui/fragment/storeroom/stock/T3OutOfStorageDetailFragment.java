/*
 * Shows one kind of stock change record, chosen by the type given at construction, as a paged list
 * with pull-to-refresh and load-more. Every request goes through processOutStorage, which writes
 * type, pageIndex and pageSize into a shared map and posts it. handleOutData then uses isLoading
 * to decide whether the reply replaces the list or is appended to it. Refresh resets to page 1 and
 * clears isLoading, while load-more advances the page and sets isLoading, so both values must be
 * set before the request is made.
 */
package com.pritalio.qxzst.erp.ui.fragment.storeroom.stock;

import android.annotation.SuppressLint;
import android.os.Bundle;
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
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.storeroom.SpPartChangeRecordResult;
import com.pritalio.qxzst.erp.ui.adapter.storeroom.T3OutOfStorageDetailAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 出入库明细
 */
public class T3OutOfStorageDetailFragment extends TabMenuFragment {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private T3OutOfStorageDetailAdapter mAdapter;
    private boolean isLoading;
    /**
     * One-based page number sent to the server; refresh resets it to 1, and each load-more adds
     * one, so the first scroll to the end asks for page 2.
     */
    private int pageIndex = 1;
    private int pageSize = 30;
    /**
     * Sent as the record type and also appended to the URL after "?"; it stays 0 when the
     * no-argument constructor is used.
     */
    private int type;
    /**
     * Reused for every request; each call overwrites the same three keys.
     */
    private HashMap<String, Object> map = new HashMap();

    public T3OutOfStorageDetailFragment() {
    }

    @SuppressLint("ValidFragment")
    public T3OutOfStorageDetailFragment(int type) {
        this.type = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.t3_common_recyclerview_ptr, null);
        ButterKnife.bind(this, view);

        initListView();
        return view;
    }

    private void initListView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new T3OutOfStorageDetailAdapter(type);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                pageIndex = 1;
                isLoading = false;
                // The refresh spinner is hidden at once, and the request runs without the loading
                // indicator.
                mSwipeRefreshLayout.setRefreshing(false);
                // Drops the end-of-list footer that an earlier empty load-more may have added.
                mAdapter.removeAllFooterView();
                processOutStorage(false);
            }
        });

        // Passes the load-more adapter the same page size that is sent to the server.
        mAdapter.openLoadMore(pageSize, true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override public void onLoadMoreRequested() {
                pageIndex++;
                isLoading = true;
                processOutStorage(false);
            }
        });

        // Only this first load shows the loading indicator; refresh and load-more do not.
        processOutStorage(true);
    }

    private void processOutStorage(boolean isShowLoading) {
        map.put("type", type);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);

        if (isShowLoading) {
            addHttpReqLoad(AppHttpMethod.POST,
                    HttpServerConfig.MATERIAL_IN_OUT_STOCK_URL + "?" + type, map,
                    SpPartChangeRecordResult.class);
        } else {
            addHttpReqNoLoad(AppHttpMethod.POST,
                    HttpServerConfig.MATERIAL_IN_OUT_STOCK_URL + "?" + type, map,
                    SpPartChangeRecordResult.class);
        }
    }

    @Override public boolean updateFragmentUI(Object obj) {
        return false;
    }

    @Override public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        handleOutData(response);
        return true;
    }

    private void handleOutData(Object response) {
        // The cast assumes the reply is a list of records.
        List<SpPartChangeRecordResult> list =
                (List<SpPartChangeRecordResult>) response;
        if (isLoading) {
            if (list != null && list.size() > 0) {
                mAdapter.addData(list);
                mAdapter.notifyDataChangedAfterLoadMore(true);
            } else {
                // An empty page marks the end: the footer is shown, and false tells the adapter
                // that no more pages follow.
                mAdapter.addFooterView(ViewUtil.getNotLoadingView(mRecyclerView));
                mAdapter.notifyDataChangedAfterLoadMore(false);
            }
        } else {
            // On the first load or a refresh, an empty reply still replaces the list, so old rows
            // disappear and the empty view shows.
            if (list != null && list.size() > 0) {
                mAdapter.setNewData(list);
            } else {
                mAdapter.setNewData(new ArrayList<SpPartChangeRecordResult>());
            }
        }
    }

    @Override public boolean onReqFailure(AppHttpMethod httpMethod, String whatUrl, int code,
            String message, String response) {
        return super.onReqFailure(httpMethod, whatUrl, code, message, response);
    }
}
