/*
 * Lists the stock materials of one warehouse, chosen earlier through ErpMap, in a paged
 * RecyclerView under a title bar showing the warehouse name. Requests go to the stock material
 * endpoint with the warehouseId and nonzero filters held in param. Results come back through
 * onReqSuccess into handleMaterialData. Search, the zero-stock toggle and returning from creating
 * a material show a loading indicator and restart at page 1, while swipe refresh and load-more
 * fetch silently. isLoading decides whether a response replaces the list or is appended to it.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.help.BottomTrackListener;
import com.pritalio.qxzst.erp.model.storeroom.StockPartsResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.adapter.storeroom.T3StockAllAdapter;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class T3StockMaterialFragment extends ContainerHeadFragment {



    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.fab_Btn)
    ImageView mFabZero;
    @BindView(R.id.lyt_bottom)
    LinearLayout mLytBottom;
    @BindView(R.id.singleButton)
    Button mSingleButton;

    private T3StockAllAdapter mAdapter;
    /**
     * Page number counting from 1; each load-more adds one and every reload resets it to 1.
     */
    private int pageIndex = 1;
    private int pageSize = 30;
    private static final int REQUEST_CODE = 1001;
    /**
     * True across load-more requests so their responses are appended; each reload sets it back to
     * false.
     */
    private boolean isLoading;
    /**
     * Starts true to match the nonzero "yes" that initView puts in param, so the very first fetch
     * already applies the filter.
     */
    private boolean isZero = true;
    private String warehouseId;

    /**
     * Query parameters used by every request; warehouseId, nonzero and querystr stay until
     * overwritten, and pageIndex and pageSize are rewritten before each call.
     */
    private HashMap<String, String> param = new HashMap<>();

    public T3StockMaterialFragment() {
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before initView, which uses the bound views; the unbinder is kept in
        // mUnbinder.
        View view = inflater.inflate(R.layout.t3_stock_all_house_material, null);
        mUnbinder = ButterKnife.bind(this, view);

        initView();

        return view;
    }

    private void initView() {
        // Reads the id and name that T3StockHouseFragment put into ErpMap before opening this
        // screen.
        warehouseId = (String) ErpMap.getValue("warehouseId");
        String warehouseName = (String) ErpMap.getValue("warehouseName");
        middleTitle.setText(warehouseName);
        // The second right image becomes a magnifier that opens the search dialog through
        // clickRightImg2Button.
        rightImage2.setVisibility(View.VISIBLE);
        ViewUtil.showImg(rightImage2, R.drawable.t3_fangdajing);
        mSingleButton.setText("新建材料");

        // Every request is scoped to the chosen warehouse and starts with the nonzero filter on.
        param.put("warehouseId", warehouseId);
        param.put("nonzero", "yes");
        initAdapter();
        setPullListener();
        setListener();
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new T3StockAllAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new BottomTrackListener(mLytBottom));
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
    }

    private void setListener() {
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                StockPartsResult item = mAdapter.getData().get(i);
                // Puts this screen's warehouseId back into ErpMap when it is non-empty, so the
                // details fragment reads the warehouse shown here.
                if (!TextUtils.isEmpty(warehouseId)) {
                    ErpMap.putValue("warehouseId", warehouseId);
                }
                ErpMap.putValue("partItem", item);
                ErpMap.putValue("stockType", 0);
                // The tapped item and stockType 0 are read by the details fragment, so they are
                // set before rightIn.
                rightIn(new T3MaterialDetailsFragment(), 1);
            }
        });

        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        pageIndex = 1;
                        isLoading = false;
                        // Refresh runs after Constans.DelayMillis, clears the search text but
                        // keeps warehouseId and nonzero, and fetches page 1 without the loading
                        // indicator.
                        param.put("querystr", "");
                        getHouseMaterialNoLoad();
                        // Removes any end-of-data footer left by an exhausted load-more.
                        mAdapter.removeAllFooterView();
                        mSwipeLayout.setRefreshing(false);
                    }
                }, Constans.DelayMillis);
            }
        });
    }

    /**
     * Both fetch methods first write the current page into param; this one shows the loading
     * indicator, and getHouseMaterialNoLoad does not.
     */
    private void getHouseMaterial() {
        param.put("pageIndex", pageIndex + "");
        param.put("pageSize", pageSize + "");
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.STOCK_HOUSE_MATERIAL, param, StockPartsResult.class);
    }

    private void getHouseMaterialNoLoad() {
        param.put("pageIndex", pageIndex + "");
        param.put("pageSize", pageSize + "");
        addHttpReqNoLoad(AppHttpMethod.GET, HttpServerConfig.STOCK_HOUSE_MATERIAL, param, StockPartsResult.class);
    }

    private void setPullListener() {
        // Load-more uses the same page size that the requests send.
        mAdapter.openLoadMore(pageSize, true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                // For example, starting from page 1, two load-mores send pageIndex
                                // 3 with pageSize 30; the delayed post runs this later on the main
                                // thread.
                                pageIndex += 1;
                                isLoading = true;
                                getHouseMaterialNoLoad();
                            }
                        }, Constans.DelayMillis);
                    }
                });
            }
        });
        // First fetch, shown with the loading indicator, made once load-more is wired.
        getHouseMaterial();
    }

    @Override
    protected void clickRightImg2Button(View view) {
        super.clickRightImg2Button(view);
        processPartSearch();
    }

    private void processPartSearch() {
        T3DialogUtil.buildInputTextDialog(getHoldingActivity(), "材料搜索", "材料", "请输入名称/品牌/OEM/原厂编码", new CallBackInterface() {
            @Override
            public Object callBack(Object obj) {
                // The dialog's callback passes the entered text; a new search replaces querystr
                // and reloads page 1 under the current nonzero filter.
                String value = (String) obj;
                param.put("querystr", value);
                pageIndex = 1;
                isLoading = false;
                getHouseMaterial();
                return null;
            }
        });
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Any response whose URL starts with the material endpoint is sent to the list.
        if (whatUrl.startsWith(HttpServerConfig.STOCK_HOUSE_MATERIAL)) {
            handleMaterialData(response);
        }

        return true;
    }

    private void handleMaterialData(Object response) {
        List<StockPartsResult> parts = (List<StockPartsResult>) response;
        // Append mode: a non-empty page is added; a null or empty one adds the end-of-data footer
        // and tells the adapter that no more pages follow.
        if (isLoading) {
            if (parts != null && parts.size() > 0) {
                mAdapter.addData(parts);
                mAdapter.notifyDataChangedAfterLoadMore(true);
            } else {
                mAdapter.addFooterView(ViewUtil.getNotLoadingView(mRecyclerView));
                mAdapter.notifyDataChangedAfterLoadMore(false);
            }
        } else {
            // Replace mode: a null or empty result installs an empty list, which shows the empty
            // view.
            if (parts != null && parts.size() > 0) {
                mAdapter.setNewData(parts);
            } else {
                mAdapter.setNewData(new ArrayList<>());
            }
        }
    }

    @Override
    protected int configCourseRes() {
        return 0;
    }


    @OnClick({R.id.fab_Btn, R.id.singleButton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab_Btn:
                processZeroStock();
                break;
            case R.id.singleButton:
                // The request code is checked in onActivityResult, so only this creation screen
                // triggers a reload.
                Intent intent = new Intent(getHoldingActivity(), T3NewMaterialActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }

    private void processZeroStock() {
        String nonzero;
        // Starting from isZero true, the first tap clears nonzero and shows selector_stock_zero;
        // the next tap sets "yes" again and shows selector_stock_no_zero.
        if (!isZero) {
            nonzero = "yes";
            isZero = true;
            ViewUtil.showImg(mFabZero, R.drawable.selector_stock_no_zero);
        } else {
            isZero = false;
            nonzero = "";
            ViewUtil.showImg(mFabZero, R.drawable.selector_stock_zero);
        }

        // The new filter reloads from page 1, so the list is replaced instead of appended.
        param.put("nonzero", nonzero);
        pageIndex = 1;
        isLoading = false;
        getHouseMaterial();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from the creation screen reloads page 1 and keeps the warehouse, the search
        // text and the filter.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            pageIndex = 1;
            isLoading = false;
            getHouseMaterial();
        }
    }
}
