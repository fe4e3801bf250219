/*
 * Shows a paged list of accrued receivable rows for a time range given as long values, falling
 * back to today when the fragment has no arguments. init reads the range and queues the first page
 * request, then builds the RecyclerView and its listeners. Pull-to-refresh, load-more and the
 * calendar dialog each set pageIndex and isLoading before calling fetchAccruedDetails.
 * onReqSuccess then uses isLoading to decide whether the reply is appended as a further page or
 * replaces the whole list.
 */
package com.pritalio.qxzst.erp.ui.fragment.business.summary;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.business.summary.AccruedCollectionResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.adapter.business.summary.AccruedCollectionAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.ui.dialog.BussinessSummaryTimeSelectDialog;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 发生应收明细列表界面
 */
public class AccruedCollectionFragment extends ToolBarFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * One-based page number sent in the query; refresh and a new date range reset it to 1, and
     * load-more increments it.
     */
    private int pageIndex = 1;//加载第几页
    /**
     * Sent as the page size in the query and also passed to openLoadMore, so both sides use the
     * same page length.
     */
    private int pageSize = 30;
    /**
     * True while a load-more reply is expected, so onReqSuccess appends; false makes the next
     * reply replace the list.
     */
    private boolean isLoading;
    private AccruedCollectionAdapter mAdapter;
    /**
     * Range bounds as returned by DateUtil.getLongtime, placed into the query unchanged.
     */
    private long startTime, endTime;
    /**
     * Pattern used to parse the two date strings returned by the calendar dialog; it differs from
     * the pattern AccruedFragment uses.
     */
    private String format = "yyyy年MM月dd日";

    /**
     * Stores the range under the keys that init reads back.
     */
    public static AccruedCollectionFragment newInstance(long startTime, long endTime) {
        AccruedCollectionFragment fragment = new AccruedCollectionFragment();
        Bundle bundle = new Bundle();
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
        setMiddleTitle("发生应收明细");
        if (getArguments() != null) {
            startTime = getArguments().getLong("startTime");
            endTime = getArguments().getLong("endTime");
        } else {
            startTime = DateUtil.getLongtime(DateUtil.getCurrentDay(), "yyyy-MM-dd");
            endTime = DateUtil.getLongtime(DateUtil.getCurrentDay(), "yyyy-MM-dd");
        }
        fetchAccruedDetails(true);
        initRecyclerView();
    }

    private void fetchAccruedDetails(boolean isShowLoading) {
        // For example, startTime=100, endTime=200 and pageIndex=2 give
        // "?startTime=100&endTime=200&pageIndex=2&pageSize=30" after the base URL; onReqSuccess
        // matches replies by that base prefix.
        String url = HttpServerConfig.BUSINESS_ACCRUED_COLLECTION_URL + "?startTime=" + startTime + "&endTime=" + endTime +
                "&pageIndex=" + pageIndex + "&pageSize=" + pageSize;
        // The loading indicator is used for the first load and for a new date range; refresh and
        // load-more pass false.
        if (isShowLoading) {
            addHttpReqLoad(AppHttpMethod.GET, url, AccruedCollectionResult.class);
        } else {
            addHttpReqNoLoad(AppHttpMethod.GET, url, AccruedCollectionResult.class);
        }
    }

    private void initRecyclerView() {
        mAdapter = new AccruedCollectionAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mRecyclerView.setAdapter(mAdapter);
        // The empty view appears while the adapter holds no rows, including after an empty first
        // page.
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
        setRecyclerViewListener();
    }

    private void setRecyclerViewListener() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh restarts from page one in replace mode and drops any "no more
                        // data" footer added by an earlier load-more.
                        pageIndex = 1;
                        isLoading = false;
                        mAdapter.removeAllFooterView();
                        // The spinner is stopped before the request is sent, not when the reply
                        // arrives.
                        mSwipeRefreshLayout.setRefreshing(false);
                        fetchAccruedDetails(false);
                    }
                }, Constans.DelayMillis);

            }
        });
        // Turns on load-more, passing the same pageSize used in the query.
        mAdapter.openLoadMore(pageSize, true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Moves to the next page before fetching; from page 1 this requests page
                        // 2, and isLoading makes the reply append.
                        pageIndex++;
                        isLoading = true;
                        fetchAccruedDetails(false);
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
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Prefix match so that replies for any page or range of this endpoint are handled here.
        if (whatUrl.startsWith(HttpServerConfig.BUSINESS_ACCRUED_COLLECTION_URL)) {
            List<AccruedCollectionResult> list = (List<AccruedCollectionResult>) response;
            if (isLoading) {
                if (list != null && list.size() > 0) {
                    // Appends the page and tells the adapter that more pages may follow.
                    mAdapter.addData(list);
                    mAdapter.notifyDataChangedAfterLoadMore(true);
                } else {
                    //没有更多数据，显示空view
                    mAdapter.addFooterView(ViewUtil.getEmptyView(mRecyclerView));
                    // An empty page ends load-more with false; a footer empty view marks the end
                    // until refresh or a new range removes it.
                    mAdapter.notifyDataChangedAfterLoadMore(false);
                }
            } else {
                // Replace mode: a non-empty page becomes the whole list.
                if (list != null && list.size() > 0) {
                    mAdapter.setNewData(list);
                } else {
                    // A null or empty reply clears old rows so the empty view shows instead of
                    // stale data.
                    mAdapter.setNewData(new ArrayList<AccruedCollectionResult>());
                }
            }
        }
        // The superclass result is returned for every URL, including this one.
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Adds the calendar action that opens the range dialog below.
        inflater.inflate(R.menu.business_summary_calendar, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_calendar) {
            BussinessSummaryTimeSelectDialog dlg = new BussinessSummaryTimeSelectDialog(getHoldingActivity());
            dlg.setCallBack(new CallBackInterface() {
                @Override
                public Object callBack(Object obj) {
                    if (obj != null) {
                        // The dialog result is read as two strings, start then end, both in the
                        // format pattern.
                        String[] timeStrs = (String[]) obj;
                        startTime = DateUtil.getLongtime(timeStrs[0], format);
                        endTime = DateUtil.getLongtime(timeStrs[1], format);
                        //新的时间段从第一页重新加载
                        pageIndex = 1;
                        isLoading = false;
                        mAdapter.removeAllFooterView();
                        fetchAccruedDetails(true);
                    }
                    return null;
                }
            });
            dlg.show();
        }
        // The superclass result is returned for every item, including the calendar action.
        return super.onOptionsItemSelected(item);
    }
}
