/*
 * Shows the appointments fetched from the "appoint/3" endpoint, with pull-to-refresh and paged
 * load-more. Both gestures go through processRefuse, which stores in isUp whether the request
 * appends or replaces and sends a GET for the current pageIndex. onReqSuccess reads isUp when the
 * reply arrives to either append rows and update the load-more state, or replace the whole list
 * and show an empty view. Tapping a row caches that row in ErpMap under "appointObject" before
 * opening the detail fragment, which is expected to read it from there.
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
import com.pritalio.qxzst.erp.ui.adapter.manage.AppointRefuseAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabFragment;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 预约拒绝
 */
public class AppointRefuseFragment extends TabFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private AppointRefuseAdapter mAdapter;
    /**
     * Holds the same rows the adapter shows; a refresh clears it, and each load-more adds to it
     * and to the adapter.
     */
    private List<SpOwnerAppointAuditResult> mData = new ArrayList<>();
    /**
     * One-based page number; refresh and tab selection reset it to 1, and load-more raises it
     * before sending.
     */
    private int pageIndex = 1;
    /**
     * Passed to openLoadMore only; the request itself writes the literal 30 rather than reading
     * this field.
     */
    private int pageSize = 30;

    @Override
    public int setLayoutId() {
        return R.layout.appoint_refuse;
    }

    @Override
    public void init() {
        initView();
    }

    private void initView() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new AppointRefuseAdapter(mData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(2);
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL));//设置线条

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Runs after Constans.DelayMillis. The spinner is hidden right after the request
                // is sent, not when the reply comes, and removing footers drops the no-more-data
                // footer an earlier empty page added.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex = 1;
                        processRefuse(false);
                        mSwipeRefreshLayout.setRefreshing(false);
                        mAdapter.removeAllFooterView();
                    }
                }, Constans.DelayMillis);
            }
        });

        // Turns on the adapter's load-more callback, passing pageSize.
        mAdapter.openLoadMore(pageSize,true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Raised before sending, so the reply handler appends page 2, then 3, and
                        // so on.
                        pageIndex++;
                        processRefuse(true);

                    }
                }, Constans.DelayMillis);
            }
        });

        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener(){

            @Override
            public void onItemClick(View view, int position) {
                //预约对象放入缓存
                ErpMap.putValue("appointObject", mAdapter.getData().get(position));
                //跳转到预约详情
                rightIn(new AppointAuditDetailFragment(false),1);
            }
        });

        //加载数据
        processRefuse(false);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // The reply is expected to be a list of wrappers; only the first wrapper's results are
        // used, so a reply with one wrapper holding 30 rows yields 30 rows.
        List<AppointQueryResult> queryResultList = (List<AppointQueryResult>) response;
        List<SpOwnerAppointAuditResult> resultList = null;

        if (queryResultList != null && queryResultList.size() > 0) {
            resultList = queryResultList.get(0).getResults();
        }

        //如果是上拉
        if(isUp) {
            if (resultList != null && resultList.size() > 0) {
                mData.addAll(resultList);
                mAdapter.addData(resultList);
                // Tells the adapter the page loaded; an empty page instead reports failure and
                // adds the no-more-data footer.
                mAdapter.notifyDataChangedAfterLoadMore(true);//设置加载是否成功
            } else {
                mAdapter.notifyDataChangedAfterLoadMore(false);
                View notloadingview = ViewUtil.getNotLoadingView(mRecyclerView);
                mAdapter.addFooterView(notloadingview);
            }
        } else {
            // Refresh path: the old rows are dropped whatever the reply holds.
            mData.clear();
            if (resultList != null && resultList.size() > 0) {
                mData.addAll(resultList);
                // The adapter gets resultList itself while mData keeps its own copy of the same
                // rows.
                mAdapter.setNewData(resultList);
            } else {
                // mData is empty here, so the list shows no rows and the empty view takes over.
                mAdapter.setNewData(mData);
                View view = ViewUtil.getEmptyView(mRecyclerView);
                mAdapter.setEmptyView(view);
            }
        }

        return super.onReqSuccess(httpMethod, whatUrl, response);
    }

    @Override
    public boolean onReqFailure(AppHttpMethod httpType, String whatUrl, int errorNo, String strMsg, String retMsg) {
        // Ends any pending load-more as failed; this runs for refresh failures as well.
        mAdapter.notifyDataChangedAfterLoadMore(false);
        return super.onReqFailure(httpType, whatUrl, errorNo, strMsg, retMsg);
    }

    /**
     * Written by processRefuse and read by onReqSuccess to pick append or replace.
     */
    boolean isUp;
    private void processRefuse(boolean up) {
        isUp = up;

        HashMap<String, String> map = new HashMap<>();
        map.put("pageIndex", "" + pageIndex);
        map.put("pageSize", 30 + "");
        //已经拒绝
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.APPOINTMENT_MANAGER_URL + "appoint/3", map, AppointQueryResult.class);
    }

    /**
     * Called when this tab is selected. It re-requests page 1, replaces the
     * list with the reply, and returns false.
     */
    @Override
    public boolean updateFragmentUI(Object obj) {
        pageIndex = 1;
        processRefuse(false);
        return false;
    }
}
