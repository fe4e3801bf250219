/*
 * Shows one tab of order records as a paged list that can be pulled to refresh, extended by
 * scrolling, narrowed by plate number or order type, and, when orderType is 3, cut down by
 * deleting an entry after a confirm dialog. Every fetch goes through createParam, which writes
 * pageIndex, pageSize and btype into one shared parameter object, so a plate set earlier travels
 * with later requests until a refresh clears it. The isLoading flag set before each request
 * decides in onReqSuccess whether the returned page is appended or replaces the list. A successful
 * delete, a type pick and a plate search each start a new page-1 fetch.
 */
package com.pritalio.qxzst.erp.ui.fragment.manager.order;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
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

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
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
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.ui.fragment.rec.T3OrderHistoryRecordDetailFragment;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.WeakHashMap;

public class BossOrderChildFragment extends TabMenuFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.layout)
    ViewGroup layout;

    //初始当前页
    private int pageIndex = 1;
    //初始每页大小
    private int pageSize = 30;
    private T3AllOrderHistoryMainAdapter mAdapter;
    /**
     * Reused for every request instead of being rebuilt, so the plate number survives between
     * fetches; createParam, refresh and searchCarByPlateNo are what write to it.
     */
    private SpHyOrderParam parameter = new SpHyOrderParam();
    /**
     * True only while a load-more page is outstanding, which makes onReqSuccess append; every
     * other fetch path sets it false first so its result replaces the list.
     */
    private boolean isLoading;
    /**
     * Comes from the newInstance arguments and is sent both as btype and as the URL query suffix;
     * filterData overwrites it with the picked row position, and the value 3 enables long-press
     * deletion.
     */
    private Integer orderType = -1;

    /**
     * The Integer is unboxed by putInt, so passing null throws a NullPointerException here.
     */
    public static BossOrderChildFragment newInstance(Integer orderType) {
        BossOrderChildFragment fragment = new BossOrderChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderType", orderType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.t3_rec_order_history, null);
        // Views must be bound before initView, which touches layout, mRecyclerView and
        // mSwipeRefreshLayout.
        mUnbinder = ButterKnife.bind(this, view);
        initView();
        return view;

    }

    private void initView() {
        // orderType is read first because setPullListener, called last in initView, already sends
        // the first request through createParam; without arguments it falls back to -1.
        if (getArguments() != null) {
            orderType = getArguments().getInt("orderType");
        } else {
            orderType = -1;
        }
        //隐藏筛选按钮
        layout.setVisibility(View.GONE);
        // The adapter has to exist before listeners are attached to it, and the first request goes
        // out at the end of setPullListener, so these three calls keep this order.
        initAdapter();
        setListener();
        setPullListener();
    }

    private void initAdapter() {
        //设置布局管理
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new T3AllOrderHistoryMainAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // This view shows when onReqSuccess gets no rows outside load-more and sets an empty list.
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));

    }

    private void setListener() {
        //点击条目响应事件
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // The tapped row reaches the detail screen through ErpMap under 'orderResult',
                // with 'isShowButton' set to false, before the detail fragment is opened with the
                // current orderType.
                ErpMap.putValue("orderResult", mAdapter.getData().get(i));
                ErpMap.putValue("isShowButton", false);
                rightIn(T3OrderHistoryRecordDetailFragment.newInstance(orderType), 3);
            }
        });
        mAdapter.setOnRecyclerViewItemLongClickListener(new BaseQuickAdapter.OnRecyclerViewItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View view, int i) {
                final SpHyOrderResult orderResult = mAdapter.getData().get(i);
                if (orderType == 3) {//草稿的时候，长按执行删除功能
                    new MaterialDialog.Builder(getContext())
                            .content("确定删除" + orderResult.getPlateNo())
                            .positiveText("确定")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // The delete request takes a list of order uuids under
                                    // 'orderUuids'; here the list holds only the pressed order's
                                    // uuid.
                                    List<String> list = new ArrayList<>();
                                    list.add(orderResult.getOrderUuid());
                                    WeakHashMap<String, Object> map = new WeakHashMap<>();
                                    map.put("orderUuids", list);
                                    fetchDeleteOrderCancel(map);
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
                // Returns false whether or not the dialog was shown.
                return false;
            }
        });
        //设置刷新事件
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reset runs after Constans.DelayMillis on a Handler bound to the thread that
                // called onRefresh.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        pageIndex = 1;
                        isLoading = false;
                        // The plate is dropped from ErpMap as well as from the parameter, so
                        // setPullListener will not reapply it when this fragment is created again.
                        ErpMap.removeValue("plateNo");
                        parameter.setPlateNo("");
                        // createParam sets btype back to orderType right after, so the refreshed
                        // list keeps this tab's type.
                        parameter.setBtype(null);
                        getHistoryInfoNoLoad(createParam());
                        // Clears the footer that onReqSuccess adds when a load-more page comes
                        // back empty.
                        mAdapter.removeAllFooterView();
                        // The spinner stops as soon as the request is queued, not when its
                        // response arrives.
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }, Constans.DelayMillis);
            }
        });
    }

    private void setPullListener() {
        //设置上拉加载更多的响应事件
        mAdapter.openLoadMore(pageSize, true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                // The page number moves on before the request, and isLoading makes
                                // onReqSuccess append instead of replace. The plate filter is
                                // kept, so pages fetched after a plate search stay filtered.
                                pageIndex += 1;
                                isLoading = true;
                                parameter.setBtype(null);
                                // createParam writes the advanced page, for example 2 after the
                                // first load-more and 3 after the next, with 30 rows each.
                                getHistoryInfoNoLoad(createParam());
                            }
                        }, Constans.DelayMillis);
                    }
                });
            }
        });
        // A plate number left in ErpMap makes the first fetch a plate search; with none, page 1 is
        // fetched without a plate.
        String plateNo = (String) ErpMap.getValue("plateNo", false);//取出车牌号，在进行车选车操作
        if (TextUtils.isEmpty(plateNo)) {
            getHistoryInfo(createParam());
        } else {
            searchCarByPlateNo(plateNo);
        }
    }

    /**
     * Mutates and returns the shared parameter rather than a copy; btype always ends up equal to
     * orderType here, whatever a caller set just before.
     */
    private SpHyOrderParam createParam() {
        parameter.setPageIndex(pageIndex);
        parameter.setPageSize(pageSize);
        parameter.setBtype(orderType);
        return parameter;
    }

    /**
     * 获取数据
     */
    private void getHistoryInfo(SpHyOrderParam parameter) {
        // The URL ends in '?' plus orderType, for example '?3' on the orderType 3 tab, and
        // onReqSuccess selects its branch by prefix.
        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.historicalrecords + "?" + orderType,
                parameter, SpHyOrderResult.class);
    }

    /**
     * 获取数据
     */
    private void getHistoryInfoNoLoad(SpHyOrderParam parameter) {
        // Same request through addHttpReqNoLoad; refresh and load-more use this one, user-started
        // searches the other.
        addHttpReqNoLoad(AppHttpMethod.POST, HttpServerConfig.historicalrecords + "?" + orderType,
                parameter, SpHyOrderResult.class);
    }

    /**
     * 删除草稿
     */
    private void fetchDeleteOrderCancel(WeakHashMap<String, Object> map) {
        // A PUT with the uuid map and no result class; on success the delete branch of
        // onReqSuccess reloads page 1.
        addHttpReqNoLoad(AppHttpMethod.PUT, HttpServerConfig.delete_order_cancel, map, null);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // A prefix match lets the '?' plus orderType suffix from getHistoryInfo still select this
        // branch.
        if (whatUrl.startsWith(HttpServerConfig.historicalrecords)) {

            // Unchecked cast to the list type matching the SpHyOrderResult class passed with the
            // request.
            List<SpHyOrderResult> list = (List<SpHyOrderResult>) response;
            if (isLoading) {
                // A null or empty page while loading more ends paging: the adapter is told to stop
                // and a no-more-data footer is added.
                if (list != null && list.size() > 0) {
                    mAdapter.addData(list);
                    mAdapter.notifyDataChangedAfterLoadMore(true);//告诉adapter刷新成功

                } else {
                    mAdapter.notifyDataChangedAfterLoadMore(false);//停止加载更多
                    mAdapter.addFooterView(ViewUtil.getNotLoadingView(mRecyclerView));//显示没有更多数据
                }
            } else {
                // Outside load-more the page replaces the list; a null or empty result becomes an
                // empty list so the empty view shows.
                if (list != null && list.size() > 0) {
                    mAdapter.setNewData(list);
                } else {
                    mAdapter.setNewData(new ArrayList<SpHyOrderResult>());
                }
            }
        } else if (whatUrl.startsWith(HttpServerConfig.delete_order_cancel)) {
            // After a draft is deleted, the list is fetched again from page 1 with the current
            // filters.
            pageIndex = 1;
            isLoading = false;
            getHistoryInfo(createParam());
        }
        // Returns true for every URL, including one that matches neither branch.
        return true;
    }

    @Override
    public boolean onReqFailure(AppHttpMethod httpMethod, String whatUrl, int code, String message, String response) {
        // Failures go straight to TabMenuFragment; neither isLoading nor the load-more state is
        // reset here.
        return super.onReqFailure(httpMethod, whatUrl, code, message, response);
    }

    /**
     * 处理标题栏按钮点击
     */
    @Override
    public boolean updateFragmentUI(Object obj) {
        // The object is cast to Message and dispatched on its what value against the title-bar
        // view ids; other ids are ignored and false is returned in every case.
        if (obj != null) {
            Message msgg = (Message) obj;
            switch (msgg.what) {
                case R.id.rightImage1:
                    searchForPlate();
                    break;
                case R.id.rightImage2:
                    filterData();
                    break;
            }
        }
        return false;
    }

    private void filterData() {
        String[] orderstatus = ResourceUtils.getArray(R.array.orderType);
        // Example: picking the fourth row sets orderType 3, which changes the URL suffix to '?3'
        // and also turns on long-press deletion.
        T3DialogUtil.buildStringArrayDialog(getHoldingActivity(), "工单类型", Arrays.asList(orderstatus), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i,
                                    long l) {
                // The picked row position is sent as the new btype. The list restarts from page 1.
                orderType = i;
                pageIndex = 1;
                isLoading = false;
                getHistoryInfo(createParam());
            }
        });
    }

    protected void searchForPlate() {
        //弹出车牌查找搜索框
        T3DialogUtil.buildPlateNoSearchDialog(new CallBackInterface() {
            @Override
            public Object callBack(Object object) {
                // An Integer from the dialog starts request code SAO_PLATENO, whose result comes back
                // through doPhotoByAlbumCamera. Anything else is taken as plate text, and a null
                // result would throw on toString.
                if (object instanceof Integer) {
                    requestActivityResult(SAO_PLATENO);
                } else {
                    isLoading = false;
                    searchCarByPlateNo(object.toString());
                }
                return null;
            }
        });
    }

    /**
     * 继承重写父类方法
     */
    @Override
    protected void doPhotoByAlbumCamera(int requestCode, Object result) {
        // SAO_PLATENO is the request code started from the plate search dialog.
        if (requestCode == SAO_PLATENO) {
            // Other request codes are ignored; the result's text becomes the plate number.
            searchCarByPlateNo(result.toString());
        }
    }

    /**
     * With isLoading false the result replaces the list, starting from page 1. The plate stays in
     * the parameter until a refresh clears it.
     */
    private void searchCarByPlateNo(String palteNo) {
        isLoading = false;
        pageIndex = 1;
        parameter.setPlateNo(palteNo);
        // Goes through addHttpReqLoad, unlike refresh and load-more.
        getHistoryInfo(createParam());
    }
}
