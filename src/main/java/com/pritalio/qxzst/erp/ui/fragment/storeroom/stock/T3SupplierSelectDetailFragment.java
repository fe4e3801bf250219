/*
 * Shows a paged list of suppliers fetched from the server, with pull-to-refresh, load-more and a
 * name search. Tapping a row stores that supplier in ErpMap and opens T3PurchasingAutoCity. Every
 * fetch goes through processSupplier, which builds the GET URL from pageIndex, pageSize and
 * querystr. The reply arrives in onReqSuccess, and handleSupplierData either replaces the list or
 * appends to it, depending on isLoading. The type set by the constructor picks the mode: 0 shows
 * the search bar and lists results, while 1 hides the search bar and empties the list on every
 * reply.
 */
package com.pritalio.qxzst.erp.ui.fragment.storeroom.stock;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.SpSupplierResult;
import com.pritalio.qxzst.erp.ui.adapter.storeroom.SupplierSelectAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.purchase.T3PurchasingAutoCity;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class T3SupplierSelectDetailFragment extends TabMenuFragment {

    @BindView(R.id.searchKeyWords)
    EditText searchKeyWords;
    @BindView(R.id.lyt_search)
    ViewGroup lyt_search;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private SupplierSelectAdapter mAdapter;
    /**
     * True means the pending reply is a load-more page to append; false means the reply replaces
     * the whole list.
     */
    private boolean isLoading;
    /**
     * One-based page number sent to the server; refresh and search reset it to 1, and load-more
     * increments it.
     */
    private int pageIndex = 1;
    /**
     * Used both as the request's page size and as the adapter's load-more page size.
     */
    private int pageSize = 30;
    /**
     * Name filter; null or empty sends no name parameter.
     */
    private String querystr;

    private int type = 0;

    public T3SupplierSelectDetailFragment() {
    }

    @SuppressLint("ValidFragment")
    public T3SupplierSelectDetailFragment(int type) {
        this.type = type;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.t3_stock_supplier_select_detail, null);

        //绑定到butterknife
        ButterKnife.bind(this, view);

        init();

        return view;
    }


    private void init() {
        searchKeyWords.setHint("输入供应商名称");
        if (type == 0) {
            lyt_search.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            lyt_search.setVisibility(View.GONE);
        }
        // The first fetch shows the loading indicator; refresh and load-more later use the silent
        // request.
        processSupplier(true);
        initRecyclerView();
        setListener();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new SupplierSelectAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Shown whenever the adapter holds no rows, such as after an empty reply.
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
    }

    private void setListener() {
        //下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex = 1;
                        isLoading = false;
                        // Refresh drops the search term, so the reloaded list is unfiltered even
                        // if the search box still holds text.
                        querystr = "";
                        mSwipeRefreshLayout.setRefreshing(false);
                        // Removes the end-of-list footer that handleSupplierData adds when paging
                        // runs out, since paging restarts from page 1.
                        mAdapter.removeAllFooterView();
                        processSupplier(false);
                    }
                }, Constans.DelayMillis);
            }
        });
        //上拉加载
        mAdapter.openLoadMore(pageSize, true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page number is advanced before the request, and isLoading makes the
                        // reply append instead of replace.
                        pageIndex++;
                        isLoading = true;
                        processSupplier(false);
                    }
                }, Constans.DelayMillis);
            }
        });
        //点击事件
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // The chosen SpSupplierResult is handed to the next screen through the shared
                // ErpMap under the key "supplierItem".
                ErpMap.putValue("supplierItem", mAdapter.getData().get(i));
                leftIn(new T3PurchasingAutoCity(),1);
            }
        });
    }

    /**
     * 查询供应商信息
     */
    private void processSupplier(boolean isShowLoading) {
        // With pageIndex 2, pageSize 30 and querystr "ab c", the URL is
        // SUPPLIER_URL?pageIndex=2&pageSize=30&name=ab%20c; Uri.encode percent-encodes spaces and
        // non-ASCII characters.
        String url = HttpServerConfig.SUPPLIER_URL + "?pageIndex=" + pageIndex + "&pageSize=" + pageSize;
        if (!TextUtils.isEmpty(querystr)) {
            url += "&name=" + Uri.encode(querystr);
        }
        if (isShowLoading)
            addHttpReqLoad(AppHttpMethod.GET, url, SpSupplierResult.class);
        else addHttpReqNoLoad(AppHttpMethod.GET, url, SpSupplierResult.class);
    }

    @OnClick(R.id.btn_search)
    public void onClick(View view) {
        querystr = searchKeyWords.getText().toString();
        // A new search restarts at page 1 in replace mode, so earlier pages are not kept.
        pageIndex = 1;
        isLoading = false;
        processSupplier(true);
    }


    /**
     * 活动调用该Fragment对象的此方法更新数据
     *
     * @param obj 数据对象
     * @return 是否响应数据
     */
    @Override
    public boolean updateFragmentUI(Object obj) {
        // No data is pushed in from the activity through this path, so the call always reports it
        // as not handled.
        return false;
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod,String whatUrl,Object response) {
        handleSupplierData(response);
        return true;
    }

    private void handleSupplierData(Object response) {
        // In type 1 the reply is ignored and the list is always cleared.
        if (type == 1) {
            mAdapter.setNewData(new ArrayList<SpSupplierResult>());
        } else {
            // Assumes the reply for SpSupplierResult.class is a List of SpSupplierResult; any
            // other type fails here with a ClassCastException.
            List<SpSupplierResult> list = (List<SpSupplierResult>) response;
            if (isLoading) {
                if (list != null && list.size() > 0) {
                    mAdapter.addData(list);
                    // The boolean tells the adapter whether more pages may follow; false plus the
                    // footer marks the end of the list.
                    mAdapter.notifyDataChangedAfterLoadMore(true);
                } else {
                    mAdapter.notifyDataChangedAfterLoadMore(false);
                    mAdapter.addFooterView(ViewUtil.getNotLoadingView(mRecyclerView));
                }
            } else {

                if (list != null && list.size() > 0) {
                    mAdapter.setNewData(list);
                } else {
                    // An empty or null reply clears the old rows so the empty view appears.
                    mAdapter.setNewData(new ArrayList<SpSupplierResult>());
                }
            }
        }
    }

}
