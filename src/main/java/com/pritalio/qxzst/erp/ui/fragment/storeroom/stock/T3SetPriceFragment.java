/*
 * Shows a paged list of stock parts and lets the user set a selling price for one part at a time.
 * Search, refresh, load-more and a successful price save each set pageIndex and isLoading, then
 * call getHouseMaterial, which sends the shared param map as a GET. handleMaterialData appends or
 * replaces rows depending on isLoading. Tapping a price cell reaches MyHandler as an R.id.tv_price
 * message, which stores the part id and opens SetPriceDialog with the same handler. Its
 * R.id.btn_save message drives processSetPrice, and a successful POST reloads page one.
 */
package com.pritalio.qxzst.erp.ui.fragment.storeroom.stock;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.pritalio.qxzst.erp.model.rec.SpShopPartResult;
import com.pritalio.qxzst.erp.model.storeroom.ShopPartResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.adapter.storeroom.T3SetPriceAdapter;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.ui.dialog.stock.SetPriceDialog;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 设置销价
 */
public class T3SetPriceFragment extends ContainerHeadFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private T3SetPriceAdapter mAdapter;
    /**
     * Page requested next. It is reset to 1 by search, refresh and a successful save, and each
     * load-more adds one, so two load-mores give 3.
     */
    private int pageIndex = 1;           //页数
    private int pageSize = 30;
    //是否加载
    private boolean isLoading;

    /**
     * Query parameters shared by every list request. getHouseMaterial overwrites only pageIndex
     * and pageSize, so querystr stays set and later pages keep the current search.
     */
    private HashMap<String, String> param = new HashMap<>();
    //请求拟改接口路径参数
    private long[] partIds = new long[1];
    /**
     * Given to the adapter and to SetPriceDialog, so row clicks and the dialog's save both come
     * back through MyHandler.
     */
    private MyHandler mHandler = new MyHandler(this);

    @Override
    protected int configCourseRes() {
        return 0;
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.t3_common_recyclerview_ptr, null);
        // Binding must come before initView, which reads the bound RecyclerView and
        // SwipeRefreshLayout.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    //点击放大镜
    @Override
    protected void clickRightImg2Button(View v) {
        processPartSearch();
    }

    //搜索处理
    private void processPartSearch() {
        T3DialogUtil.buildInputTextDialog(getHoldingActivity(), "材料搜索", "材料", "请输入名称/品牌/OEM/原厂编码",
                new CallBackInterface() {
                    @Override
                    public Object callBack(Object obj) {
                        // The entered text becomes the query, and the list restarts at page 1 as a
                        // fresh list with the loading indicator.
                        String searchStr = (String) obj;
                        param.put("querystr", searchStr);
                        pageIndex = 1;
                        isLoading = false;
                        getHouseMaterial(true);
                        return null;
                    }
                });
    }


    private void initView() {
        param.put("querystr", "");  //初始化值
        // Hides the inherited left header image and turns the second right image into the
        // magnifier that opens the search dialog.
        leftImage1.setVisibility(View.GONE);
        rightImage2.setVisibility(View.VISIBLE);
        middleTitle.setText("设置销价");
        ViewUtil.showImg(rightImage2, R.drawable.t3_fangdajing);
        initAdapter();
        setListener();
        setPullListener();
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new T3SetPriceAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setHandler(mHandler);
        // Shown when handleMaterialData sets an empty list.
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
    }

    private void setListener() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After Constans.DelayMillis, reloads page 1 with the search text cleared, removes
                // any end-of-list footer left by an exhausted load-more, and stops the spinner.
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
        mAdapter.openLoadMore(pageSize, true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Posting and then delaying runs the request outside the adapter's own callback.
                // With isLoading true, the next page is appended rather than replacing the list.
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
        // First load, made once both listeners are in place, with the loading indicator shown.
        getHouseMaterial(true);
    }

    //请求材料列表
    private void getHouseMaterial(boolean isShowLoading) {
        // Example: after a search and one load-more, this sends querystr with that text, pageIndex
        // 2 and pageSize 30.
        param.put("pageIndex", pageIndex + "");
        param.put("pageSize", pageSize + "");
        String url = HttpServerConfig.STOCK_HOUSE_MATERIAL_STATIS;
        if (isShowLoading) {
            addHttpReqLoad(AppHttpMethod.GET, url, param, ShopPartResult.class);
        } else {
            addHttpReqNoLoad(AppHttpMethod.GET, url, param, ShopPartResult.class);
        }
    }

    /**
     * Builds the request from the dialog's bundle: type 0 sends the value as markupRate, type 1 as
     * price, and any other type sends only partIds and priceType. partIds holds the part whose
     * price cell was tapped last.
     */
    private void processSetPrice(Message msg) {
        HashMap<String, Object> setParam = new HashMap<>();
        Bundle data = msg.getData();
        int priceType = data.getInt("type");

        String price = data.getString("price");  //获取价格
        setParam.put("partIds", partIds);
        setParam.put("priceType", priceType);
        switch (priceType) {
            case 0:         //按百分比设置金额
                setParam.put("markupRate", price);
                break;
            case 1:         //直接输入金额
                setParam.put("price", price);
                break;
        }

        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.STOCK_SELLING_SET_URL, setParam, null);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Both requests report here, so the URL prefix picks the branch. After a successful save,
        // page 1 is reloaded so the new price shows.
        if (whatUrl.startsWith(HttpServerConfig.STOCK_HOUSE_MATERIAL_STATIS)) {
            handleMaterialData(response);
        } else if (whatUrl.startsWith(HttpServerConfig.STOCK_SELLING_SET_URL)) {
            ToastUtil.showLong("设置成功");
            pageIndex = 1;
            isLoading = false;
            getHouseMaterial(true);
        }
        return true;
    }

    private void handleMaterialData(Object response) {
        // Only the first result's parts are used; a null or empty response counts as no parts.
        List<ShopPartResult> list = (List) response;
        List<SpShopPartResult> parts = null;
        if (list != null && list.size() > 0) {
            parts = list.get(0).getParts();      //得到实体
        }
        // For a load-more, rows are appended and load-more stays on; with no rows, an end-of-list
        // footer is added and load-more is turned off. Otherwise the list is replaced, and no rows
        // brings up the empty view.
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
                mAdapter.setNewData(new ArrayList<SpShopPartResult>());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued messages so MyHandler does not act on them after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Holds the fragment only weakly, so queued messages do not keep it alive; messages that
     * arrive after it is collected are ignored.
     */
    private static class MyHandler extends Handler {
        private WeakReference<T3SetPriceFragment> mWeakReference;

        public MyHandler(T3SetPriceFragment fragment) {
            mWeakReference = new WeakReference<T3SetPriceFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            T3SetPriceFragment fragment = mWeakReference.get();
            if (fragment != null) {
                switch (msg.what) {
                    case R.id.btn_save:
                        fragment.processSetPrice(msg);
                        break;
                    case R.id.tv_price:
                        // msg.obj must be the row's SpShopPartResult. Its id is kept for
                        // processSetPrice before the dialog opens.
                        SpShopPartResult item = (SpShopPartResult) msg.obj;
                        fragment.partIds[0] = item.getPartId();
                        SetPriceDialog sDialog = new SetPriceDialog(fragment.mActivity, item.getPartId());
                        sDialog.setHandler(fragment.mHandler);
                        sDialog.show();
                        break;
                }
            }
        }
    }

}
