/*
 * Lists stock-alert parts page by page and lets the user change a part's alert value or hide zero
 * stock. Search text from updateFragmentUI, the floating button's zero-stock toggle, refresh and
 * load-more all adjust param, pageIndex and isLoading before calling getHouseMaterial.
 * handleMaterialData then appends or replaces rows. A row click hands the part to the detail
 * fragment through ErpMap. An edit click reaches MyHandler, which asks for a value and posts it
 * with the part id; success shows a toast and reloads page one.
 */
package com.pritalio.qxzst.erp.ui.fragment.storeroom.stock;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.help.BottomTrackListener;
import com.pritalio.qxzst.erp.model.storeroom.StockPartsResult;
import com.pritalio.qxzst.erp.ui.adapter.storeroom.T3StockAlertAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabLazyFragment;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 库存预警
 */
public class T3StockAlertFragment extends TabLazyFragment {
    @BindView(R.id.fab_Btn)
    ImageView mFabZero;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private T3StockAlertAdapter mAdapter;

    /**
     * Page requested next. It is reset to 1 by search, the zero-stock toggle, refresh and a
     * successful edit, and each load-more adds one.
     */
    private int pageIndex = 1;           //页数
    private int pageSize = 30;

    //是否加载
    private boolean isLoading;
    //是否不无零库存
    private boolean isZero;

    /**
     * Query parameters reused across requests; querystr and nonzero stay until replaced. A refresh
     * clears the search but keeps the zero-stock filter.
     */
    private WeakHashMap<String, String> param = new WeakHashMap<>();
    /**
     * Body of the alert-value POST; partIds and warningValue are overwritten on each edit.
     */
    private WeakHashMap<String, Object> changeParam = new WeakHashMap<>();
    /**
     * One-element array whose slot 0 is set to the edited part's id before the dialog opens.
     */
    private long[] partIds = new long[1];

    private MyHandler mHandler = new MyHandler(this);

