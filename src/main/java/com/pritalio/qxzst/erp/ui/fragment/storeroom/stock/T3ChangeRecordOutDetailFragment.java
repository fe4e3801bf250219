/*
 * Shows a paged list of change records for the part that the details screen left in ErpMap under
 * "partItem", always requesting record type 3. The first load runs with a loading indicator. Later
 * loads come from pull-to-refresh, which resets to page 1, and from the adapter's load-more, which
 * moves to the next page. Both send the same POST built by processChangeRecord. In onReqSuccess
 * the isLoading flag decides whether a response is appended to the list or replaces it.
 */
package com.pritalio.qxzst.erp.ui.fragment.storeroom.stock;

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
import com.pritalio.qxzst.erp.ui.adapter.storeroom.T3ChangeRecordOutDetailAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class T3ChangeRecordOutDetailFragment extends TabMenuFragment{
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private T3ChangeRecordOutDetailAdapter mAdapter;

    /**
     * Page numbering starts at 1, and refresh resets it to 1; pageSize is also the load-more
     * threshold given to the adapter.
     */
    private int pageIndex = 1;
    private int pageSize = 30;
    private StockPartsResult changeList;
    /// 是否加载更多
    private boolean isLoading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.t3_stock_change_record_out, null);
        ButterKnife.bind(this, view);
        // The part may be null; in that case the request goes out without a partId.
        changeList = (StockPartsResult) ErpMap.getValue("partItem", false);
        initAdapter();
        return view;
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new T3ChangeRecordOutDetailAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
        this.mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                isLoading = false;
                // The spinner is hidden at once rather than when the response arrives, because the
                // refresh request runs without a loading dialog.
                mSwipeRefreshLayout.setRefreshing(false);
                // Removes the "no more" footer that an empty load-more page added, so paging can
                // show again after a refresh.
                mAdapter.removeAllFooterView();
                processChangeRecord(false);
            }
        });
        mAdapter.openLoadMore(pageSize, true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: after pages 1 and 2 are loaded, this asks for page 3 and marks the
                // result to be appended.
                pageIndex += 1;
                isLoading = true;
                processChangeRecord(false);
            }
        });
        processChangeRecord(true);
    }

    private void processChangeRecord(boolean isShowLoading) {
        HashMap<String, Object> map = new HashMap<>();
        if (changeList != null) {
            map.put("partId", changeList.getPartId());
        }
        // The same fixed type is sent on every request.
        map.put("type", 3);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        if (isShowLoading) {
            addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.CHANGE_RECORDS_URL, map, SpPartChangeRecordResult.class);
        } else {
            addHttpReqNoLoad(AppHttpMethod.POST, HttpServerConfig.CHANGE_RECORDS_URL, map, SpPartChangeRecordResult.class);
        }
    }

    @Override
    public boolean updateFragmentUI(Object obj) {
        return false;
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // The response is expected to be a list of records; a null or empty list is handled below.
        List<SpPartChangeRecordResult> list = (List<SpPartChangeRecordResult>) response;
        if (isLoading) {
            if (list != null && list.size() > 0) {
                mAdapter.addData(list);
                mAdapter.notifyDataChangedAfterLoadMore(true);
            } else {
                // An empty page ends paging: a footer is added and the adapter is told no more
                // data follows.
                mAdapter.addFooterView(ViewUtil.getNotLoadingView(mRecyclerView));
                mAdapter.notifyDataChangedAfterLoadMore(false);
            }
        } else if (list != null && list.size() > 0) {
            mAdapter.setNewData(list);
        } else {
            // An empty first page clears the earlier rows so the adapter's empty view shows.
            mAdapter.setNewData(new ArrayList<>());
        }
        return true;
    }
}
