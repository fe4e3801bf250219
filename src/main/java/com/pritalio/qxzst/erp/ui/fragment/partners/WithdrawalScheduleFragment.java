/*
 * Shows a partner's withdrawal history as a paged list. The first page is loaded with a loading
 * indicator when the view is created. Pull-to-refresh resets to page 1 and load-more moves to the
 * next page, each after a delay of Constans.DelayMillis. pageIndex and isLoading are shared
 * between these triggers and onReqSuccess, where isLoading decides whether the returned page is
 * appended or replaces the list. When a load-more page comes back empty, loading more stops and a
 * footer is added.
 */
package com.pritalio.qxzst.erp.ui.fragment.partners;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.partners.WithdrawalsScheduleResult;
import com.pritalio.qxzst.erp.ui.adapter.partner.WithdrawalScheduleAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.ContainerFragment;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现进度
 */
public class WithdrawalScheduleFragment extends ContainerFragment {

    @BindView(R.id.txt_middleTitle)
    TextView mTxtMiddleTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private WithdrawalScheduleAdapter mAdapter;
    /**
     * One-based page number, sent as a query parameter. Refresh resets it and load-more increments
     * it.
     */
    private int pageIndex = 1;
    /**
     * Sent with each request and also handed to openLoadMore, so the adapter and the server use
     * the same page size.
     */
    private int pageSize = 30;
    /**
     * True after a load-more trigger and false initially and after a refresh. It chooses between
     * append and replace in onReqSuccess.
     */
    private boolean isLoading;

    public WithdrawalScheduleFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_withdrawal_schedule, null);
        ButterKnife.bind(this, view);

        initView();

        return view;
    }


    private void initView() {
        mTxtMiddleTitle.setText("提现进度");

        initRecyclerView();
        setListener();

        fetchWithdrawalSchedule(true);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new WithdrawalScheduleAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Shown whenever the adapter holds no items, for example after a refresh returns an empty
        // page.
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
    }

    private void setListener() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The Handler is created inside a main-thread callback, so the runnable also runs
                // on the main thread, after the delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Both values are reset before fetching, so the URL asks for page 1 and
                        // the response replaces the list. Removing the footers clears a "no more"
                        // footer left by an earlier load-more.
                        pageIndex = 1;
                        isLoading = false;
                        mSwipeRefreshLayout.setRefreshing(false);
                        mAdapter.removeAllFooterView();
                        fetchWithdrawalSchedule(false);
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
                        // Incremented before the request is built. After page 1, for example, the
                        // next URL asks for pageIndex=2.
                        pageIndex++;
                        isLoading = true;
                        fetchWithdrawalSchedule(false);
                    }
                }, Constans.DelayMillis);
            }
        });
    }

    /*
     * 获取提现进度列表
     * */
    private void fetchWithdrawalSchedule(boolean isShowLoading) {
        // For example, on the first load this ends in "?pageIndex=1&pageSize=30".
        String url = HttpServerConfig.PARTNER_WITHDRAW + "?pageIndex=" + pageIndex + "&pageSize=" + pageSize;

        // Only the first load uses the loading-indicator variant. Refresh and load-more use the
        // no-load variant.
        if (isShowLoading) {
            addHttpReqLoad(AppHttpMethod.GET, url, WithdrawalsScheduleResult.class);
        } else {
            addHttpReqNoLoad(AppHttpMethod.GET, url, WithdrawalsScheduleResult.class);
        }
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // There is no URL check here, so every successful response is treated as a page of
        // schedule results.
        List<WithdrawalsScheduleResult> list = (List<WithdrawalsScheduleResult>) response;
        // A null response leaves the adapter unchanged. An empty one ends load-more, or empties the
        // list on a refresh.
        if (list != null) {
            if (isLoading) {
                if (list != null && list.size() > 0) {
                    mAdapter.addData(list);
                    // Passing true keeps load-more open for a further page. Passing false below
                    // stops it, and the footer tells the user there is no more data.
                    mAdapter.notifyDataChangedAfterLoadMore(true);
                } else {
                    mAdapter.notifyDataChangedAfterLoadMore(false);
                    mAdapter.addFooterView(ViewUtil.getNotLoadingView(mRecyclerView));
                }
            } else {
                if (list != null && list.size() > 0) {
                    mAdapter.setNewData(list);
                } else {
                    // An empty refresh result still replaces the data, so old rows are cleared and
                    // the empty view appears.
                    mAdapter.setNewData(new ArrayList<WithdrawalsScheduleResult>());
                }
            }
        }
        // Always returns true rather than deferring to the superclass.
        return true;
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        returnBack();
    }
}
