/*
 * Shows a paged, pull-to-refresh list of OwnerCarApplyResult records fetched with GET from the
 * VERIFY_URL "1/list" path. initView wires the RecyclerView and the refresh and load-more
 * callbacks, then asks for the first page. Both callbacks wait Constans.DelayMillis, adjust
 * pageIndex and isLoading, and call processAuditPass. onReqSuccess reads isLoading to decide
 * whether the returned list is appended to the adapter or replaces its data, so that flag must be
 * set before each request is sent.
 */
package com.pritalio.qxzst.erp.ui.fragment.rec.register;

import android.os.Bundle;
import android.os.Handler;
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
import com.pritalio.qxzst.erp.ui.adapter.manage.AuditPassAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The type Audit pass fragment.
 * 审核 已通过 列表
 */
public class AuditPassFragment extends TabMenuFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Paging state shared by the callbacks and onReqSuccess: pageIndex starts at 1 and rises by
     * one per load-more, pageSize is sent with every request and also handed to the adapter's
     * load-more setup, and isLoading is false for the first load and refreshes and true after any
     * load-more.
     */
    private AuditPassAdapter mAdapter;
    private int pageIndex = 1;
    private int pageSize = 30;
    private boolean isLoading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.verify_audit_pass, null);
        ButterKnife.bind(this, v);
        initView();
        return v;
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new AuditPassAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(mActivity, 0));

        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Returning to page 1 with isLoading false makes onReqSuccess replace the
                        // rows instead of appending them, and removing footers clears the
                        // end-of-list view an earlier exhausted load-more may have added.
                        pageIndex =1;
                        isLoading = false;
                        mSwipeRefreshLayout.setRefreshing(false);
                        mAdapter.removeAllFooterView();
                        processAuditPass(false);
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
                        // Example: after the first page, pageIndex becomes 2 and the query carries
                        // pageIndex=2 and pageSize=30; flag true sends it through addHttpReqLoad
                        // instead of addHttpReqNoLoad.
                        pageIndex++;
                        isLoading = true;
                        processAuditPass(true);
                    }
                }, Constans.DelayMillis);
            }
        });
        processAuditPass(false);
    }

    private void processAuditPass(boolean flag){
        HashMap<String, String> maps = new HashMap<>();
        maps.put("pageIndex", ""+pageIndex);
        maps.put("pageSize", ""+pageSize);

        if(flag){
            addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.VERIFY_URL+"1/list", maps, OwnerCarApplyResult.class );
        }else{
            addHttpReqNoLoad(AppHttpMethod.GET, HttpServerConfig.VERIFY_URL+"1/list", maps, OwnerCarApplyResult.class );
        }
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        //获取审核通过的车主列表
        List<OwnerCarApplyResult> listResult = (List<OwnerCarApplyResult>)response;

        //加载更多
        if(isLoading){
            // A null or empty page during load-more ends paging: the adapter is told no more data
            // follows and a not-loading footer is appended, which the next refresh removes.
            if(listResult!=null && listResult.size()>0){
                mAdapter.addData(listResult);
                mAdapter.notifyDataChangedAfterLoadMore(true);
            }else{
                mAdapter.notifyDataChangedAfterLoadMore(false);
                mAdapter.addFooterView(ViewUtil.getNotLoadingView(mRecyclerView));
            }
        }else{
            //下拉刷新
            if(listResult!=null && listResult.size()>0){
                mAdapter.setNewData(listResult);
            }else{
                // An empty list, not the old rows, is installed when a refresh or first load
                // returns nothing, so earlier results do not stay on screen.
                mAdapter.setNewData(new ArrayList<OwnerCarApplyResult>());
            }
        }
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }

    @Override
    public boolean updateFragmentUI(Object obj) {
        return false;
    }
}
