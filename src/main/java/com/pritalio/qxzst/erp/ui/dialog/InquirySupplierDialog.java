/*
 * Shows a searchable, paged list of suppliers inside a dialog. Tapping a row dismisses the dialog
 * and hands that SpSupplierResult to callBack. The Enter key, pull-to-refresh and load-more each
 * set pageIndex, name and isLoading first, then call fetchSupplierData. The reply arrives in
 * onReqSuccess, which reads isLoading to decide whether to append a further page or replace the
 * list.
 */
package com.pritalio.qxzst.erp.ui.dialog;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.help.RecyclerViewDivider;
import com.pritalio.qxzst.erp.model.SpSupplierResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class InquirySupplierDialog extends ScreenHeadDialog {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.edt_search)
    EditText mEdtSearch;

    private MyAdapter mAdapter;
    /**
     * Page numbers start at 1. Search and refresh reset this to 1, and load-more increments it
     * before its request.
     */
    private int pageIndex = 1;
    private int pageSize = 30;
    /**
     * Tells onReqSuccess how to treat the next reply: true appends it as a further page, false
     * replaces the list. Every fetch path sets it just before its request.
     */
    private boolean isLoading;
    /**
     * Last search text. When it is null or empty, the request carries no name filter.
     */
    private String name;

    public InquirySupplierDialog(Context context) {
        super(context);
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dlg_inquiry_supplier, null);
        ButterKnife.bind(this, view);
        middleTitle.setText("选择供应商");
        rightButton.setVisibility(View.GONE);
        // initAdapter ends by fetching page 1 with the loading indicator, so the list fills as
        // soon as the view is created.
        initAdapter();
        initSearch();
        return view;
    }

    private void initSearch() {
        mEdtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter starts over at page 1 with the typed text. Removing footers clears any "no
                // more data" footer left by an earlier load-more. The method returns false, so the
                // EditText still receives the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    name = mEdtSearch.getText().toString();
                    pageIndex = 1;
                    isLoading = false;
                    mAdapter.removeAllFooterView();
                    fetchSupplierData(true);
                }
                return false;
            }
        });
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(XDYApplication.getInstance()));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(
                new RecyclerViewDivider(XDYApplication.getInstance(), 0,
                        1, R.drawable.t3_linearlayout_divider));
        // Shown whenever the adapter holds no rows, including after a search with no results.
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));

        setListener();
        fetchSupplierData(true);
    }

    private void setListener() {
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // The dialog is dismissed before the selected supplier goes to the callback.
                InquirySupplierDialog.this.dismiss();
                if (callBack != null) {
                    callBack.callBack(mAdapter.getData().get(i));
                }
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After Constans.DelayMillis, the list resets to page 1, the spinner is stopped
                // and a request is sent without the loading overlay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex = 1;
                        isLoading = false;
                        mSwipeRefreshLayout.setRefreshing(false);
                        mAdapter.removeAllFooterView();
                        fetchSupplierData(false);
                    }
                }, Constans.DelayMillis);
            }
        });

        // Load-more uses the same pageSize that is put into the request URL.
        mAdapter.openLoadMore(pageSize, true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mSwipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // pageIndex is advanced before the request, and isLoading is set
                                // so the reply is appended rather than replacing the list.
                                pageIndex++;
                                isLoading = true;
                                fetchSupplierData(false);
                            }
                        }, Constans.DelayMillis);
                    }
                });
            }
        });
    }

    private void fetchSupplierData(boolean isShowLoading) {
        // Example: pageIndex 2, pageSize 30 and name "A B" give
        // SUPPLIER_URL?pageIndex=2&pageSize=30&name=A%20B.
        String url = HttpServerConfig.SUPPLIER_URL + "?pageIndex=" + pageIndex + "&pageSize=" + pageSize;
        if (!TextUtils.isEmpty(name)) {
            url += "&name=" + Uri.encode(name);
        }
        // Only the first load and the Enter search use the loading variant. Refresh and load-more
        // use the no-load variant.
        if (isShowLoading) {
            addHttpReqLoad(AppHttpMethod.GET, url, SpSupplierResult.class);
        } else {
            addHttpReqNoLoad(AppHttpMethod.GET, url, SpSupplierResult.class);
        }
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        List<SpSupplierResult> list = (List<SpSupplierResult>) response;
        if (isLoading) {
            if (list != null && list.size() > 0) {
                mAdapter.addData(list);
                mAdapter.notifyDataChangedAfterLoadMore(true);
            } else {
                // An empty further page adds a footer and signals no more data. pageIndex keeps
                // its incremented value.
                mAdapter.addFooterView(ViewUtil.getNotLoadingView(mRecyclerView));
                mAdapter.notifyDataChangedAfterLoadMore(false);
            }
        } else {
            if (list != null && list.size() > 0) {
                mAdapter.setNewData(list);
            } else {
                // An empty first page still replaces the data, so old rows disappear and the empty
                // view shows.
                mAdapter.setNewData(new ArrayList<SpSupplierResult>());
            }
        }
        return true;
    }

    class MyAdapter extends BaseAdapter<SpSupplierResult> {

        public MyAdapter() {
            super(R.layout.t3_common_recyclerview_text, new ArrayList<SpSupplierResult>());
        }

        @Override
        protected void convert(BaseViewHolder holder, SpSupplierResult data) {
            // Each row shows only the supplier name.
            TextView tv = (TextView) holder.getView(R.id.textview);
            tv.setText(data.getName());
        }
    }

}
