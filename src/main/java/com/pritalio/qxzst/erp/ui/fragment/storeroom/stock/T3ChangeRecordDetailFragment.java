/*
 * Shows a paged list of change records for the part stored under "partItem" in ErpMap, optionally
 * filtered by a type id. processChangeRecord posts the part id, the type, pageIndex and pageSize.
 * onReqSuccess replaces the list or appends to it depending on isLoading, which pull to refresh
 * clears and load more sets. An empty page during load more adds an end footer and stops further
 * loading.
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
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.storeroom.SpPartChangeRecordResult;
import com.pritalio.qxzst.erp.model.storeroom.StockPartsResult;
import com.pritalio.qxzst.erp.ui.adapter.storeroom.T3ChangeRecordDetailAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 变动记录明细
 */
public class T3ChangeRecordDetailFragment extends TabMenuFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private T3ChangeRecordDetailAdapter mAdapter;
    /**
     * True while the pending request is a load-more page, which tells onReqSuccess to append rows
     * instead of replacing them.
     */
    private boolean isLoading;
    private int pageIndex = 1;
    private int pageSize = 30;
    private StockPartsResult changeList; //库存表中带过来的参数
    /**
     * -1 means no type filter, so no "type" key is sent.
     */
    private int typeId = -1;

    public T3ChangeRecordDetailFragment() {
    }

    /**
     * Takes the type id chosen by the tab host; the no-argument constructor keeps -1.
     */
    @SuppressLint("ValidFragment")
    public T3ChangeRecordDetailFragment(int typeId) {
        this.typeId = typeId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.t3_common_recyclerview_ptr, null);
        ButterKnife.bind(this, view);
        changeList = (StockPartsResult) ErpMap.getValue("partItem", false);
        initAdapter();
        return view;
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new T3ChangeRecordDetailAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh goes back to page 1, hides the spinner at once and removes any end
                // footer, then reloads without the loading indicator.
                pageIndex = 1;
                isLoading = false;
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.removeAllFooterView();
                processChangeRecord(false);
            }
        });

        // Load more uses the same page size of 30 as the request; each trigger advances pageIndex
        // before requesting, so page 2 follows page 1.
        mAdapter.openLoadMore(pageSize, true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex++;
                isLoading = true;
                processChangeRecord(false);
            }
        });

        // Only the first load shows the loading indicator.
        processChangeRecord(true);
    }

    /**
     * 请求数据
     */
    private void processChangeRecord(boolean isShowLoading) {
        HashMap<String, Object> map = new HashMap<>();
        // When ErpMap holds no part, partId is left out of the request.
        if (changeList != null) {
            map.put("partId", changeList.getPartId());
        }
        if (typeId != -1) {
            map.put("type", typeId);
        }
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);

        if (isShowLoading) {
            addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.CHANGE_RECORDS_URL, map, SpPartChangeRecordResult.class);
        } else {
            addHttpReqNoLoad(AppHttpMethod.POST, HttpServerConfig.CHANGE_RECORDS_URL, map, SpPartChangeRecordResult.class);
        }
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        List<SpPartChangeRecordResult> list = (List<SpPartChangeRecordResult>) response;
        if (isLoading) {
            if (list != null && list.size() > 0) {
                mAdapter.addData(list);
                mAdapter.notifyDataChangedAfterLoadMore(true);
            } else {
                mAdapter.addFooterView(ViewUtil.getNotLoadingView(mRecyclerView));
                mAdapter.notifyDataChangedAfterLoadMore(false);
            }
        } else {
            // A first load or a refresh replaces all rows; a null or empty page sets an empty list
            // so the empty view shows.
            if (list != null && list.size() > 0) {
                mAdapter.setNewData(list);
            } else {
                mAdapter.setNewData(new ArrayList<SpPartChangeRecordResult>());
            }
        }
        return true;
    }

    @Override
    public boolean onReqFailure(AppHttpMethod httpMethod, String whatUrl, int code, String message, String response) {
        // An error answer to a page ends the load-more state; a pull to refresh starts at page 1.
        mAdapter.notifyDataChangedAfterLoadMore(false);
        return super.onReqFailure(httpMethod, whatUrl, code, message, response);
    }

    @Override
    public boolean updateFragmentUI(Object obj) {
        return false;
    }
}
