/*
 * Shows a paged list of historical service orders, all fetched by POST from one endpoint and
 * filtered either by order type or by plate number. The type filter dialog, a typed or scanned
 * plate search and pull-to-refresh each reset to page 1 and replace the list. Scrolling to the end
 * asks for the next page and appends it. The shared fields pageIndex, orderType, searchPlateNo and
 * isLoading decide which request is built and whether onReqSuccess replaces or appends. Tapping a
 * row stores it in ErpMap and opens the detail fragment.
 */
package com.pritalio.qxzst.erp.ui.fragment.allcar;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.rec.SpHyOrderResult;
import com.pritalio.qxzst.erp.model.rec.param.SpHyOrderParam;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.adapter.rec.T3AllOrderHistoryMainAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.ContainerFragment;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.ui.fragment.rec.T3OrderHistoryRecordDetailFragment;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 描述: 全部车辆 历史记录
 */
public class T3AllOrderHistoryMainFragment extends ContainerFragment  {

    private T3AllOrderHistoryMainAdapter mAdapter;
    /**
     * Page counter sent with every request; each path that replaces the list sets it back to 1,
     * and only load-more increments it.
     */
    private int pageIndex=1;
    private int pageSize=30;
    /**
     * -1 stands for no type filter; createParam also turns 0 into -1.
     */
    private Integer orderType = -1;
    /**
     * True only after a load-more request, so onReqSuccess appends instead of replacing; every
     * path that replaces the list clears it first.
     */
    private boolean isLoading;
    /**
     * When non-empty, load-more keeps paging the plate search instead of the type list; the filter
     * dialog and refresh clear it.
     */
    private String searchPlateNo;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    public static T3AllOrderHistoryMainFragment newInstance(Integer status) {
        T3AllOrderHistoryMainFragment fragment = new T3AllOrderHistoryMainFragment();
        // Supply the order type as an argument.
        final Bundle args = new Bundle();
        args.putInt("orderType", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.t3_rec_order_history, null);
        // Views must be bound before initView, since initView and its helpers use mRecyclerView
        // and mSwipeRefreshLayout.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /***
     * 列表过滤
     */
    public void filterData() {
        String[] orderstatus = ResourceUtils.getArray(R.array.orderType);

        T3DialogUtil.buildStringArrayDialog(getHoldingActivity(), "工单类型",
                Arrays.asList(orderstatus), new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // The clicked position is used directly as the type code; position 0
                        // becomes -1 in createParam.
                        orderType = position;
                        pageIndex = 1;
                        // Clearing the plate here makes later load-more pages follow the chosen
                        // type rather than an earlier plate search.
                        searchPlateNo = null;
                        isLoading = false;
                        getHistoryInfo(createParam());
                    }
                });
    }

    /***
     *   搜索车牌
     */
    public void  searchForPlate(){
        T3DialogUtil.buildPlateNoSearchDialog(new CallBackInterface() {
            @Override
            public Object callBack(Object o) {
                // The dialog passes an Integer to ask for the scanner; any other value is taken as
                // the typed plate via toString.
                if (o instanceof Integer) {
                    requestActivityResult(SAO_PLATENO);
                } else {
                    searchCarByPlateNo(o.toString());
                }
                return null;
            }
        });
    }

    /***
     * 开启扫描车牌
     */
    public void scanPlate() {
        requestActivityResult(SAO_PLATENO);
    }


    @Override
    protected void doPhotoByAlbumCamera(int requestCode, Object result) {
        // Request code SAO_PLATENO matches the code passed to requestActivityResult for plate scanning.
        if (requestCode == SAO_PLATENO) {
            searchCarByPlateNo(result.toString());
        }
    }

    /***
     *   搜索车牌
     * @param plateNo 车牌号码
     */
    private void searchCarByPlateNo(String plateNo) {
        // Cleared so the response replaces the list instead of appending to it.
        isLoading = false;
        // The plate search sets no order type and restarts from page 1.
        pageIndex = 1;
        searchPlateNo = plateNo;
        getHistoryInfo(plateParam());
    }

    /** The plate search's request for the current page: the plate alone, with no order type. */
    private SpHyOrderParam plateParam() {
        SpHyOrderParam param = new SpHyOrderParam();
        param.setPlateNo(searchPlateNo);
        param.setPageIndex(pageIndex);
        param.setPageSize(pageSize);
        return param;
    }

    private void initView() {
        if (getArguments() != null){
            // The argument put by newInstance; a stored 0 is later sent as -1 by createParam.
            orderType = getArguments().getInt("orderType");
        }
        else {
            orderType=-1;
        }
        // The adapter must exist before the listeners are set, and setPullListener also sends the
        // first request, so this order matters.
        initAdapter();
        setListener();
        setPullListener();
    }

    /***
     *  Adapter
     */
    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new T3AllOrderHistoryMainAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Shown whenever onReqSuccess sets an empty list.
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
    }

    private void setListener() {
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped row and two flags go into the shared ErpMap before the detail
                // fragment opens, and that fragment gets the current orderType.
                ErpMap.putValue("orderResult", mAdapter.getData().get(position));
                ErpMap.putValue("isShowButton", false);
                ErpMap.putValue("order_from", "order_from");
                rightIn(T3OrderHistoryRecordDetailFragment.newInstance(orderType), 3);
            }
        });

        //下拉刷新 加载最新
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After Constans.DelayMillis, reloads page 1 of the type list without a plate and
                // with no loading page. The "no more" footer from a finished load-more is removed,
                // and the spinner stops as soon as the request is sent, not when it returns.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex = 1;
                        searchPlateNo = null;
                        isLoading = false;
                        getHistoryInfoNoLoad(createParam());
                        mAdapter.removeAllFooterView();
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }, Constans.DelayMillis);
            }
        });
    }

    /**
     * 上拉加载过程
     */
    private void setPullListener() {
        mAdapter.openLoadMore(pageSize, true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mRecyclerView.post(new Runnable() {

                    @Override
                    public void run() {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Incremented before the request is built, so after page 1 the
                                // next request asks for page 2; isLoading makes the response
                                // append.
                                pageIndex++;
                                isLoading = true;
                                SpHyOrderParam param = createParam();
                                // Continues the plate search when one is active, otherwise
                                // continues the type list.
                                if (!TextUtils.isEmpty(searchPlateNo)) {
                                    param = plateParam();
                                }
                                getHistoryInfoNoLoad(param);
                            }
                        }, Constans.DelayMillis);
                    }
                });
            }
        });

        // First load: a plate found in ErpMap starts a plate search, otherwise page 1 of the type
        // list loads with a loading page.
        String plateNo = (String) ErpMap.getValue("plateNo", false);
        if (TextUtils.isEmpty(plateNo)) getHistoryInfo(createParam());
        else searchCarByPlateNo(plateNo);
    }


    //封装参数
    private SpHyOrderParam createParam() {
        SpHyOrderParam parameter = new SpHyOrderParam();
        parameter.setPageIndex(pageIndex);
        parameter.setPageSize(pageSize);
        // The rewrite is stored back in the field, so later requests and the detail fragment also
        // get -1; a null type passes through unchanged.
        if (orderType != null && orderType == 0) orderType = -1;
        parameter.setType(orderType);
        return parameter;
    }


    //获取历史服务记录列表带加载页面
    private void getHistoryInfo(SpHyOrderParam param) {
        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.historicalrecords, param, SpHyOrderResult.class);

    }

    //获取历史服务记录列表 不带加载页面
    private void getHistoryInfoNoLoad(SpHyOrderParam param) {
        addHttpReqNoLoad(AppHttpMethod.POST, HttpServerConfig.historicalrecords, param, SpHyOrderResult.class);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, final Object response) {
        // Both request helpers end here and the URL is not checked, so any response is treated as
        // a list of orders.
        List<SpHyOrderResult> list = (List) response;
        if (isLoading) {
            // On load-more, a non-empty page is appended and the adapter is told more may follow.
            // An empty or null page ends load-more and adds the "not loading" footer.
            if (list != null && list.size() > 0) {
                mAdapter.addData(list);
                mAdapter.notifyDataChangedAfterLoadMore(true);
            } else {
                mAdapter.notifyDataChangedAfterLoadMore(false);
                mAdapter.addFooterView(ViewUtil.getNotLoadingView(mRecyclerView));
            }
        } else {
            // On a replacing request, a null or empty result becomes an empty list so the empty
            // view appears.
            if (list != null && list.size() > 0) {
                mAdapter.setNewData(list);
            } else {
                mAdapter.setNewData(new ArrayList());
            }

        }
        return true;
    }

    @Override
    public boolean onReqFailure(AppHttpMethod httpMethod, String whatUrl, int errorNo, String strMsg, String strData) {
        // Ends the adapter's load-more state before the base class handles the failure.
        mAdapter.notifyDataChangedAfterLoadMore(false);
        return super.onReqFailure(httpMethod, whatUrl, errorNo, strMsg, strData);
    }
}
