/*
 * Shows a paged list of overstocked parts and lets the user change a part's overstock period.
 * Every list request goes through getHouseMaterial: the first load, pull-to-refresh, load-more and
 * searches forwarded by the parent. The isLoading flag tells handleMaterialData whether to append
 * the page or replace the list. Edit taps arrive as messages on MyHandler, which opens an input
 * dialog and POSTs partIds and overstock. onReqSuccess sorts the two kinds of response by URL
 * prefix.
 */
package com.pritalio.qxzst.erp.ui.fragment.storeroom.stock;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.pritalio.qxzst.erp.model.storeroom.StockPartsResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.adapter.storeroom.T3StockOverStockAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabLazyFragment;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class T3StockOverStockFragment extends TabLazyFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Starts at 1. Refresh, search and a successful edit reset it to 1, and each load-more adds
     * one before the request, so the third request sends pageIndex=3 with pageSize=30.
     */
    private int pageIndex = 1;
    private int pageSize = 30;
    private boolean isLoading; // 是否在上拉加载更多
    private T3StockOverStockAdapter mAdapter;
    /**
     * Query parameters shared by every list request. querystr stays in the map across pages, so
     * load-more keeps paging through the current search until a refresh sets it back to "".
     */
    HashMap<String, String> param = new HashMap<>();
    /**
     * Body of the edit POST. It keeps partIds and the last overstock value between edits, and each
     * edit overwrites both keys.
     */
    private HashMap<String, Object> changeParam = new HashMap<>();
    /**
     * A one-element array reused for every edit: slot 0 is overwritten with the tapped part's id,
     * and the same array is put into changeParam.
     */
    private long[] partIds = new long[1];
    /**
     * Handed to the adapter in initAdapter, so edit taps inside rows reach MyHandler as messages.
     */
    private MyHandler mHandler = new MyHandler(this);

    @Override
    public int setLayoutId() {
        return R.layout.t3_common_recyclerview_ptr;
    }

    @Override
    public void init() {
        initView();
    }

    private void initView() {
        initAdapter();
        setListener();
        setPullListener();
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new T3StockOverStockAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setHandler(mHandler);
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
    }

    private void setListener() {

        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                StockPartsResult stockPartsResult = mAdapter.getData().get(position);
                // The tapped row and stock type 2 are put into ErpMap under fixed keys before
                // T3MaterialDetailsFragment is opened with rightIn.
                ErpMap.putValue("partItem", stockPartsResult);
                ErpMap.putValue("stockType", 2);
                T3StockOverStockFragment.this.rightIn(new T3MaterialDetailsFragment(),1);
            }
        });

        // 刷新事件
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reset and request run after Constans.DelayMillis. The spinner is cleared as
                // soon as the request is queued, not when its response arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex = 1;
                        isLoading = false;
                        // Clearing querystr makes a pull-to-refresh drop any active search.
                        param.put("querystr", "");
                        getHouseMaterial(false);
                        // Removes the "no more" footer that handleMaterialData adds when a
                        // load-more page comes back empty.
                        mAdapter.removeAllFooterView();
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }, Constans.DelayMillis);
            }
        });
    }

    // 上滑事件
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
                                // pageIndex is advanced before the request, and isLoading=true
                                // makes the response get appended instead of replacing the list.
                                pageIndex++;
                                isLoading = true;
                                getHouseMaterial(false);
                            }
                        }, Constans.DelayMillis);
                    }
                });
            }
        });
        // The first page is requested here with the loading indicator, so init fires the initial
        // fetch only after the adapter listeners are in place.
        getHouseMaterial(true);
    }

    /**
     * isShowLoading picks addHttpReqLoad over addHttpReqNoLoad. The initial load, searches and the
     * reload after an edit pass true, while refresh and load-more pass false.
     */
    private void getHouseMaterial(boolean isShowLoading) {
        param.put("pageIndex", "" + pageIndex);
        param.put("pageSize", "" + pageSize);
        if (isShowLoading) {
            addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.STOCK_OVER_STOCK_URL, param, StockPartsResult.class);
        } else {
            addHttpReqNoLoad(AppHttpMethod.GET, HttpServerConfig.STOCK_OVER_STOCK_URL, param, StockPartsResult.class);
        }
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Responses are matched by URL prefix. List responses refresh the data, and the overstock
        // edit shows a toast and reloads the first page.
        if (whatUrl.startsWith(HttpServerConfig.STOCK_OVER_STOCK_URL)) {
            handleMaterialData(response);
        } else if (whatUrl.startsWith(HttpServerConfig.MODIFY_ALERT_URL)) {
            ToastUtil.showLong("修改成功");
            // The reload runs in replace mode, so rows appended by earlier load-more calls are
            // dropped. querystr is left as it was, so an active search stays applied.
            pageIndex = 1;
            isLoading = false;
            getHouseMaterial(true);
        }
        return true;
    }

    @Override
    public boolean onReqFailure(AppHttpMethod httpMethod, String whatUrl, int code, String message, String response) {
        // Runs for every failed request, including the edit POST. It makes the same
        // notifyDataChangedAfterLoadMore(false) call used when a page comes back empty.
        mAdapter.notifyDataChangedAfterLoadMore(false);
        return super.onReqFailure(httpMethod, whatUrl, code, message, response);
    }

    // 处理库存材料数据
    @SuppressWarnings("unchecked")
    private void handleMaterialData(Object response) {
        // An unchecked cast: the response is expected to be the list parsed with
        // StockPartsResult.class in getHouseMaterial.
        List<StockPartsResult> list = (List<StockPartsResult>) response;
        // In append mode, a page of 12 rows is added and true is passed. An empty or null page
        // instead adds the not-loading footer and passes false.
        if (isLoading) {
            if (list != null && list.size() > 0) {
                mAdapter.addData(list);
                mAdapter.notifyDataChangedAfterLoadMore(true);
            } else {
                mAdapter.addFooterView(ViewUtil.getNotLoadingView(mRecyclerView));
                mAdapter.notifyDataChangedAfterLoadMore(false);
            }
        } else {
            // In replace mode an empty or null result still clears the list with an empty
            // ArrayList, so the empty view set in initAdapter shows.
            if (list != null && list.size() > 0) {
                mAdapter.setNewData(list);
            } else {
                mAdapter.setNewData(new ArrayList<StockPartsResult>());
            }
        }
    }

    @Override
    public boolean updateFragmentUI(Object obj) {
        // obj must be a Bundle. Missing keys default to "", and any flag other than "search" is
        // ignored without a request.
        Bundle b = (Bundle) obj;
        String flag = b.getString(T3StockOverviewFragment.FLAG, "");
        String flagValue = b.getString(T3StockOverviewFragment.FLAG_VALUE, "");
        if ("search".equals(flag)) {
            param.put("querystr", flagValue);
            pageIndex = 1;
            isLoading = false;
            getHouseMaterial(true);
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued messages so that an edit tap posted before destruction is not handled
        // afterwards.
        mHandler.removeCallbacksAndMessages(null);
    }

    // 消息处理
    private static class MyHandler extends Handler {
        /**
         * A static class holding only a weak reference, so queued messages do not keep the
         * fragment alive. handleMessage does nothing once the fragment has been collected.
         */
        private WeakReference<T3StockOverStockFragment> mWeakReference;

        public MyHandler(T3StockOverStockFragment fragment) {
            mWeakReference = new WeakReference<T3StockOverStockFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            final T3StockOverStockFragment fragment = mWeakReference.get();
            if (fragment != null) {
                switch (msg.what) {
                    case R.id.txt_edit: // 点击积压期限
                        // msg.obj must be the tapped StockPartsResult, or this cast fails.
                        StockPartsResult item = (StockPartsResult) msg.obj;
                        fragment.partIds[0] = item.getPartId();
                        fragment.changeParam.put("partIds", fragment.partIds);
                        // The callback captures the final fragment reference, so the edit is
                        // applied to the same fragment the message was meant for.
                        T3DialogUtil.buildInputNumberDialog(fragment.getHoldingActivity(), "积压期限", "积压期限",
                                "输入积压期限", new CallBackInterface() {
                                    public Object callBack(Object o) {
                                        // The dialog returns the entry as an Object. It is cast to
                                        // String and stored without being parsed as a number.
                                        String stockNum = (String) o;
                                        // The typed text is sent as "overstock" along with
                                        // partIds. The list reload is issued after the POST
                                        // succeeds.
                                        fragment.changeParam.put("overstock", stockNum);
                                        fragment.addHttpReqLoad(AppHttpMethod.POST, fragment.HttpServerConfig.MODIFY_ALERT_URL,
                                                fragment.changeParam, null);
                                        return null;
                                    }
                                });
                        break;

                }
            }
        }
    }
}
