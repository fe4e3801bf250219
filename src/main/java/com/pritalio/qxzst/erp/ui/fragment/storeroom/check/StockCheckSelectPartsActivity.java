/*
 * Lets the user search parts, tap rows to pick them, and add either the picked parts or every
 * matching part to a stock-check order by POST. GET responses fill a paged list the same way as
 * the order list, and the POST response opens the order detail. inventoryId is read once in init:
 * when present, the POST names that order and the detail opens for it; otherwise the detail opens
 * with the id the server returns. The search text in key feeds both the GET query and the POST's
 * queryStr, and the picked parts are kept in mSelectPartsResults until upload.
 */
package com.pritalio.qxzst.erp.ui.fragment.storeroom.check;

import android.net.Uri;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.storeroom.SpInventoryDetlParam;
import com.pritalio.qxzst.erp.model.storeroom.SpInventoryParam;
import com.pritalio.qxzst.erp.model.storeroom.StockCheckPartsResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.adapter.storeroom.StockCheckSelectPartsAdapter;
import com.pritalio.qxzst.erp.ui.base.activity.AppActivity;
import com.pritalio.qxzst.erp.ui.dialog.stock.StockCheckAddNoTipsDialog;
import com.pritalio.qxzst.erp.util.KeyBoardUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类描述：配件选择
 */

public class StockCheckSelectPartsActivity extends AppActivity {

    @BindView(R.id.txt_middleTitle)
    TextView mTxtMiddleTitle;
    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private StockCheckSelectPartsAdapter mAdapter;
    private int pageIndex = 1;
    /**
     * True only for load-more requests, so onReqSuccess appends; a search, refresh or first load
     * sets or leaves it false, so the list is replaced.
     */
    private boolean isLoading;
    private int pageSize = 30;
    /**
     * Last search text sent with Enter; when null or empty, neither the parts query nor the upload
     * carries a search filter.
     */
    private String key;
    /**
     * Read from ErpMap in init; when null, the upload sends no inventoryId and the detail uses the
     * id in the response.
     */
    private Integer inventoryId;
    /**
     * Picked parts, kept across pages, searches and refreshes; membership uses the list's
     * contains, so it depends on StockCheckPartsResult equality.
     */
    private List<StockCheckPartsResult> mSelectPartsResults;//加入盘点的配件列表

    @Override
    public int setLayoutId() {
        return R.layout.activity_check_select_parts;
    }

    @Override
    public void init() {
        mTxtMiddleTitle.setText("选择配件");
        mEdtSearch.setHint("输入库位或者配件名称");
        mSelectPartsResults = new ArrayList();
        // Read before initRecyclerView so the value is ready before any upload.
        inventoryId = (Integer) ErpMap.getValue("Check_InventoryId", true);
        initRecyclerView();
        setSearchListener();
    }

