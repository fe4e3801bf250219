/*
 * Shows order records as a paged list with pull-to-refresh, load-more, plate and type search and,
 * when orderType is 3, deletion after a confirm dialog. Requests go to the records URL with no
 * query suffix, and btype is written only when orderType is not -1, so a tab created without a
 * type can be listed with no type at all. The shared parameter object, pageIndex and the isLoading
 * flag carry state from each request to its response, where isLoading picks append or replace, and
 * any failed request also ends the adapter's load-more state. An item tap leaves an 'order_from'
 * marker in ErpMap that returnBack turns into a 'workshop_type' of 1.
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

public class BossOrderChildNoTitleFragment extends TabMenuFragment {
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
     * True only while a load-more page is outstanding, so onReqSuccess appends; every other fetch
     * sets it false so its result replaces the list.
     */
    private boolean isLoading;
    /**
     * -1 means no type: createParam then leaves btype as it stands, so after refresh or load-more
     * cleared it the request carries none.
     */
    private Integer orderType = -1;
    /**
     * One object for every request; the plate set by a search stays in it until a refresh clears
     * it.
     */
    private SpHyOrderParam parameter = new SpHyOrderParam();

    /**
     * The Integer is unboxed by putInt, so null throws a NullPointerException here.
     */
    public static BossOrderChildNoTitleFragment newInstance(Integer orderType) {
        BossOrderChildNoTitleFragment fragment = new BossOrderChildNoTitleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderType", orderType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.t3_rec_order_history, null);
        // Views must be bound before initView uses layout, mRecyclerView and mSwipeRefreshLayout.
        ButterKnife.bind(this, view);
        initView();
        return view;

    }

    private void initView() {
        if (getArguments() != null) {
            // Read before setPullListener sends the first request; without arguments the value is
            // -1 and btype is not set.
            orderType = getArguments().getInt("orderType");
        } else {
            orderType = -1;
        }
        //隐藏筛选按钮
        layout.setVisibility(View.GONE);
        // The adapter must exist before listeners attach, and the first request is sent at the end
        // of setPullListener, so this order matters.
        initAdapter();
        setListener();
        setPullListener();
    }

    private void initAdapter() {
        //设置布局管理
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new T3AllOrderHistoryMainAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));

    }

    private void setListener() {
        //点击条目响应事件
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // The tapped row goes to the detail screen through ErpMap, along with isShowButton
                // false and an 'order_from' marker that returnBack checks later.
                ErpMap.putValue("orderResult", mAdapter.getData().get(i));
                ErpMap.putValue("isShowButton", false);
                ErpMap.putValue("order_from", "order_from");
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
                                    // The delete request takes a list of uuids; here it holds only
                                    // the pressed order's.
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
                // Runs after Constans.DelayMillis on a Handler bound to the thread that called
                // onRefresh.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        pageIndex = 1;
                        isLoading = false;
                        // The plate is cleared in ErpMap too, so a newly created fragment starts
                        // with no plate search.
                        ErpMap.removeValue("plateNo");
                        parameter.setPlateNo("");
                        // With orderType -1 createParam leaves btype null, so the refreshed list
                        // has no type; any other value is written back.
                        parameter.setBtype(null);
                        getHistoryInfoNoLoad(createParam());
                        // Removes the footer onReqSuccess adds when a load-more page is empty.
                        mAdapter.removeAllFooterView();
                        // The spinner stops once the request is queued, not when the response
                        // comes back.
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
                                // The page advances before the request, and isLoading makes the
                                // result append. The plate filter is kept; the type filter is
                                // dropped, except that btype is restored when orderType is not -1.
                                pageIndex += 1;
                                isLoading = true;
                                parameter.setBtype(null);
                                getHistoryInfoNoLoad(createParam());
                            }
                        }, Constans.DelayMillis);
                    }
                });
            }
        });
        // A plate left in ErpMap turns the first fetch into a plate search; otherwise page 1 is
        // fetched with no plate.
        String plateNo = (String) ErpMap.getValue("plateNo", false);//取出车牌号，在进行车选车操作
        if (TextUtils.isEmpty(plateNo)) {
            getHistoryInfo(createParam());
        } else {
            searchCarByPlateNo(plateNo);
        }
    }

    /**
     * Once filterData sets orderType to a row position (0 or more), btype is sent on every request
     * after that, since -1 is never picked.
     */
    private SpHyOrderParam createParam() {
        parameter.setPageIndex(pageIndex);
        parameter.setPageSize(pageSize);
        if (orderType != -1) {
            parameter.setBtype(orderType);
        }
        return parameter;
    }

    /**
     * 获取数据
     */
    private void getHistoryInfo(SpHyOrderParam parameter) {
        // The URL has no query suffix, so the type travels only in btype.
        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.historicalrecords,
                parameter, SpHyOrderResult.class);
    }

    /**
     * 获取数据
     */
    private void getHistoryInfoNoLoad(SpHyOrderParam parameter) {
        // Same request through addHttpReqNoLoad, used by refresh and load-more.
        addHttpReqNoLoad(AppHttpMethod.POST, HttpServerConfig.historicalrecords,
                parameter, SpHyOrderResult.class);
    }

    /**
     * 删除草稿
     */
    private void fetchDeleteOrderCancel(WeakHashMap<String, Object> map) {
        // A PUT with the uuid map and no result class; its success reloads page 1 in onReqSuccess.
        addHttpReqNoLoad(AppHttpMethod.PUT, HttpServerConfig.delete_order_cancel, map, null);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // A prefix match is used to pick the response branch.
        if (whatUrl.startsWith(HttpServerConfig.historicalrecords)) {

            // Unchecked cast to the list type matching the SpHyOrderResult class passed with the
            // request.
            List<SpHyOrderResult> list = (List<SpHyOrderResult>) response;
            if (isLoading) {
                // A null or empty page during load-more stops paging and adds a no-more-data
                // footer.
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
        // Runs for every failed request, including the first page and the delete, not only
        // load-more.
        mAdapter.notifyDataChangedAfterLoadMore(false); // 所有刷新失败
        return super.onReqFailure(httpMethod, whatUrl, code, message, response);
    }

    /**
     * 处理标题栏按钮点击
     */
    @Override
    public boolean updateFragmentUI(Object obj) {
        // The object is cast to Message and dispatched on its what value; unknown ids are ignored
        // and false is returned in every case.
        if (obj != null) {
            Message msgg = (Message) obj;
            switch (msgg.what) {
                case R.id.rightImage1:
                    searchForPlate();
                    break;
                case R.id.rightImage2:
                    filterData();
                    break;
                // The tab text skips the search dialog and starts request code SAO_PLATENO directly. Its
                // result arrives in doPhotoByAlbumCamera.
                case R.id.rightTabText:
                    requestActivityResult(SAO_PLATENO);
                    break;
            }
        }
        return false;
    }

    private void filterData() {
        String[] orderstatus = ResourceUtils.getArray(R.array.orderType);
        T3DialogUtil.buildStringArrayDialog(getHoldingActivity(), "工单类型", Arrays.asList(orderstatus), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i,
                                    long l) {
                // Example: picking the first row sets orderType 0, which is not -1, so btype 0 is
                // sent from now on; picking the fourth row sets 3 and enables long-press deletion.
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
                // An Integer starts request code SAO_PLATENO. Any other value is used as plate text, and
                // null would throw on toString.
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
        // SAO_PLATENO is the code started from the search dialog and the tab text.
        if (requestCode == SAO_PLATENO) {
            // Other codes are ignored; a null result would throw on toString.
            searchCarByPlateNo(result.toString());
        }
    }

    private void searchCarByPlateNo(String palteNo) {
        // With isLoading false the result replaces the list from page 1. A refresh clears the
        // plate again.
        isLoading = false;
        pageIndex = 1;
        parameter.setPlateNo(palteNo);
        // Goes through addHttpReqLoad, unlike refresh and load-more.
        getHistoryInfo(createParam());
    }

    @Override
    public boolean returnBack() {
        // workshop_type is set to 1 only when an item tap stored the 'order_from' marker; the base
        // returnBack result is returned either way.
        String order_from = (String) ErpMap.getValue("order_from");
        if ("order_from".equals(order_from)) {
            ErpMap.putValue("workshop_type", 1);
        }
        return super.returnBack();
    }
}
