/*
 * Shows a paged list of accrued payable detail rows for a time range, fetched by GET from the
 * accrued payment endpoint. init reads the range from the arguments set by newInstance, sends the
 * first page request and then builds the list. Pull-to-refresh, load-more and the calendar menu
 * each change pageIndex, isLoading or the range before calling fetchAccruedDetails again.
 * onReqSuccess handles every response and uses isLoading to choose between appending a page and
 * replacing the list.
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
import com.pritalio.qxzst.erp.model.business.summary.AccruedPaymentResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.adapter.business.summary.AccruedPaymentAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.ui.dialog.BussinessSummaryTimeSelectDialog;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 经营汇总-发生应付款
 */

public class AccruedPaymentFragment extends ToolBarFragment {

    private long startTime;
    private long endTime;

    /**
     * pageIndex is the 1-based page sent with each request. Refresh and a new date range set it
     * back to 1, and each load-more adds 1. pageSize, 30, is used both in the query and by
     * openLoadMore.
     */
    private int pageIndex = 1;
    private int pageSize = 30;
    private AccruedPaymentAdapter mAdapter;
    /**
     * True while responses are follow-up pages to append, false when the next response should
     * replace the list. Load-more sets it, and it stays set until a refresh or a new date range
     * clears it.
     */
    private boolean isLoading;
    /**
     * Pattern for the two date strings the time dialog returns, unlike the yyyy-MM-dd pattern used
     * for the default range.
     */
    private String format = "yyyy年MM月dd日";

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    public static AccruedPaymentFragment newInstance(long startTime, long endTime) {
        AccruedPaymentFragment instance = new AccruedPaymentFragment();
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
        setMiddleTitle("发生应付明细");
        if (getArguments() != null) {
            startTime = getArguments().getLong("startTime");
            endTime = getArguments().getLong("endTime");
        } else {
            // With no arguments, both ends are today's date parsed with yyyy-MM-dd, so start
            // equals end.
            startTime = DateUtil.getLongtime(DateUtil.getCurrentDay(), "yyyy-MM-dd");
            endTime = DateUtil.getLongtime(DateUtil.getCurrentDay(), "yyyy-MM-dd");
        }

        // onReqSuccess writes to mAdapter, which initRecyclerView creates only after this request
        // is queued, so the adapter must exist before the response is handled.
        fetchAccruedDetails(true);
        initRecyclerView();
    }

    private void fetchAccruedDetails(boolean isShowLoading) {
        // The query is built by concatenation. For example, page 2 of 30 ends the URL with
        // &pageIndex=2&pageSize=30, and both times appear as decimal longs.
        String url = HttpServerConfig.BUSINESS_ACCRUED_PAYMENT_URL + "?startTime=" + startTime
                + "&endTime=" + endTime
                + "&pageIndex=" + pageIndex
                + "&pageSize=" + pageSize;

        if (isShowLoading) {
            addHttpReqLoad(AppHttpMethod.GET, url, AccruedPaymentResult.class);
        } else {
            addHttpReqNoLoad(AppHttpMethod.GET, url, AccruedPaymentResult.class);
        }

    }

    private void initRecyclerView() {
        mAdapter = new AccruedPaymentAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));

        setRecyclerViewListener();
    }

    private void setRecyclerViewListener() {
        // After Constans.DelayMillis, refresh restarts at page 1 in replace mode. It drops any
        // end-of-data footer left by an empty load-more and stops the refresh indicator before the
        // new request goes out.
        mSwipeRefreshLayout.setOnRefreshListener(() -> new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageIndex = 1;
                isLoading = false;
                mAdapter.removeAllFooterView();
                mSwipeRefreshLayout.setRefreshing(false);
                fetchAccruedDetails(false);
            }
        }, Constans.DelayMillis));

        mAdapter.openLoadMore(pageSize, true);
        mAdapter.setOnLoadMoreListener(() -> new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageIndex++;
                isLoading = true;
                fetchAccruedDetails(false);
            }
        }, Constans.DelayMillis));

        mAdapter.setOnRecyclerViewItemClickListener((view, position) -> {

        });

    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {

        if (whatUrl.startsWith(HttpServerConfig.BUSINESS_ACCRUED_PAYMENT_URL)) {
            List<AccruedPaymentResult> list = (List<AccruedPaymentResult>) response;
            if (isLoading) {
                if (list != null && list.size() > 0) {
                    mAdapter.addData(list);
                    mAdapter.notifyDataChangedAfterLoadMore(true);
                } else {
                    // An empty or null follow-up page ends paging: an empty view is added as a
                    // footer and the adapter is told no data arrived. pageIndex keeps its
                    // increased value.
                    mAdapter.addFooterView(ViewUtil.getEmptyView(mRecyclerView));
                    mAdapter.notifyDataChangedAfterLoadMore(false);
                }
            } else {
                if (list != null && list.size() > 0) {
                    mAdapter.setNewData(list);
                } else {
                    // A first page with no rows sets an empty list, so rows from an earlier range
                    // do not remain.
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
                    // A null result leaves the current range as it is. Otherwise element 0 is the
                    // start and element 1 the end, both parsed with format, and paging restarts in
                    // replace mode with the loading variant.
                    if (obj != null) {
                        String[] timeStrs = (String[]) obj;
                        startTime = DateUtil.getLongtime(timeStrs[0], format);
                        endTime = DateUtil.getLongtime(timeStrs[1], format);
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

        return super.onOptionsItemSelected(item);
    }
}
