/*
 * Lists pending owner-car applications from the VERIFY_URL "0/list" path with pull-to-refresh and
 * load-more paging, and lets the user act on a row. Tapping a row opens a VerifyCarOwnerDialog
 * that is given mHandler, and the handler turns the dialog's message into a PUT to the fail or
 * finish URL through processVerifyMsg. onReqSuccess tells responses apart by URL: list responses
 * go to handlePendingAudit, and any other success resets paging and fetches the list again from
 * page 1.
 */
package com.pritalio.qxzst.erp.ui.fragment.rec.register;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.help.RecyclerViewDivider;
import com.pritalio.qxzst.erp.model.manage.OwnerCarApplyResult;
import com.pritalio.qxzst.erp.ui.adapter.manage.PendingAuditAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.erp.ui.dialog.stock.VerifyCarOwnerDialog;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 审核 待审核 列表
 */
public class PendingAuditFragment extends TabMenuFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;


    private PendingAuditAdapter mAdapter;
    /**
     * pageIndex starts at 1 and rises by one per load-more; pageSize 30 is sent on every list
     * request and given to the adapter; isLoading decides in handlePendingAudit whether a page is
     * appended or replaces the data.
     */
    private int pageIndex = 1;
    private int pageSize = 30;
    private boolean isLoading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.verify_pending_audit, null);
        ButterKnife.bind(this, v);
        initView();
        return v;
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new PendingAuditAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(mActivity, 0));

        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting to page 1 with isLoading false makes the answer replace the
                        // list, and removing footers clears any end-of-list view from an earlier
                        // exhausted load-more.
                        pageIndex = 1;
                        isLoading = false;
                        mSwipeRefreshLayout.setRefreshing(false);
                        mAdapter.removeAllFooterView();
                        processPendingAudit(false);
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
                        // Example: after page 1, pageIndex becomes 2 and the query carries
                        // pageIndex=2 and pageSize=30; flag true sends it through addHttpReqLoad.
                        pageIndex++;
                        isLoading = true;
                        processPendingAudit(true);
                    }
                }, Constans.DelayMillis);
            }
        });
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Position i indexes the adapter's current data, so the dialog gets the row as it
                // was last installed by setNewData or addData.
                VerifyCarOwnerDialog dialog = new VerifyCarOwnerDialog(getActivity(), mAdapter.getData().get(i));
                dialog.setHandler(mHandler);
                dialog.show();
            }
        });
        processPendingAudit(false);
    }

    private void processPendingAudit(boolean flag) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("pageIndex", "" + pageIndex);
        maps.put("pageSize", "" + pageSize);

        // The same VERIFY_URL plus "0/list" string is what onReqSuccess compares whatUrl against
        // to recognise a list response.
        String url = HttpServerConfig.VERIFY_URL+"0/list";
        if (flag) {
            addHttpReqLoad(AppHttpMethod.GET, url, maps, OwnerCarApplyResult.class);
        } else {
            addHttpReqNoLoad(AppHttpMethod.GET, url, maps, OwnerCarApplyResult.class);
        }
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Only an exact match with the list URL is treated as list data; the PUT requests from
        // processVerifyMsg use other URLs and fall to the reload branch. This method returns true
        // itself and does not call the base implementation.
        if (whatUrl.equals(HttpServerConfig.VERIFY_URL+"0/list")) {
            handlePendingAudit(response);
        } else {
            // 审核操作完成后刷新待审核列表
            pageIndex = 1;
            // Clearing isLoading with pageIndex back at 1 makes the reloaded page replace the
            // whole list instead of being appended to it.
            isLoading = false;
            processPendingAudit(false);
        }
        return true;
    }

    private void handlePendingAudit(Object response) {
        //获取车主待审核列表
        List<OwnerCarApplyResult> listResult = (List<OwnerCarApplyResult>) response;

        //加载更多
        if (isLoading) {
            // A null or empty page during load-more ends paging: the adapter is told no more data
            // follows and a not-loading footer is appended.
            if (listResult != null && listResult.size() > 0) {
                mAdapter.addData(listResult);
                mAdapter.notifyDataChangedAfterLoadMore(true);
            } else {
                mAdapter.notifyDataChangedAfterLoadMore(false);
                mAdapter.addFooterView(ViewUtil.getNotLoadingView(mRecyclerView));
            }
        } else {
            //下拉刷新
            if (listResult != null && listResult.size() > 0) {
                mAdapter.setNewData(listResult);
            } else {
                // An empty result on refresh or reload installs an empty list, so rows from before
                // are not kept.
                mAdapter.setNewData(new ArrayList<OwnerCarApplyResult>());
            }
        }
    }

    /**
     * Sends map as the PUT parameters with null where list requests pass a result class; a success
     * then reaches onReqSuccess's reload branch.
     */
    protected void processVerifyMsg(HashMap<String,String> map, String url) {
        addHttpReqLoad(AppHttpMethod.PUT, url, map, null );
    }

    /**
     * Receives the dialog's choice: msg.what holds the id of the pressed button and msg.obj the
     * HashMap of request parameters. The left button goes to VERIFY_FAIL_URL, the right one to
     * VERIFY_FINISH_URL, and any other what value does nothing after obj is cast.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            HashMap<String,String> map = (HashMap<String, String>) msg.obj;
            switch (msg.what) {
                case R.id.leftButton: //驳回
                    processVerifyMsg(map ,HttpServerConfig.VERIFY_FAIL_URL);
                    break;
                case R.id.rightButton: //完成审核
                    processVerifyMsg(map ,HttpServerConfig.VERIFY_FINISH_URL);
                    break;
            }
        }
    };

    @Override
    public boolean updateFragmentUI(Object obj) {
        return false;
    }

}
