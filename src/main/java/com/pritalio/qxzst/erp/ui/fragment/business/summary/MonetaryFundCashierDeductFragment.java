/*
 * Shows a paged list of deduction detail records for a time range. It supports pull-to-refresh,
 * load-more and a toolbar calendar item for picking a new range. pageIndex, isLoading, startTime
 * and endTime are shared by every path: each fetch builds its URL from them. onReqSuccess then
 * reads isLoading to decide whether to append the response or replace the list. Refresh and a date
 * change both reset to page 1, remove the footer and clear isLoading before fetching. Load-more
 * increments the page and sets isLoading.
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
import com.pritalio.qxzst.erp.model.business.summary.MonetaryFundDiscountResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.adapter.business.summary.MonetaryFundCashierDeductAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.ui.dialog.BussinessSummaryTimeSelectDialog;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 抵扣明细
 */
public class MonetaryFundCashierDeductFragment extends ToolBarFragment {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private MonetaryFundCashierDeductAdapter mAdapter;

    /**
     * true means the next response is a later page to append, and false means it replaces the
     * list. Load-more sets it, while refresh and a date change clear it.
     */
    private boolean isLoading;
    /**
     * One-based page number sent to the server. It goes back to 1 on refresh and on a date change.
     */
    private int pageIndex = 1;
    /**
     * Sent as the page size in every request and also given to openLoadMore.
     */
    private int pageSize = 30;


    private long startTime;
    private long endTime;
    /**
     * Pattern of the strings returned by the date dialog, which differs from the "yyyy-MM-dd"
     * default used in init.
     */
    private String format = "yyyy年MM月dd日";

    /**
     * The bounds arrive as longs, unlike CustomerStatisticsFragment, which takes date strings.
     */
    public static MonetaryFundCashierDeductFragment newInstance(long startTime, long endTime) {
        MonetaryFundCashierDeductFragment fragment = new MonetaryFundCashierDeductFragment();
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
        setMiddleTitle("抵扣明细");
        if (getArguments() != null) {
            startTime = getArguments().getLong("startTime");
            endTime = getArguments().getLong("endTime");
        } else {
            startTime = DateUtil.getLongtime(DateUtil.getCurrentDay(), "yyyy-MM-dd");
            endTime = DateUtil.getLongtime(DateUtil.getCurrentDay(), "yyyy-MM-dd");
        }
        // The request is sent before initRecyclerView creates mAdapter, and onReqSuccess uses
        // mAdapter, so the response has to be handled after init returns.
        fetchMonetaryFundOrderDiscount(true);
        initRecyclerView();
    }


    /**
     * 资金信息 抵扣明细
     */
    private void fetchMonetaryFundOrderDiscount(boolean isShowLoading) {
        // For example, page 1 gives "...?startTime=S&endTime=E&pageIndex=1&pageSize=30".
        String url = HttpServerConfig.BUSINESS_MONETARY_FUND_DISCOUNT_URL + "?startTime=" + startTime + "&endTime=" + endTime + "&pageIndex=" + pageIndex + "&pageSize=" + pageSize;
        // The first load and a date change call with true to get addHttpReqLoad. Refresh and
        // load-more call with false to use addHttpReqNoLoad.
        if (isShowLoading) {
            addHttpReqLoad(AppHttpMethod.GET, url, MonetaryFundDiscountResult.class);
        } else {
            addHttpReqNoLoad(AppHttpMethod.GET, url, MonetaryFundDiscountResult.class);
        }
    }

    private void initRecyclerView() {
        mAdapter = new MonetaryFundCashierDeductAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mRecyclerView.setAdapter(mAdapter);
        // The adapter shows this view whenever it holds no rows.
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
        setRecylerViewListener();
    }

    private void setRecylerViewListener() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Work is delayed by Constans.DelayMillis. It then returns to page 1, removes the
                // footer added when paging found nothing, stops the spinner and fetches without
                // the loading variant.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex = 1;
                        isLoading = false;
                        mAdapter.removeAllFooterView();
                        mSwipeRefreshLayout.setRefreshing(false);
                        fetchMonetaryFundOrderDiscount(false);
                    }
                }, Constans.DelayMillis);
            }
        });

        mAdapter.openLoadMore(pageSize, true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page number rises before the request. For example, after the first
                        // page, the next request asks for pageIndex=2.
                        pageIndex++;
                        isLoading = true;
                        fetchMonetaryFundOrderDiscount(false);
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
        if (whatUrl.startsWith(HttpServerConfig.BUSINESS_MONETARY_FUND_DISCOUNT_URL)) {
            List<MonetaryFundDiscountResult> list = (List<MonetaryFundDiscountResult>) response;
            // Append path: a non-empty page is added and the adapter is told more may follow. An
            // empty page adds an empty-view footer and tells the adapter no more data exists.
            if (isLoading) {
                if (list != null && list.size() > 0) {
                    mAdapter.addData(list);
                    mAdapter.notifyDataChangedAfterLoadMore(true);

                } else {
                    mAdapter.addFooterView(ViewUtil.getEmptyView(mRecyclerView));
                    mAdapter.notifyDataChangedAfterLoadMore(false);

                }
            } else {
                // Replace path: an empty or null result installs an empty list, so rows from an
                // earlier range or page do not stay on screen.
                if (list != null && list.size() > 0) {
                    mAdapter.setNewData(list);
                } else {
                    mAdapter.setNewData(new ArrayList<MonetaryFundDiscountResult>());
                }
            }
        }
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Items placed in the menu before this call are removed, leaving only the calendar menu.
        menu.clear();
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
                        // The dialog returns a String[] with start at index 0 and end at index 1,
                        // both written in format.
                        String[] timeStrs = (String[]) obj;
                        startTime = DateUtil.getLongtime(timeStrs[0], format);
                        endTime = DateUtil.getLongtime(timeStrs[1], format);
                        // a new date range starts again from the first page
                        pageIndex = 1;
                        isLoading = false;
                        mAdapter.removeAllFooterView();
                        fetchMonetaryFundOrderDiscount(true);
                    }
                    return null;
                }
            });
            dlg.show();
        }
        // The dialog result arrives later through the callback. This call returns at once for
        // every item.
        return super.onOptionsItemSelected(item);
    }
}
