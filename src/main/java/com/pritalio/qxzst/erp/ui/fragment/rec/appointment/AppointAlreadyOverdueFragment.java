/*
 * Shows a paged list of expired appointments with pull-to-refresh and load-more, and opens the
 * detail screen for a tapped item. Both gestures post a delayed task that sets pageIndex and calls
 * processAlreadyOverdue. That method records in isUp whether the request appends or replaces, then
 * sends a GET with pageIndex, pageSize and isExpired=1. onReqSuccess reads isUp to decide between
 * appending a page and replacing the list, and only a full page of pageSize rows keeps load-more
 * enabled. The tapped item is handed to the detail fragment through ErpMap under "appointObject".
 */
package com.pritalio.qxzst.erp.ui.fragment.rec.appointment;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.help.RecyclerViewDivider;
import com.pritalio.qxzst.erp.model.manage.AppointQueryResult;
import com.pritalio.qxzst.erp.model.manage.SpOwnerAppointAuditResult;
import com.pritalio.qxzst.erp.ui.adapter.manage.AppointAlreadyOverdueAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabFragment;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 预约管理-已过期
 */
public class AppointAlreadyOverdueFragment extends TabFragment {
    /**
     * Rows shown so far; cleared on a refresh and extended on each load-more.
     */
    private List<SpOwnerAppointAuditResult> mData = new ArrayList<>();
    /**
     * Page to request next; starts at 1, is reset to 1 by a refresh and by updateFragmentUI, and
     * is raised by one before each load-more request.
     */
    private int pageIndex = 1;            //分页--当前页
    /**
     * Rows asked for per request; onReqSuccess also compares each page against it, and a page
     * shorter than 30 rows ends load-more.
     */
    private int pageSize = 30;            //分页--每页最大条数
    private AppointAlreadyOverdueAdapter mAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Mode of the most recently started request, read by onReqSuccess: true appends the page,
     * false replaces the list.
     */
    boolean isUp;//是否是上拉加载更多

    @Override
    public int setLayoutId() {
        return R.layout.appoint_already_overdue;
    }

    @Override
    public void init() {
        initView();
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new AppointAlreadyOverdueAdapter(mData);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(getActivity(), 0));
        mAdapter.openLoadAnimation(2);
        //设置下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //设置下拉刷新的监听
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A refresh always restarts at the first page, so onReqSuccess will clear
                        // mData and replace the adapter contents.
                        pageIndex = 1;
                        processAlreadyOverdue(false);
                        mSwipeRefreshLayout.setRefreshing(false);
                        // Drops the end-of-list footer that a finished load-more may have added,
                        // so paging can resume after the refresh.
                        mAdapter.removeAllFooterView();
                    }
                }, Constans.DelayMillis);
            }
        });

        //设置加载更多
        mAdapter.openLoadMore(pageSize, true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Advance before requesting, so the request asks for the page after the
                        // last one shown.
                        pageIndex++;
                        processAlreadyOverdue(true);
                    }
                }, Constans.DelayMillis);
            }
        });
        //设置条目点击事件
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // The detail fragment reads this entry back by the same key, so both sides must
                // use "appointObject".
                ErpMap.putValue("appointObject", mAdapter.getData().get(i));
                // false hides the audit buttons, so expired appointments open read-only.
                rightIn(new AppointAuditDetailFragment(false), 1);
            }
        });

        // Initial load of page 1, made once the views and listeners are set up.
        processAlreadyOverdue(false);
    }


    private void processAlreadyOverdue(boolean isUp) {
        this.isUp = isUp;
        HashMap<String, String> map = new HashMap<>();
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", pageSize + "");
        map.put("isExpired","1");//是否过期
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.APPOINTMENT_MANAGER_URL + "audit/1", map, AppointQueryResult.class);

    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // The response is read as a list whose first element wraps this page's rows; a null or
        // empty list counts as no rows.
        List<AppointQueryResult> list = (List<AppointQueryResult>) response;
        List<SpOwnerAppointAuditResult> appointAlreadyOverdue = null;
        if (list != null && list.size() > 0) {
            appointAlreadyOverdue = list.get(0).getResults();
        }
        if (isUp) {
            // A page of exactly pageSize rows, e.g. 30 of 30, may have more behind it, so
            // load-more stays enabled.
            if (appointAlreadyOverdue != null && appointAlreadyOverdue.size() == pageSize) {
                mData.addAll(appointAlreadyOverdue);
                mAdapter.addData(appointAlreadyOverdue);
                mAdapter.notifyDataChangedAfterLoadMore(true);
            } else {
                if (appointAlreadyOverdue != null && appointAlreadyOverdue.size() > 0) {
                    mData.addAll(appointAlreadyOverdue);
                    mAdapter.addData(appointAlreadyOverdue);
                }
                // A shorter page, e.g. 12 rows or none, is the last one: load-more is turned off
                // and a footer marks the end of the list.
                mAdapter.notifyDataChangedAfterLoadMore(false);
                mAdapter.addFooterView(ViewUtil.getNotLoadingView(mRecyclerView));
            }
        } else {
            mData.clear();
            if (appointAlreadyOverdue != null && appointAlreadyOverdue.size() > 0) {
                mData.addAll(appointAlreadyOverdue);
                mAdapter.setNewData(appointAlreadyOverdue);
            } else {
                // With no rows the adapter gets the emptied mData and an empty-view placeholder.
                mAdapter.setNewData(mData);
                mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
            }
        }
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }

    @Override
    public boolean onReqFailure(AppHttpMethod httpType, String whatUrl, int errorNo, String strMsg, String retMsg) {
        // Ends the adapter's loading state with no further pages, so the load-more indicator stops
        // after a failed request.
        mAdapter.notifyDataChangedAfterLoadMore(false);
        return super.onReqFailure(httpType, whatUrl, errorNo, strMsg, retMsg);
    }
    //更新列表
    @Override
    public boolean updateFragmentUI(Object obj) {
        // Refreshes the list when called from outside by reloading from the first page; returns
        // false.
        pageIndex = 1;
        processAlreadyOverdue(false);
        return false;
    }
}