    @Override
    public int setLayoutId() {
        return R.layout.t3_stock_alert_stock_fragment;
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
        mAdapter = new T3StockAlertAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new BottomTrackListener(mFabZero));
        //放个处理器
        mAdapter.setHandler(mHandler);
        // Shown when handleMaterialData sets an empty list.
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
    }


    private void setListener() {
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // The clicked part and stockType 1 are placed in ErpMap before
                // T3MaterialDetailsFragment is opened.
                StockPartsResult item = mAdapter.getData().get(i);
                ErpMap.putValue("partItem", item);
                ErpMap.putValue("stockType", 1);
                rightIn(new T3MaterialDetailsFragment(), 1);
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After Constans.DelayMillis, reloads page 1 with the search text cleared, removes
                // any end-of-list footer, and stops the spinner.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex = 1;
                        isLoading = false;
                        param.put("querystr", "");
                        getHouseMaterial(false);
                        mAdapter.removeAllFooterView();
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }, Constans.DelayMillis);
            }
        });
    }

    private void setPullListener() {
        // Turns on load-more with the page size of 30 used by every request.
        mAdapter.openLoadMore(pageSize, true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Posting and then delaying runs the request outside the adapter callback;
                // isLoading true makes the result append.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                pageIndex++;
                                isLoading = true;
                                getHouseMaterial(false);
                            }
                        }, Constans.DelayMillis);
                    }
                });
            }
        });
        // First load, made once listeners are set.
        getHouseMaterial(true);
    }

    //请求材料列表
    private void getHouseMaterial(boolean isShowLoading) {
        // Example: with the zero-stock filter on and one load-more, this sends nonzero "yes",
        // pageIndex 2 and pageSize 30, plus any current querystr.
        param.put("pageIndex", pageIndex + "");
        param.put("pageSize", pageSize + "");
        String url = HttpServerConfig.STOCK_ALERT_STOCK_URL;
        if (isShowLoading) {
            addHttpReqLoad(AppHttpMethod.GET, url, param, StockPartsResult.class);
        } else {
            addHttpReqLoad(AppHttpMethod.GET, url, param, StockPartsResult.class);
        }
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // The URL prefix tells a list answer from an alert-value update. After an update succeeds,
        // page 1 is reloaded so the new value shows.
        if (whatUrl.startsWith(HttpServerConfig.STOCK_ALERT_STOCK_URL)) {
            handleMaterialData(response);
        } else if (whatUrl.startsWith(HttpServerConfig.MODIFY_ALERT_URL)) {
            ToastUtil.showLong("修改成功");
            pageIndex = 1;
            isLoading = false;
            getHouseMaterial(true);
        }
        return true;
    }


    private void handleMaterialData(Object response) {
        // The response is the part list itself; null or empty means no rows.
        List<StockPartsResult> parts = (List) response;
        // For a load-more, rows are appended, or an end-of-list footer is added and load-more
        // stops. Otherwise the list is replaced, and no rows shows the empty view.
        if (isLoading) {
            //加载请求数据
            if (parts != null && parts.size() > 0) {
                mAdapter.addData(parts);
                mAdapter.notifyDataChangedAfterLoadMore(true);
            } else {
                mAdapter.addFooterView(ViewUtil.getNotLoadingView(mRecyclerView));
                mAdapter.notifyDataChangedAfterLoadMore(false);
            }
        } else {
            //第一次请场或刷新数据
            if (parts != null && parts.size() > 0) {
                mAdapter.setNewData(parts);
            } else {
                mAdapter.setNewData(new ArrayList<StockPartsResult>());
            }
        }
    }

    //接收搜索框内容
    @Override
    public boolean updateFragmentUI(Object obj) {
        // obj must be a Bundle. Only a "falg" entry of "search" is acted on: flagValue becomes the
        // query and the list restarts at page 1. Any other bundle changes nothing.
        Bundle bundle = (Bundle) obj;
        String flag = bundle.getString("falg", "");
        String flagValue = bundle.getString("flagValue", "");
        if ("search".equals(flag)) {
            param.put("querystr", flagValue);
            pageIndex = 1;
            isLoading = false;
            getHouseMaterial(true);
        }
        return false;
    }

    @OnClick(R.id.fab_Btn)
    public void onClick() {
        processZeroStock();
    }

    /**
     * Toggles the filter. The first tap sets isZero, sends nonzero "yes" and shows the no-zero
     * image; the next tap sends an empty nonzero and restores the zero image. Both restart the
     * list at page 1 with the loading indicator.
     */
    private void processZeroStock() {
        String nonzero;
        if (!isZero) {
            nonzero = "yes";
            isZero = true;
            ViewUtil.showImg(mFabZero, R.drawable.selector_stock_no_zero);
        } else {
            isZero = false;
            nonzero = "";
            ViewUtil.showImg(mFabZero, R.drawable.selector_stock_zero);
        }
        param.put("nonzero", nonzero);
        pageIndex = 1;
        isLoading = false;
        getHouseMaterial(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued messages so MyHandler does not act on them after destruction.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Holds the fragment only weakly, so queued messages do not keep it alive; messages are
     * ignored once it is collected.
     */
    private static class MyHandler extends Handler {
        private WeakReference<T3StockAlertFragment> mWeakReference;

        public MyHandler(T3StockAlertFragment fragment) {
            mWeakReference = new WeakReference<T3StockAlertFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            final T3StockAlertFragment fragment = mWeakReference.get();
            if (fragment != null) {
                switch (msg.what) {
                    case R.id.txt_edit:
                        // msg.obj must be the row's StockPartsResult. Its id goes into partIds,
                        // which is put into changeParam before the dialog opens.
                        StockPartsResult item = (StockPartsResult) msg.obj;
                        fragment.partIds[0] = item.getPartId();
                        fragment.changeParam.put("partIds", fragment.partIds);

                        new MaterialDialog.Builder(fragment.getHoldingActivity())
                                .title("警戒值")
                                .inputType(InputType.TYPE_CLASS_PHONE)
                                .positiveText("确定")
                                .negativeText("取消")
                                .input("请输入警戒值",
                                        "",
                                        new MaterialDialog.InputCallback() {
                                            @Override
                                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                                // Empty input sends nothing. Otherwise the typed
                                                // text is posted as warningValue with the stored
                                                // part id.
                                                if (!TextUtils.isEmpty(input)) {
                                                    fragment.changeParam.put("warningValue", input);
                                                    fragment.addHttpReqLoad(AppHttpMethod.POST, fragment.HttpServerConfig.MODIFY_ALERT_URL, fragment.changeParam, null);
                                                }
                                            }
                                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                        break;
                }
            }
        }
    }
}
