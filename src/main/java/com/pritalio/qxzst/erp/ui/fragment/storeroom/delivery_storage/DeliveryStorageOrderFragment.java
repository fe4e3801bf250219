/*
 * Lists delivery orders page by page, with pull-to-refresh and load-more, and opens the detail
 * screen for a tapped order. initAdapter requests page 1 with a loading indicator and then
 * installs the listeners. The refresh and load-more listeners set pageIndex and isLoading before
 * fetching, and onReqSuccess uses isLoading to replace or append rows. Requests carry no status
 * filter, and the bottom button calls returnBack.
 */
package com.pritalio.qxzst.erp.ui.fragment.storeroom.delivery_storage;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.storeroom.DeliveryStorageOrderResult;
import com.pritalio.qxzst.erp.ui.adapter.storeroom.DeliveryStorageOrderAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;

/**
 * 出库单列表
 */
public class DeliveryStorageOrderFragment extends ToolBarFragment {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_common)
    Button mBtnCommon;
    private DeliveryStorageOrderAdapter mAdapter;
    /**
     * Page number sent to the server; starts at 1, is reset to 1 on refresh and is incremented
     * before each load-more request.
     */
    private int pageIndex = 1;
    /**
     * Rows per page, passed to both the URL and openLoadMore so the adapter and the server use the
     * same size.
     */
    private int pageSize = 30;
    /**
     * True makes onReqSuccess append the response, false makes it replace the list; it stays true
     * after a load-more until the next pull-to-refresh.
     */
    private boolean isLoading;//是否正在加载

    @Override
    public int setLayoutId() {
        return R.layout.delivery_storage_order_fragment;
    }

    @Override
    public void init() {
        setMiddleTitle("出库单列表");
        mBtnCommon.setText("回到待出库");
        initAdapter();
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new DeliveryStorageOrderAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
        // Here the first fetch is sent before the listeners are installed; only this request shows
        // the loading indicator.
        fetchDeliveryStorageOrderData(true);
        setRecyclerViewListener();
    }

    private void setRecyclerViewListener() {
        //下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After Constans.DelayMillis, this goes back to page 1 with isLoading false so the
                // response replaces the list, hides the spinner and removes any end-of-data
                // footer.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex = 1;
                        isLoading = false;
                        mSwipeRefreshLayout.setRefreshing(false);
                        fetchDeliveryStorageOrderData(false);
                        mAdapter.removeAllFooterView();
                    }
                }, Constans.DelayMillis);
            }
        });
        //上拉加载
        mAdapter.openLoadMore(pageSize, true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The fetch is posted to the RecyclerView and then delayed by
                // Constans.DelayMillis; pageIndex advances first, so the first trigger after page
                // 1 requests pageIndex=2.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                pageIndex++;
                                isLoading = true;
                                fetchDeliveryStorageOrderData(false);
                            }
                        }, Constans.DelayMillis);
                    }
                });
            }
        });

        //点击
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Only the tapped row's id is passed on; the detail screen uses it as outOrderId
                // in its request.
                rightIn(DeliveryStorageOrderDetailFragment.newInstance(mAdapter.getData().get(pos).getId()));
            }
        });

    }

    /**
     * @param isShowLoading true显示加载条  false 不显示加载条
     */
    private void fetchDeliveryStorageOrderData(boolean isShowLoading) {
        // For example, page 1 requests MATERIAL_OUT_ORDER_URL + "?pageIndex=1&pageSize=30", the
        // same base path that the detail screen extends with "/detls".
        String url = HttpServerConfig.MATERIAL_OUT_ORDER_URL + "?pageIndex=" + pageIndex + "&pageSize=" + pageSize;
        if (isShowLoading) {
            addHttpReqLoad(AppHttpMethod.GET, url, new DeliveryStorageOrderResult());
        } else {
            addHttpReqNoLoad(AppHttpMethod.GET, url, new DeliveryStorageOrderResult());
        }
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        DeliveryStorageOrderResult result = (DeliveryStorageOrderResult) response;
        if (this.isLoading) {     //滑动加载（上拉加载）
            if (result.getResults() != null && result.getResults().size() > 0) { //数据不为空
                // A non-empty page is appended, and true tells the adapter more may follow; a null
                // or empty page adds the end-of-data footer and passes false to stop loading until
                // a refresh.
                mAdapter.addData(result.getResults());
                mAdapter.notifyDataChangedAfterLoadMore(true);
            } else {
                mAdapter.addFooterView(ViewUtil.getNotLoadingView(mRecyclerView));
                mAdapter.notifyDataChangedAfterLoadMore(false);
            }
        } else {  //刚进来或下拉刷新
            if (result.getResults() != null && result.getResults().size() > 0) { //数据不为空
                // A null or empty result sets an empty list, so the empty view set in initAdapter
                // replaces any old rows.
                mAdapter.setNewData(result.getResults());
            } else {
                mAdapter.setNewData(new ArrayList<DeliveryStorageOrderResult.ResultsBean>());
            }
        }
        // Returns true without passing the response to the base class.
        return true;
    }

    @OnClick(R.id.btn_common)
    public void onClick() {
        // The button is labelled to go back to the pending list and simply calls returnBack.
        returnBack();
    }
}
