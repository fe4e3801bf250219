/*
 * Shows a paged list of stock-check orders loaded by GET. Pull-to-refresh reloads page 1 and
 * load-more asks for the next page. The listeners and onReqSuccess share pageIndex and isLoading:
 * the listeners set them before each request, and onReqSuccess reads isLoading to decide whether a
 * response replaces the list or is added to its end. Tapping a row opens that order's detail with
 * its id, status and memo, and the floating button opens the part-selection screen.
 */
package com.pritalio.qxzst.erp.ui.fragment.storeroom.check;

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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.storeroom.CheckOrderResult;
import com.pritalio.qxzst.erp.ui.adapter.storeroom.StockCheckOrderAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：盘点单据
 */

public class StockCheckOrderFragment extends TabMenuFragment {

    private StockCheckOrderAdapter mAdapter;

    /**
     * Page number starting at 1, sent as the pageIndex query parameter; refresh sets it back to 1
     * and each load-more adds one.
     */
    private int pageIndex = 1;
    /**
     * True only when the latest request came from load-more, so onReqSuccess appends the response;
     * the first load and refresh leave it false so the response replaces the list.
     */
    private boolean isLoading;
    /**
     * Sent to the server and also given to openLoadMore, so the adapter's load-more works in pages
     * of the same size.
     */
    private int pageSize = 30;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with no parent, so the root's XML layout parameters are not applied here.
        View view = inflater.inflate(R.layout.fragment_stock_check_order, null);
        // Binding must come before initRecyclerView, which uses the bound views.
        mUnbinder = ButterKnife.bind(this, view);

        initRecyclerView();

        return view;
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new StockCheckOrderAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));

        // Listeners are attached before the first fetch; only this first fetch shows the loading
        // indicator.
        setListener();
        fetchCheckOrderData(true);
    }

    private void setListener() {
        //下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing isLoading makes the response replace the list, and removing
                        // footers drops any end-of-list footer left from an earlier load-more.
                        pageIndex = 1;
                        isLoading = false;
                        mSwipeRefreshLayout.setRefreshing(false);
                        mAdapter.removeAllFooterView();
                        fetchCheckOrderData(false);
                    }
                }, Constans.DelayMillis);
            }
        });

        //加载更多
        mAdapter.openLoadMore(pageSize, true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page number goes up before the fetch, so after page 1 the first
                        // load-more asks for pageIndex=2.
                        pageIndex++;
                        isLoading = true;
                        fetchCheckOrderData(false);
                    }
                }, Constans.DelayMillis);
            }
        });

        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Position indexes the adapter's current data, and all three values are read from
                // the same item.
                Integer inventoryId = mAdapter.getData().get(position).getInventoryId();

                Integer status = mAdapter.getData().get(position).getStatus();

                String memo=mAdapter.getData().get(position).getMemo();

                rightIn(StockCheckOrderDetailFragment.newInstance(inventoryId,status,memo),1);

            }
        });
    }

    //获取盘点单列表数据
    private void fetchCheckOrderData(boolean isShowLoading) {
        // After two load-mores this builds STOCK_CHECK_ORDER?pageIndex=3&pageSize=30.
        String url = HttpServerConfig.STOCK_CHECK_ORDER + "?pageIndex=" + pageIndex + "&pageSize=" + pageSize;
        if (isShowLoading) {
            addHttpReqLoad(AppHttpMethod.GET, url, CheckOrderResult.class);
        } else {
            addHttpReqNoLoad(AppHttpMethod.GET, url, CheckOrderResult.class);
        }
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Matched by prefix because the request URL carries query parameters; the response is cast
        // to a list of the class given when the request was added.
        if (whatUrl.startsWith(HttpServerConfig.STOCK_CHECK_ORDER)) {
            List<CheckOrderResult> data = (List<CheckOrderResult>) response;
            if (isLoading) {
                // A non-empty page is appended and load-more stays on; an empty or null page ends
                // load-more and adds the no-more footer.
                if (data != null && data.size() > 0) {
                    mAdapter.addData(data);
                    mAdapter.notifyDataChangedAfterLoadMore(true);
                } else {
                    mAdapter.notifyDataChangedAfterLoadMore(false);
                    mAdapter.addFooterView(ViewUtil.getNotLoadingView(mRecyclerView));
                }
            } else {
                // Null or empty data becomes an empty list, so the adapter shows its empty view.
                if (data != null && data.size() > 0) {
                    mAdapter.setNewData(data);
                } else {
                    mAdapter.setNewData(new ArrayList<>());
                }
            }
        }
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }

    @Override
    public boolean updateFragmentUI(Object obj) {
        return false;
    }

    @OnClick(R.id.fab)
    public void onViewClicked() {
        rightIn(new StockCheckSelectPartsActivity());
    }
}
