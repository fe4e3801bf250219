/*
 * Shows one paged list of delivery orders filtered by a status code, which
 * DeliveryStorageListFragment sets to 0 for the pending tab and 1 for the delivered tab. init
 * reads the status from the arguments, then initAdapter sets up the RecyclerView, installs the
 * listeners and requests page 1 with a loading indicator. Pull-to-refresh and load-more both set
 * pageIndex and isLoading before calling fetchDeliveryStorageData, and onReqSuccess reads
 * isLoading to decide whether the response replaces or extends the list. Tapping a row stores its
 * plate number and uuid, then opens either the parts screen or a return/change choice.
 */
package com.pritalio.qxzst.erp.ui.fragment.storeroom.delivery_storage;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.storeroom.DeliveryStorageResult;
import com.pritalio.qxzst.erp.ui.adapter.storeroom.DeliveryStorageDetailAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabLazyFragment;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.util.ACache;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 出库 已出库 待出库 列表
 */

public class DeliveryStorageDetailFragment extends TabLazyFragment{

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private DeliveryStorageDetailAdapter mAdapter;
    /**
     * Page number sent to the server; starts at 1, is reset to 1 on refresh and is incremented
     * before each load-more request.
     */
    private int pageIndex = 1;
    /**
     * Rows per page, used both in the request URL and in openLoadMore, so the adapter and the
     * server agree on the page size.
     */
    private int pageSize = 30;
    /**
     * True means the next response is appended as a further page, false means it replaces the
     * list; only the two listeners set it, so after a load-more it stays true until a
     * pull-to-refresh.
     */
    private boolean isLoading;//是否正在加载
    /**
     * Read from the arguments in init; it goes into the request URL and selects what a row tap
     * does.
     */
    private Integer status;
    public static DeliveryStorageDetailFragment newInstance(Integer status) {
        DeliveryStorageDetailFragment frg = new DeliveryStorageDetailFragment();
        Bundle bundle = new Bundle();
        // The status travels in the argument bundle rather than a setter, and init reads it back
        // under the same "status" key.
        bundle.putSerializable("status",status);
        frg.setArguments(bundle);
        return frg;
    }
    @Override
    public int setLayoutId() {
        return R.layout.t3_common_recyclerview_ptr_white;
    }
    @Override
    public void init() {
        // The status must be read before initAdapter, because the first fetch puts it into the
        // URL.
        if (getArguments() != null){
            status = (Integer) getArguments().getSerializable("status");
        }
        initAdapter();
    }
    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new DeliveryStorageDetailAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
        // Listeners are attached before the first fetch; only this first request shows the loading
        // indicator.
        setListener();
        fetchDeliveryStorageData(true);
    }
    private void setListener(){
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After Constans.DelayMillis, this restarts from page 1 with isLoading false so
                // onReqSuccess replaces the list, hides the spinner and removes any end-of-data
                // footer that an empty load-more page added.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex = 1;
                        isLoading = false;
                        mSwipeRefreshLayout.setRefreshing(false);
                        fetchDeliveryStorageData(false);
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
                // The work is posted to the RecyclerView and then delayed by Constans.DelayMillis.
                // pageIndex advances before the fetch, so two triggers starting from page 1
                // request pageIndex=3.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                pageIndex++;
                                isLoading = true;
                                fetchDeliveryStorageData(false);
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
                // pos indexes the adapter data, which is the same list that onReqSuccess fills.
                final String orderUuid = mAdapter.getData().get(pos).getUuid();
                //出库需要车牌号
                ErpMap.putValue("plateNo",mAdapter.getData().get(pos).getPlateNo());
                // Both values are stored before navigating; DeliveryStoragePartsFragment is
                // created without arguments, so these cached values are the only order data this
                // code hands it.
                ACache.get(getHoldingActivity()).put("orderUuid",orderUuid);

            // Status 0 goes straight to the parts screen; any other status, such as 1, offers
            // return or change through doPart.
            if (status == 0) { //待出库
                rightIn(new DeliveryStoragePartsFragment(),1);
            } else {
                doPart(orderUuid);
            }
            }
        });

    }
    /**
     * 换料 or 退料
     */
    private void doPart(final String orderUuid){
        // The list order fixes the dialog positions: position 0 opens ReturnMaterialFragment with
        // the uuid, position 1 opens ChangeMaterialFragment without it, and any other position
        // does nothing.
        final List<String> list = new ArrayList<>();
        list.add("退料");
        list.add("换料");
        T3DialogUtil.buildButtonArrayDialog(getHoldingActivity(), list, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0: {   //退料
                        rightIn(ReturnMaterialFragment.newInstance(orderUuid),1);
                    }
                    break;
                    case 1: {   //换料
                        rightIn(new ChangeMaterialFragment(),1);
                    }
                    break;
                }
            }
        });
    }
    /**
     * @param isShowLoading  true显示加载条  false 不显示加载条
     */
    private void fetchDeliveryStorageData(boolean isShowLoading) {
        // For example, page 2 of the pending tab requests STOCK_MATERIAL_URL +
        // "?pageIndex=2&pageSize=30&status=0". Each call passes a new DeliveryStorageResult as the
        // response type.
        String url = HttpServerConfig.STOCK_MATERIAL_URL + "?pageIndex=" + pageIndex + "&pageSize=" + pageSize+ "&status=" + status;
        if (isShowLoading) {
            addHttpReqLoad(AppHttpMethod.GET, url, new DeliveryStorageResult());
        } else {
            addHttpReqNoLoad(AppHttpMethod.GET, url, new DeliveryStorageResult());
        }
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        DeliveryStorageResult result = (DeliveryStorageResult) response;
        if (this.isLoading) {     //滑动加载（上拉加载）
            if (result.getResults() != null && result.getResults().size() > 0) { //数据不为空
                // A load-more page with rows is appended, and true tells the adapter more may
                // follow; a null or empty page adds the end-of-data footer and passes false to
                // stop further loading until a refresh.
                mAdapter.addData(result.getResults());
                mAdapter.notifyDataChangedAfterLoadMore(true);
            } else {
                mAdapter.addFooterView(ViewUtil.getNotLoadingView(mRecyclerView));
                mAdapter.notifyDataChangedAfterLoadMore(false);
            }
        } else {  //刚进来或下拉刷新
            if (result.getResults() != null && result.getResults().size() > 0) { //数据不为空
                // A null or empty result sets an empty list, so old rows are cleared and the empty
                // view from initAdapter shows.
                mAdapter.setNewData(result.getResults());
            } else {
                mAdapter.setNewData(new ArrayList<DeliveryStorageResult.ResultsBean>());
            }
        }
        // The return value comes from the base class's handling of the same response.
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }

    @Override
    public boolean updateFragmentUI(Object obj) {
        // The list is updated only through onReqSuccess, so this always reports false.
        return false;
    }
}
