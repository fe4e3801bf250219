/*
 * Lists card top-up detail rows for a time range and a cardType, fetching pages by GET from the
 * card advance endpoint. init reads the range and cardType from the newInstance arguments and
 * picks the toolbar title from cardType. It then requests page 1 and builds the adapter, which
 * also receives cardType. Refresh, load-more and the calendar dialog reuse the same pageIndex,
 * isLoading and range fields. onReqSuccess either appends a page or replaces the list, according
 * to isLoading.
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
import com.pritalio.qxzst.erp.model.business.summary.AdvanceCardResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.adapter.business.summary.AdvancePaymentCardAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.ui.dialog.BussinessSummaryTimeSelectDialog;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 经营汇总-计次充值    经营汇总-储值充值
 */

public class AdvancePaymentCardFragment extends ToolBarFragment {

    private long startTime;
    private long endTime;

    /**
     * pageIndex starts at 1, is reset to 1 on refresh or a new range, and grows by 1 with each
     * load-more. pageSize, 30, is sent in the query and passed to openLoadMore.
     */
    private int pageIndex = 1;
    private int pageSize = 30;
    private AdvancePaymentCardAdapter mAdapter;
    /**
     * When true, onReqSuccess appends the next response. When false, it replaces the list.
     * Load-more sets it, and refresh or a date change clears it.
     */
    private boolean isLoading;

    private String format = "yyyy年MM月dd日";

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * cardType keeps this default of 2 only when the fragment has no arguments. With arguments, it
     * is read from the bundle.
     */
    private int cardType = 2;  // 1 计次充值     2 储值充值

    public static AdvancePaymentCardFragment newInstance(int cardType, long startTime, long endTime) {
        AdvancePaymentCardFragment instance = new AdvancePaymentCardFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cardType", cardType);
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

        if (getArguments() != null) {
            startTime = getArguments().getLong("startTime");
            endTime = getArguments().getLong("endTime");
            // Bundle.getInt returns 0 for a missing key, so arguments without cardType give a
            // value of 0. No title is set in that case, and cardType=0 is sent in the query.
            cardType = getArguments().getInt("cardType");
        } else {
            // Without arguments, both ends of the range are today's date parsed with yyyy-MM-dd.
            startTime = DateUtil.getLongtime(DateUtil.getCurrentDay(), "yyyy-MM-dd");
            endTime = DateUtil.getLongtime(DateUtil.getCurrentDay(), "yyyy-MM-dd");
        }

        // Only the values 1 and 2 set a title. Any other value leaves the title unset.
        if (cardType == 1) {
            setMiddleTitle("计次充值明细");
        } else if (cardType == 2) {
            setMiddleTitle("储值充值明细");
        }

        // The request goes out before initRecyclerView creates mAdapter, which onReqSuccess uses,
        // so the adapter has to exist before the response is handled.
        fetchAdvancePaymentDetails(true);
        initRecyclerView();
    }

    private void fetchAdvancePaymentDetails(boolean isShowLoading) {
        // Besides range and paging, the query carries cardType and a fixed type=0. For example,
        // cardType 1 on page 3 gives &cardType=1&type=0&pageIndex=3&pageSize=30.
        String url = HttpServerConfig.BUSINESS_ADVANCE_CARD_URL + "?startTime=" + startTime
                + "&endTime=" + endTime
                + "&cardType=" + cardType
                + "&type=" + 0
                + "&pageIndex=" + pageIndex
                + "&pageSize=" + pageSize;

        if (isShowLoading) {
            addHttpReqLoad(AppHttpMethod.GET, url, AdvanceCardResult.class);
        } else {
            addHttpReqNoLoad(AppHttpMethod.GET, url, AdvanceCardResult.class);
        }

    }

    private void initRecyclerView() {
        mAdapter = new AdvancePaymentCardAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
        // The adapter gets the same cardType that was used for the title and the query.
        mAdapter.setCardType(cardType);
        setRecyclerViewListener();
    }

    private void setRecyclerViewListener() {
        // Delayed by Constans.DelayMillis, refresh returns to page 1 in replace mode. It removes
        // any end-of-data footer and stops the refresh indicator, then fetches without the loading
        // variant.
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
        mAdapter.setOnLoadMoreListener(() -> new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The next page is requested in append mode; onReqSuccess adds its rows below the
                // current ones.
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

        if (whatUrl.startsWith(HttpServerConfig.BUSINESS_ADVANCE_CARD_URL)) {
            List<AdvanceCardResult> list = (List<AdvanceCardResult>) response;
            // In append mode, rows are added and load-more is reported as successful. A null or
            // empty page instead adds an empty-view footer and reports false, leaving pageIndex on
            // the page that returned nothing.
            if (isLoading) {
                if (list != null && list.size() > 0) {
                    mAdapter.addData(list);
                    mAdapter.notifyDataChangedAfterLoadMore(true);
                } else {
                    mAdapter.addFooterView(ViewUtil.getEmptyView(mRecyclerView));
                    mAdapter.notifyDataChangedAfterLoadMore(false);
                }
            } else {
                if (list != null && list.size() > 0) {
                    mAdapter.setNewData(list);
                } else {
                    // In replace mode, an empty or null result still sets an empty list, so rows
                    // from an earlier range are cleared.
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
                    // A non-null result is read as start and end strings in format. Paging
                    // restarts at page 1 and the footer is removed before the request is sent with
                    // the loading variant.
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
        return super.onOptionsItemSelected(item);
    }
}