    private void setSearchListener() {
        mEdtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only Enter starts a search; returning false lets the key event go on to the
                // field's normal handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    KeyBoardUtils.hideSysInput(StockCheckSelectPartsActivity.this, mEdtSearch);

                    // A new search starts again at page 1 in replace mode, with the loading
                    // indicator shown.
                    key = mEdtSearch.getText().toString();
                    pageIndex = 1;
                    isLoading = false;
                    fetchCheckOrderDetailData(true);
                }
                return false;
            }
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new StockCheckSelectPartsAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));

        setListener();
        fetchCheckOrderDetailData(true);
    }

    private void setListener() {
        //下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh keeps the current key, so it reloads page 1 of the same search.
                        pageIndex = 1;
                        isLoading = false;
                        mSwipeRefreshLayout.setRefreshing(false);
                        mAdapter.removeAllFooterView();
                        fetchCheckOrderDetailData(false);
                    }
                }, Constans.DelayMillis);
            }
        });

        //加载更多
        mAdapter.openLoadMore(pageSize, true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Load-more asks for the next page of the same search and appends it.
                        pageIndex++;
                        isLoading = true;
                        fetchCheckOrderDetailData(false);
                    }
                }, Constans.DelayMillis);
            }
        });

        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Tapping toggles the item: a part already picked is removed, otherwise it is
                // added.
                StockCheckPartsResult spInventoryParam = mAdapter.getData().get(position);
                if (mSelectPartsResults.contains(spInventoryParam)) {
                    mSelectPartsResults.remove(spInventoryParam);
                } else {
                    mSelectPartsResults.add(spInventoryParam);
                }
                // The adapter is given the same list so it can mark the picked rows.
                mAdapter.setSelectParts(mSelectPartsResults);
            }
        });
    }

    //获取配件列表数据
    private void fetchCheckOrderDetailData(boolean isShowLoading) {
        // With key "A1" on page 1 this builds
        // STOCK_CHECK_ORDER/parts?pageIndex=1&pageSize=30&key=A1; Uri.encode escapes spaces and
        // non-ASCII text.
        String url = HttpServerConfig.STOCK_CHECK_ORDER + "/parts" + "?pageIndex=" + pageIndex + "&pageSize=" + pageSize;
        if (!TextUtils.isEmpty(key)) {
            url += "&key=" + Uri.encode(key);
        }
        if (isShowLoading) {
            addHttpReqLoad(AppHttpMethod.GET, url, StockCheckPartsResult.class);
        } else {
            addHttpReqNoLoad(AppHttpMethod.GET, url, StockCheckPartsResult.class);
        }
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        if (whatUrl.startsWith(HttpServerConfig.STOCK_CHECK_ORDER)) {
            // Both the parts GET and the upload POST use URLs that start with STOCK_CHECK_ORDER,
            // so the method tells them apart.
            if (AppHttpMethod.GET == httpMethod) {

                List<StockCheckPartsResult> data = (List<StockCheckPartsResult>) response;
                // Load-more appends a non-empty page or ends load-more with a footer; otherwise
                // null or empty data becomes an empty list.
                if (isLoading) {
                    if (data != null && data.size() > 0) {
                        mAdapter.addData(data);
                        mAdapter.notifyDataChangedAfterLoadMore(true);
                    } else {
                        mAdapter.notifyDataChangedAfterLoadMore(false);
                        mAdapter.addFooterView(ViewUtil.getNotLoadingView(mRecyclerView));
                    }
                } else {
                    if (data != null && data.size() > 0) {
                        mAdapter.setNewData(data);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                }
            } else if (AppHttpMethod.POST == httpMethod) {

                // The upload was added with a HashMap as its response type, so the reply arrives
                // as a map.
                HashMap hashMap = (HashMap) response;

                Integer inventoryIdN = (Integer) hashMap.get("inventoryId");

                // An inventoryId known from init takes priority over the one in the response.
                if (inventoryId != null) {
                    rightIn(StockCheckOrderDetailFragment.newInstance(inventoryId), 1);
                } else {
                    rightIn(StockCheckOrderDetailFragment.newInstance(inventoryIdN), 1);
                }
            }
        }

        return super.onReqSuccess(httpMethod, whatUrl, response);
    }

    @OnClick({R.id.img_back, R.id.txt_addSelectParts, R.id.txt_addCheckNo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_addSelectParts://加入盘点单据
                // Adding picked parts needs at least one pick; with none, only a toast is shown
                // and nothing is sent.
                if (mSelectPartsResults != null && mSelectPartsResults.size() > 0) {

                    handlePartsParamUpload(doSelectPartsParam(0));

                } else {
                    ToastUtil.showShort("请选择配件");
                }
                break;
            case R.id.txt_addCheckNo://全加入盘点单据
                // Adding all parts first asks for confirmation; the upload runs only from the
                // dialog's callback.
                String message = "确定全部加入盘点单？";
                StockCheckAddNoTipsDialog dlg = new StockCheckAddNoTipsDialog(this, message);

                dlg.setCallBack(new CallBackInterface() {
                    @Override
                    public Object callBack(Object obj) {
                        // blAll 1 sends no part list, only the search text and order id if they
                        // are set.
                        SpInventoryParam param = doSelectPartsParam(1);

                        handlePartsParamUpload(param);
                        return null;
                    }
                });
                dlg.show();

                break;
        }
    }

    private void handlePartsParamUpload(SpInventoryParam param) {
        // POSTs to the bare STOCK_CHECK_ORDER path, so the response reaches the POST branch of
        // onReqSuccess.
        String url = HttpServerConfig.STOCK_CHECK_ORDER;
        addHttpReqLoad(AppHttpMethod.POST, url, param, new HashMap<>());
    }

    /**
     * Builds the upload body: callers pass 0 for the picked parts only or 1 for all parts; the
     * comparison unboxes blAll, so it must not be null.
     */
    private SpInventoryParam doSelectPartsParam(Integer blAll) {
        SpInventoryParam param = new SpInventoryParam();
        // The current search text goes along as queryStr, so an add-all applies to the same
        // search.
        if (!TextUtils.isEmpty(key)) {
            param.setQueryStr(key);
        }
        if (inventoryId != null) {
            param.setInventoryId(inventoryId);
        }
        param.setBlAll(blAll);
        // With two picked parts this adds two entries, each with its part id, warehouse id, shelf
        // number and shelf layer.
        if (blAll == 0) {/*非全部加入时，参数带上选中的配件清单*/
            List<SpInventoryDetlParam> inventoryDetls = new ArrayList<>();
            for (StockCheckPartsResult stockCheckPartsResult : mSelectPartsResults) {
                SpInventoryDetlParam spInventoryDetlParam = new SpInventoryDetlParam();

                spInventoryDetlParam.setPartId(stockCheckPartsResult.getPartId());
                spInventoryDetlParam.setWarehouseId(stockCheckPartsResult.getWarehouseId());
                spInventoryDetlParam.setShelfNo(stockCheckPartsResult.getShelfNo());
                spInventoryDetlParam.setShelfLayer(stockCheckPartsResult.getShelfLayer());

                inventoryDetls.add(spInventoryDetlParam);
            }
            param.setInventoryDetls(inventoryDetls);
        }
        return param;
    }

}
