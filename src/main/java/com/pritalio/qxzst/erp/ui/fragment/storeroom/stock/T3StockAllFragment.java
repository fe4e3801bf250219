/*
 * Lists stock materials in a paged RecyclerView inside a tab. Pages are fetched from the stock
 * material endpoint through the base fragment's request helpers, and the results arrive in
 * onReqSuccess. Swipe refresh, search, the zero-stock toggle and returning from creating a
 * material all reset pageIndex to 1 and isLoading to false, so handleMaterialData replaces the
 * list. Load-more raises pageIndex and sets isLoading, so its results are appended instead.
 * Filters live in the shared param map and stay applied to later page requests until overwritten,
 * and tapping a row hands that item to the details screen through ErpMap.
 */
package com.pritalio.qxzst.erp.ui.fragment.storeroom.stock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.help.BottomTrackListener;
import com.pritalio.qxzst.erp.model.storeroom.StockPartsResult;
import com.pritalio.qxzst.erp.ui.adapter.storeroom.T3StockAllAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabLazyFragment;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class T3StockAllFragment extends TabLazyFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.singleButton)
    Button singleButton;
    @BindView(R.id.lyt_bottom)
    LinearLayout mLytBottom;
    @BindView(R.id.fab_Btn)
    ImageView mFabZero;

    private T3StockAllAdapter mAdapter;
    /**
     * Page number sent as pageIndex, counting from 1; each load-more adds one and every full
     * reload resets it to 1.
     */
    private int pageIndex = 1;
    private int pageSize = 30;
    /**
     * True while responses should be appended as a further page; load-more sets it and each reload
     * clears it, so it stays true across consecutive load-more requests.
     */
    private boolean isLoading;
    /**
     * Whether the nonzero filter is on; it starts false, so the first request carries no nonzero
     * parameter.
     */
    private boolean isZero;
    private String warehouseId = null;
    /**
     * Query parameters shared by every request from this fragment; querystr and nonzero persist
     * here across page requests until a later action overwrites them.
     */
    private WeakHashMap<String, String> param = new WeakHashMap<>();
    private static final int REQUEST_CODE = 1001;

    @Override
    public int setLayoutId() {
        return R.layout.t3_stock_all_house_material;
    }

    @Override
    public void init() {
        initView();
    }

    private void initView() {
        singleButton.setText("新建材料");
        initAdapter();
        setPullListener();
        setListener();
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new T3StockAllAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // The bottom button bar is handed to BottomTrackListener, which is driven by list
        // scrolling.
        mRecyclerView.addOnScrollListener(new BottomTrackListener(mLytBottom));
        // The adapter shows this view when setNewData receives an empty list.
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
    }

    @OnClick(R.id.singleButton)
    public void onClick(View v){
        switch (v.getId()){
            case R.id.singleButton:
                Intent intent = new Intent(getHoldingActivity(), T3NewMaterialActivity.class);
                // The request code lets onActivityResult reload only for results coming back from
                // this material-creation screen.
                startActivityForResult(intent,REQUEST_CODE);
                break;
        }
    }

    private void setListener() {
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                StockPartsResult item = mAdapter.getData().get(i);
                // The warehouse id is stored only when non-empty; otherwise whatever ErpMap
                // already holds under that key is left unchanged.
                if (!TextUtils.isEmpty(warehouseId)) {
                    ErpMap.putValue("warehouseId", warehouseId);
                }
                ErpMap.putValue("partItem", item);
                ErpMap.putValue("stockType", 0);
                // The values are put before rightIn so the details fragment can read them from
                // ErpMap; every item opened from this list carries stockType 0.
                rightIn(new T3MaterialDetailsFragment(), 1);
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        pageIndex = 1;
                        isLoading = false;
                        // Refresh runs after Constans.DelayMillis, clears the search text but
                        // keeps the nonzero filter, and fetches without the loading indicator.
                        param.put("querystr", "");
                        getHouseMaterial(false);
                        // Drops the end-of-data footer that an earlier exhausted load-more may
                        // have added.
                        mAdapter.removeAllFooterView();
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }, Constans.DelayMillis);
            }
        });
    }

    private void setPullListener() {
        // Enables load-more using the same page size that the requests send.
        mAdapter.openLoadMore(pageSize, true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                // For example, after two load-mores pageIndex is 3 with pageSize
                                // 30, so the third page is requested; the post and the delay run
                                // this later on the main thread.
                                pageIndex += 1;
                                isLoading = true;
                                getHouseMaterial(false);
                            }
                        }, Constans.DelayMillis);
                    }
                });
            }
        });
        // Initial fetch, shown with the loading indicator, made once load-more is wired.
        getHouseMaterial(true);
    }

    private void getHouseMaterial(boolean isShowLoading) {
        param.put("pageIndex", pageIndex + "");
        param.put("pageSize", pageSize + "");
        String url = HttpServerConfig.STOCK_HOUSE_MATERIAL;

        if (isShowLoading) {
            addHttpReqLoad(AppHttpMethod.GET, url, param, StockPartsResult.class);
        } else {
            addHttpReqNoLoad(AppHttpMethod.GET, url, param, StockPartsResult.class);
        }
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // A URL that starts with the warehouse stat path is ignored even if it also starts with
        // the material path, so only material responses reach the list.
        if (!whatUrl.startsWith(HttpServerConfig.STOCK_HOUSE_LIST + "/stat")
                && whatUrl.startsWith(HttpServerConfig.STOCK_HOUSE_MATERIAL)) {
            handleMaterialData(response);
        }
        return true;
    }

    private void handleMaterialData(Object response) {
        // A null or empty list counts as no data in both modes.
        List<StockPartsResult> parts = (List<StockPartsResult>) response;
        if (isLoading) {
            // Append mode: a non-empty page is added; an empty one adds the end-of-data footer and
            // tells the adapter that no more pages follow.
            if (parts != null && parts.size() > 0) {
                mAdapter.addData(parts);
                mAdapter.notifyDataChangedAfterLoadMore(true);
            } else {
                mAdapter.addFooterView(ViewUtil.getNotLoadingView(mRecyclerView));
                mAdapter.notifyDataChangedAfterLoadMore(false);
            }
        } else {
            // Replace mode: an empty result installs an empty list, which brings up the empty
            // view.
            if (parts != null && parts.size() > 0) {
                mAdapter.setNewData(parts);
            } else {
                mAdapter.setNewData(new ArrayList<>());
            }
        }
    }

    @Override
    public boolean updateFragmentUI(Object obj) {
        Bundle bundle = (Bundle) obj;
        // The key is read exactly as "falg"; only the value "search" triggers a query, and any
        // other bundle is ignored.
        String flag = bundle.getString("falg", "");
        String flagValue = bundle.getString("flagValue", "");
        if ("search".equals(flag)) {
            // A search replaces querystr and reloads page 1 with the loading indicator, while the
            // nonzero filter stays in place.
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

    private void processZeroStock() {
        String nonzero;
        // The first tap sets nonzero to "yes" and shows selector_stock_zero; the next tap clears
        // it to an empty value and shows selector_stock_no_zero.
        if (!isZero) {
            nonzero = "yes";
            isZero = true;
            ViewUtil.showImg(mFabZero, R.drawable.selector_stock_zero);
        } else {
            isZero = false;
            nonzero = "";
            ViewUtil.showImg(mFabZero, R.drawable.selector_stock_no_zero);
        }

        // A filter change restarts from page 1, so the results replace the list instead of being
        // appended.
        param.put("nonzero", nonzero);
        pageIndex = 1;
        isLoading = false;
        getHouseMaterial(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the material-creation screen reloads page 1; the search text and
        // filter already in param are kept.
        if(resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE){
            pageIndex = 1;
            isLoading = false;
            getHouseMaterial(true);
        }

    }
}
