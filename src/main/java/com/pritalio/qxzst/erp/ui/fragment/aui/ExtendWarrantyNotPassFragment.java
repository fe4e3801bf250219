/*
 * Shows only the orders with orderType 1, in pages of 30, with pull-to-refresh and load-more, and
 * uses the same layout as the all-orders list. init builds the adapter and listeners and then
 * loads page 1 with a loading dialog. The refresh and load-more callbacks set pageIndex and
 * isLoading before fetchData, and onReqSuccess uses isLoading to either replace or append rows.
 * Tapping any row opens the result page for that row.
 */
package com.pritalio.qxzst.erp.ui.fragment.aui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.ui.base.fragment.TabFragment;
import com.pritalio.qxzst.erp.ui.fragment.aui.adapter.ExtendWarrantyNotPassAdapter;
import com.pritalio.qxzst.erp.ui.fragment.aui.bean.AuiExtendResult;
import com.pritalio.qxzst.erp.ui.fragment.aui.bean.AuiResult;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 未通过订单
 */
public class ExtendWarrantyNotPassFragment extends TabFragment {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    private ExtendWarrantyNotPassAdapter mAdapter;
    /**
     * True only while a load-more page is pending, so its rows are appended; refresh clears it so
     * the next response replaces the list.
     */
    private boolean isLoading;
    /**
     * 1-based page number; refresh sets it back to 1, and load-more increments it before the URL
     * is built.
     */
    private int pageIndex = 1;
    /**
     * Used for the page size in the URL and as the threshold for openLoadMore.
     */
    private int pageSize = 30;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_extend_warranty_all;
    }

    @Override
    public void init() {
        initRecyclerview();
        fetchData(true);
    }

    @Override
    public boolean updateFragmentUI(Object msg) {
        return false;
    }

    private void initRecyclerview() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ExtendWarrantyNotPassAdapter();
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerview));
        setRecyclerListener();
    }

    private void setRecyclerListener() {
        //刷新
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                UIUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Starting again from page 1 makes the response replace every loaded row.
                        pageIndex = 1;
                        isLoading = false;
                        mRefreshLayout.setRefreshing(false);
                        // Clears the "no more data" footer so paging can start again after a
                        // refresh.
                        mAdapter.removeAllFooterView();//移除所有底部view
                        fetchData(false);
                    }
                }, Constans.DelayMillis);

            }
        });

        //加载
        mAdapter.openLoadMore(pageSize, true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                UIUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page advances before the request, so fetchData asks for the next
                        // page.
                        pageIndex++;
                        isLoading = true;
                        fetchData(false);
                    }
                }, Constans.DelayMillis);
            }
        });

        //列表点击
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AuiExtendResult entity = mAdapter.getData().get(position);
                // Every row opens the result page, the same page the all-orders list opens for any
                // type other than 2.
                rightIn(ExtendWarrantyResultFragment.newInstance(entity), 1);
            }
        });
    }

    private void fetchData(boolean isShow) {
        // Example: page 3 becomes EXTEND_WARRANTY_LIST + "?pageIndex=3&pageSize=30&orderType=1".
        String url = HttpServerConfig.EXTEND_WARRANTY_LIST + "?pageIndex=" + pageIndex + "&pageSize=" + pageSize + "&orderType=1";//未通过
        if (isShow) { // 显示加载框
            addHttpReqLoad(AppHttpMethod.GET, url, AuiResult.class);
        } else {
            addHttpReqNoLoad(AppHttpMethod.GET, url, AuiResult.class);
        }
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object result) {
        // A prefix match is used because the key of the finished request includes the query
        // string.
        if (whatUrl.startsWith(HttpServerConfig.EXTEND_WARRANTY_LIST)) {//列表
            List<AuiResult> list= (List<AuiResult>) result;
            List<AuiExtendResult> data = null;
            // Only the first result's list is taken; a null or empty response leaves data null,
            // which counts as no rows below.
            if (list!=null&&list.size()>0){
                data = list.get(0).getAuiExtendedLists();
            }

            // During load-more a non-empty page is appended and paging stays open, while an empty
            // page closes it and shows the not-loading footer.
            if (isLoading) {
                if (data != null && data.size() > 0) {
                    mAdapter.addData(data);
                    mAdapter.notifyDataChangedAfterLoadMore(true);
                } else {
                    mAdapter.notifyDataChangedAfterLoadMore(false);
                    mAdapter.addFooterView(ViewUtil.getNotLoadingView(mRecyclerview));
                }
            } else {
                if (data != null && data.size() > 0) {
                    mAdapter.setNewData(data);
                } else {
                    // An empty list replaces old rows so the empty view is shown.
                    mAdapter.setNewData(new ArrayList<AuiExtendResult>());
                }
            }
        }
        return super.onReqSuccess(httpMethod, whatUrl, result);
    }
}
