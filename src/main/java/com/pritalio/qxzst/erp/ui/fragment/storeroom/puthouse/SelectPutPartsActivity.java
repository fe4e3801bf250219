/*
 * Shows a paged, searchable list of storeroom parts from the stock material endpoint, lets the
 * user toggle several of them into a selection, and returns that selection to the caller. Typing
 * in the box schedules a delayed reload through a Handler, and the keyboard search action reloads
 * at once. Swipe-to-refresh reloads page 1, and the adapter's load-more requests the next page.
 * These paths share keyword, pageIndex and isLoading, which onReqSuccess reads to decide whether
 * to append a page or replace the list. A part created on the new-part screen is converted,
 * preselected and placed first, and the confirm button sends the selection back under "putParts".
 */
package com.pritalio.qxzst.erp.ui.fragment.storeroom.puthouse;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.help.RecyclerViewDivider;
import com.pritalio.qxzst.erp.model.storeroom.MaterialPutPartsResult;
import com.pritalio.qxzst.erp.model.storeroom.ShopPartsNewResult;
import com.pritalio.qxzst.erp.ui.base.activity.ToolBarActivity;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.stock.T3NewMaterialActivity;
import com.pritalio.qxzst.erp.util.KeyBoardUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectPutPartsActivity extends ToolBarActivity {
    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_common)
    Button mBtnCommon;
    /**
     * Ties the new-part screen launched in onClickRight to the check in onActivityResult.
     */
    private static final int REQUEST_CODE = 100; // 请求码

    private MyAdapter mAdapter;
    /**
     * One-based page number: reset to 1 by every search or refresh and raised by one on each
     * load-more.
     */
    private int pageIndex = 1;
    private int pageSize = 30;
    /**
     * True only for load-more requests, so onReqSuccess appends to the list instead of replacing
     * it.
     */
    private boolean isLoading;
    private final static int MSG_SEARCH = 1;
    private String keyword;
    private MaterialPutPartsResult.ResultsBean mShopPartsNewResult;

    /**
     * Selection in tap order, matched with contains and remove, so it depends on ResultsBean
     * equality. Items stay selected across searches even when they are not shown.
     */
    private List<MaterialPutPartsResult.ResultsBean> mSelectParts = new ArrayList<>();

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Reads the box when the delayed message fires, not when it was scheduled, so the
            // latest text is searched.
            keyword = mEdtSearch.getText().toString();
            pageIndex = 1;
            isLoading = false;
            fetchPutPartsData(true);
        }
    };

    @Override
    public int setLayoutId() {
        return R.layout.dlg_put_parts;
    }

    @Override
    public void init() {
        mBtnCommon.setText("确定");
        setMiddleTitle("选择入库配件");
        setRightTitle("新建配件");
        doSelectParts();
        initAdapter();
    }

    @Override
    public void onClickRight() {
        super.onClickRight();
        Intent intent = new Intent(this, T3NewMaterialActivity.class);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to REQUEST_CODE is handled; data is then expected to carry
        // "SHOP_PARTS_NEW".
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            // 从新建返回
            ShopPartsNewResult newParts = data.getParcelableExtra("SHOP_PARTS_NEW");
            // Copies the new part's fields into the list's item type so the adapter can draw it
            // and the confirm button can return it.
            mShopPartsNewResult = new MaterialPutPartsResult.ResultsBean();
            mShopPartsNewResult.setSpPartId(newParts.getPartId());
            mShopPartsNewResult.setPartPrice(newParts.getPrice());
            mShopPartsNewResult.setPartBrand(newParts.getPartBrand());
            mShopPartsNewResult.setPartName(newParts.getName());
            mShopPartsNewResult.setSpec(newParts.getSpec());
            mShopPartsNewResult.setCode(newParts.getCode());
            mShopPartsNewResult.setProperty(newParts.getProperty());
            mShopPartsNewResult.setAppModels(newParts.getAppModels());
            // The new part is selected at once and inserted at position 0, so it appears checked
            // at the top of the current page.
            mSelectParts.add(mShopPartsNewResult);
            if (mShopPartsNewResult != null) {
                mAdapter.getData().add(0, mShopPartsNewResult);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    private void doSelectParts() {
        mEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false lets the editor's default handling of the action run as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {// 修改回车键,搜索功能
                    KeyBoardUtils.hideSysInput(SelectPutPartsActivity.this, mEdtSearch);
                    keyword = mEdtSearch.getText().toString();
                    pageIndex = 1;
                    isLoading = false;
                    fetchPutPartsData(true);
                }
                return false;
            }
        });
        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Debounce: each edit cancels the pending search and schedules a new one after
                // Constans.Delay_SEARCH_Millis, so only a pause in typing fetches. Clearing the
                // box cancels the pending search without scheduling another, and the list keeps
                // its last results.
                if (mHandler.hasMessages(MSG_SEARCH)) {
                    mHandler.removeMessages(MSG_SEARCH);
                }
                if (!TextUtils.isEmpty(s)) {
                    mHandler.sendEmptyMessageDelayed(MSG_SEARCH, Constans.Delay_SEARCH_Millis);
                }
            }
        });
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(XDYApplication.getInstance()));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(XDYApplication.getInstance(),
                LinearLayoutManager.HORIZONTAL));
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
        setRecyclerListener();
        // First load: keyword is still null, so page 1 is fetched without a keyword filter.
        fetchPutPartsData(true);
    }

    private void setRecyclerListener() {
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping a row toggles it in or out of mSelectParts.
                MaterialPutPartsResult.ResultsBean item = mAdapter.getData().get(position);
                if (mSelectParts.contains(item)) {
                    mSelectParts.remove(item);
                } else {
                    mSelectParts.add(item);
                }
                // Full redraw so convert updates every row's checkmark from the selection.
                mAdapter.notifyDataSetChanged();
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 with the box's text and removes the end-of-list
                // footer so paging can resume.
                keyword = mEdtSearch.getText().toString();
                pageIndex = 1;
                isLoading = false;
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.removeAllFooterView();
                fetchPutPartsData(false);
            }
        });
        // Enables the adapter's load-more with the same page size used in the request URL.
        mAdapter.openLoadMore(pageSize, true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex += 1;
                isLoading = true;
                fetchPutPartsData(false);
            }
        });
    }

    private void fetchPutPartsData(boolean isShowLoad) {
        // Example: page 2 with keyword "brake pad" builds
        // "?pageIndex=2&pageSize=30&keyword=brake%20pad", because Uri.encode escapes the space.
        String httpUrl = HttpServerConfig.STOCK_MATERIAL_DETAIL + "?pageIndex=" + pageIndex + "&pageSize=" + pageSize;
        if (!TextUtils.isEmpty(keyword)) {
            httpUrl += "&keyword=" + Uri.encode(keyword);
        }
        // Initial loads and searches show the loading indicator; refresh and load-more requests
        // fetch without it.
        if (isShowLoad) {
            addHttpReqLoad(AppHttpMethod.GET, httpUrl, new MaterialPutPartsResult());
        } else {
            addHttpReqNoLoad(AppHttpMethod.GET, httpUrl, new MaterialPutPartsResult());
        }
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        MaterialPutPartsResult result = (MaterialPutPartsResult) response;
        // For load-more, a non-empty page is appended. An empty or null page adds the end-of-list
        // footer and reports false, which ends paging until a refresh removes the footer.
        if (isLoading) {
            if (result.getResults() != null && result.getResults().size() > 0) {
                mAdapter.addData(result.getResults());
                mAdapter.notifyDataChangedAfterLoadMore(true);
            } else {
                mAdapter.addFooterView(ViewUtil.getNotLoadingView(mRecyclerView));
                mAdapter.notifyDataChangedAfterLoadMore(false);
            }
        } else {
            if (result.getResults() != null && result.getResults().size() > 0) {
                mAdapter.setNewData(result.getResults());
            } else {
                // An empty list rather than null clears old rows, and the adapter then shows the
                // empty view set in initAdapter.
                mAdapter.setNewData(new ArrayList<MaterialPutPartsResult.ResultsBean>());
            }
        }
        return true;
    }

    @OnClick(R.id.btn_common)
    public void onClick() {
        if (mSelectParts != null && mSelectParts.size() > 0) {
            Intent intent = new Intent();
            // The cast holds because mSelectParts is created as an ArrayList, and the items are
            // sent as Parcelables.
            intent.putParcelableArrayListExtra("putParts", (ArrayList<? extends Parcelable>) mSelectParts);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            ToastUtil.showShort("请选择入库配件");
        }
    }

    /**
     * Draws one part row: name, brand, code, an optional property label and a checkmark that
     * reflects mSelectParts.
     */
    class MyAdapter extends BaseAdapter<MaterialPutPartsResult.ResultsBean> {
        public MyAdapter() {
            super(R.layout.dlg_put_parts_item, new ArrayList<MaterialPutPartsResult.ResultsBean>());
        }

        @Override
        protected void convert(BaseViewHolder holder, MaterialPutPartsResult.ResultsBean data) {
            holder.setText(R.id.txt_name, data.getPartName());
            holder.setText(R.id.txt_brand, data.getPartBrand());
            holder.setText(R.id.txt_code, "编码：" + data.getCode());
            TextView txt_property = holder.getView(R.id.txt_property);
            // A property of 0 hides the label. Any other value is turned into text by
            // ViewUtil.initProperty.
            if (data.getProperty() != 0) {
                txt_property.setVisibility(View.VISIBLE);
                txt_property.setText(ViewUtil.initProperty(data.getProperty()));
            } else {
                txt_property.setVisibility(View.GONE);
            }
            ImageView img_check = holder.getView(R.id.img_check);
            // The checked or unchecked icon is chosen on every bind, so recycled views never keep
            // a stale state.
            if (mSelectParts.contains(data)) {
                ViewUtil.showImg(img_check, R.drawable.t4_ruku_duoxuan2);
            } else {
                ViewUtil.showImg(img_check, R.drawable.t4_ruku_duoxuan1);
            }
        }
    }

}
