/*
 * Lists advance receipt detail rows for a time range, one page at a time, from the advance details
 * endpoint. The range comes from newInstance arguments or defaults to today. Three sources call
 * fetchAdvancePaymentDetails with new pageIndex, isLoading and range values: the first load in
 * init, pull-to-refresh and load-more on the adapter, and the calendar dialog. onReqSuccess then
 * appends the page to the adapter or replaces its contents, depending on isLoading.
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

import butterknife.BindView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.business.summary.AdvanceDetlsResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.adapter.business.summary.AdvancePaymentAdvanceAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.ui.dialog.BussinessSummaryTimeSelectDialog;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 经营汇总-发生预收款
 */

public class AdvancePaymentAdvanceFragment extends ToolBarFragment {

    private long startTime;
    private long endTime;

    /**
     * Paging is 1-based. pageIndex is reset to 1 whenever the list is rebuilt and incremented
     * before each load-more request. pageSize of 30 goes into the URL and into openLoadMore.
     */
    private int pageIndex = 1;
    private int pageSize = 30;
    private AdvancePaymentAdvanceAdapter mAdapter;
    /**
     * Tells onReqSuccess how to treat the next response: true appends, false replaces. Only a
     * refresh or a new date range sets it back to false after a load-more.
     */
    private boolean isLoading;

    /**
     * The calendar dialog's strings are parsed with this pattern, not with the yyyy-MM-dd pattern
     * used for today's date in init.
     */
    private String format = "yyyy年MM月dd日";

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    public static AdvancePaymentAdvanceFragment newInstance(long startTime, long endTime) {
        AdvancePaymentAdvanceFragment instance = new AdvancePaymentAdvanceFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("startTime", startTime);
        bundle.putLong("endTime", endTime);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public int setLayoutId() {
        return R.layout.t3_common_recyclerview_ptr;
    }

    @Override
    public void init() {
        setMiddleTitle("发生预收款");
        if (getArguments() != null) {
            startTime = getArguments().getLong("startTime");
            endTime = getArguments().getLong("endTime");
        } else {
            // Without arguments, start and end are both today's date, giving a one-day range.
            startTime = DateUtil.getLongtime(DateUtil.getCurrentDay(), "yyyy-MM-dd");
            endTime = DateUtil.getLongtime(DateUtil.getCurrentDay(), "yyyy-MM-dd");
        }

        // This first request is sent before the adapter is created, and its response is written to
        // mAdapter, so initRecyclerView must have run by the time onReqSuccess handles it.
        fetchAdvancePaymentDetails(true);
        initRecyclerView();
    }

    private void fetchAdvancePaymentDetails(boolean isShowLoading) {
        // The query carries start, end, page and size. With the defaults, the first request ends
        // with &pageIndex=1&pageSize=30.
        String url = HttpServerConfig.BUSINESS_ADVANCE_DETLS_URL + "?startTime=" + startTime
                + "&endTime=" + endTime
                + "&pageIndex=" + pageIndex
                + "&pageSize=" + pageSize;

        if (isShowLoading) {
            addHttpReqLoad(AppHttpMethod.GET, url, AdvanceDetlsResult.class);
        } else {
            addHttpReqNoLoad(AppHttpMethod.GET, url, AdvanceDetlsResult.class);
        }

    }

    private void initRecyclerView() {
        mAdapter = new AdvancePaymentAdvanceAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));

        setRecyclerViewListener();
    }

    private void setRecyclerViewListener() {
        // Refresh runs after Constans.DelayMillis. It removes the footer added when a load-more
        // found no rows, so a rebuilt list does not keep the end marker.
        mSwipeRefreshLayout.setOnRefreshListener(() -> new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageIndex = 1;
                isLoading = false;
                mAdapter.removeAllFooterView();
                mSwipeRefreshLayout.setRefreshing(false);
                fetchAdvancePaymentDetails(false);
            }
        }, Constans.DelayMillis));

        mAdapter.openLoadMore(pageSize, true);
        // Increments the page before fetching, and sets append mode so the result is added under
        // the existing rows.
        mAdapter.setOnLoadMoreListener(() -> new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageIndex++;
                isLoading = true;
                fetchAdvancePaymentDetails(false);
            }
        }, Constans.DelayMillis));

        mAdapter.setOnRecyclerViewItemClickListener((view, position) -> {

        });

    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {

        // Responses are matched by URL prefix, so any query string after the advance details
        // endpoint still matches.
        if (whatUrl.startsWith(HttpServerConfig.BUSINESS_ADVANCE_DETLS_URL)) {
            List<AdvanceDetlsResult> list = (List<AdvanceDetlsResult>) response;
            if (isLoading) {
                if (list != null && list.size() > 0) {
                    mAdapter.addData(list);
                    mAdapter.notifyDataChangedAfterLoadMore(true);
                } else {
                    // No rows on a follow-up page are shown as an empty-view footer, and false is
                    // passed to notifyDataChangedAfterLoadMore.
                    mAdapter.addFooterView(ViewUtil.getEmptyView(mRecyclerView));
                    mAdapter.notifyDataChangedAfterLoadMore(false);
                }
            } else {
                if (list != null && list.size() > 0) {
                    mAdapter.setNewData(list);
                } else {
                    // A null or empty first page is replaced by an empty list instead of being
                    // passed on as null.
                    mAdapter.setNewData(new ArrayList<>());
                }
            }
        }

        return super.onReqSuccess(httpMethod, whatUrl, response);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.business_summary_calendar, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_calendar) {
            BussinessSummaryTimeSelectDialog dlg = new BussinessSummaryTimeSelectDialog(getHoldingActivity());
            dlg.setCallBack(new CallBackInterface() {
                @Override
                public Object callBack(Object obj) {
                    // The dialog result is cast to a two-element String array: start first, end
                    // second. A null result changes nothing.
                    if (obj != null) {
                        String[] timeStrs = (String[]) obj;
                        startTime = DateUtil.getLongtime(timeStrs[0], format);
                        endTime = DateUtil.getLongtime(timeStrs[1], format);
                        pageIndex = 1;
                        isLoading = false;
                        mAdapter.removeAllFooterView();
                        fetchAdvancePaymentDetails(true);
                    }
                    return null;
                }
            });
            dlg.show();
        }
        // The base class result is returned for every menu item, including the calendar item.
        return super.onOptionsItemSelected(item);
    }
}
