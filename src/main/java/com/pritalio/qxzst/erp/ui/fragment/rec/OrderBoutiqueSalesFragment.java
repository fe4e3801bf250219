/*
 * Lists parts, either a paged and searchable stock list or the stock list of a helper car chosen
 * by the fromStock radio button. It lets the user select parts into the list given by the caller,
 * set their use amount and change their selling price. onCreateView binds the views, requests page
 * 1 of stock and wires the adapter, search box, refresh, load-more and radio listeners, in that
 * order. Each reply arrives in onReqSuccess and is dispatched by URL prefix. After a selection
 * change, parentHandler receives message 0. Permission checks go through UserSingle and read
 * mCarOrderResult and isAddItem, which the caller must set first.
 */
package com.pritalio.qxzst.erp.ui.fragment.rec;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.rec.CarOrderResult;
import com.pritalio.qxzst.erp.model.rec.SpServiceItemResult;
import com.pritalio.qxzst.erp.model.rec.SpShopPartResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.android_service.OrderItemService;
import com.pritalio.qxzst.erp.ui.adapter.rec.OrderMaterialSourceAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderBoutiqueSalesFragment extends TabMenuFragment {
    /**
     * Cached helper-car list. Null means not yet fetched; an empty list still counts as loaded, so
     * the toggle does not fetch it again.
     */
    private List<SpShopPartResult> carStockitem;
    @BindView(R.id.createAskPriceButton)
    Button createAskPriceButton;
    @BindView(R.id.fromStock)
    RadioButton fromStock;
    /**
     * True while a load-more request is pending, so handleStockPart appends instead of replacing;
     * search and refresh reset it to false.
     */
    private boolean isLoading;
    private OrderMaterialSourceAdapter mAdapter;
    /**
     * Supplies the rescue flag and receive id for every permission check, so it must be set before
     * any selection or inquiry click.
     */
    public CarOrderResult mCarOrderResult;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Price parsed in preUpdatePrice; it is applied to updatePricePart only once the server
     * accepts it.
     */
    BigDecimal partPrice;
    /**
     * Search keyword for the stock list; empty means no filter.
     */
    String querystr;
    @BindView(R.id.searchKeyWords)
    EditText searchKeyWords;
    /**
     * Part whose amount the count dialog will write through UpdateCallBack.
     */
    SpShopPartResult selectParts;
    /**
     * Holds only the most recent stock reply, so after load-more it is just the last page, and
     * switching back to stock shows that page alone.
     */
    private List<SpShopPartResult> stockitems;
    /**
     * Part whose price the price dialog or reply will change.
     */
    SpShopPartResult updatePricePart;
    private List<SpShopPartResult> mData = new ArrayList<>();
    private OrderItemService itemService = new OrderItemService();
    /**
     * Chooses which permission hasaddPerssion checks: increaseItemAble when true, addOrderItemAble
     * when false.
     */
    public boolean isAddItem = false;

    /**
     * The listener and handler built here use searchKeyWords and mAdapter, which exist only after
     * onCreateView, so neither may fire before it.
     */
    public OrderBoutiqueSalesFragment() {
        pageSize = 30;
        checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    searchKeyWords.setVisibility(View.VISIBLE);
                    // The stock list is fetched again when it is null or empty; otherwise the
                    // cached page is shown without a request.
                    if (stockitems == null || stockitems.size() == 0) {
                        getStockMeaterialData();
                    } else {
                        mData.clear();
                        if (stockitems != null) {
                            mData.addAll(stockitems);
                            mAdapter.setNewData(mData);
                        }
                    }
                } else {
                    searchKeyWords.setVisibility(View.GONE);
                    // Only a null cache triggers a request for the car list.
                    if (carStockitem == null) {
                        getStockMeaterialDataFromCar();
                    } else {
                        mData.clear();
                        if (carStockitem != null) {
                            mData.addAll(carStockitem);
                            mAdapter.setNewData(mData);
                        }
                    }
                }
            }
        };
        // Receives clicks from adapter row buttons; msg.what is the clicked view id and msg.obj is
        // the row's part.
        buttonClickhandler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // The parent is notified before updateCount may add the part, and updateCount
                    // notifies it again if it does.
                    case R.id.useCount:
                        parentHandler.sendEmptyMessage(0);
                        updateCount((SpShopPartResult) msg.obj);
                        return;
                    case R.id.priceValue:
                        updatePrice((SpShopPartResult) msg.obj);
                        return;
                    case R.id.addPart:
                    case R.id.lessPart:
                        parentHandler.sendEmptyMessage(0);
                        mAdapter.notifyDataSetChanged();
                        return;
                    default:
                        return;
                }
            }
        };
        pageIndex = 1;
    }

    private Handler parentHandler;
    private List<SpServiceItemResult> selectResultItems;

    /**
     * Same setup as the no-argument constructor, plus the shared selection list and the parent
     * handler. The list is passed to the adapter and to every itemService call, so all of them see
     * the same selections.
     */
    @SuppressLint("ValidFragment")
    public OrderBoutiqueSalesFragment(List<SpServiceItemResult> selectResultItem, Handler handler) {
        pageSize = 30;
        checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    searchKeyWords.setVisibility(View.VISIBLE);
                    if (stockitems == null || stockitems.size() == 0) {
                        getStockMeaterialData();
                    } else {
                        mData.clear();
                        if (stockitems != null) {
                            mData.addAll(stockitems);
                            mAdapter.setNewData(mData);
                        }
                    }
                } else {
                    searchKeyWords.setVisibility(View.GONE);
                    if (carStockitem == null) {
                        getStockMeaterialDataFromCar();
                    } else {
                        mData.clear();
                        if (carStockitem != null) {
                            mData.addAll(carStockitem);
                            mAdapter.setNewData(mData);
                        }
                    }
                }
            }
        };
        buttonClickhandler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case R.id.useCount:
                        parentHandler.sendEmptyMessage(0);
                        updateCount((SpShopPartResult) msg.obj);
                        return;
                    case R.id.priceValue:
                        updatePrice((SpShopPartResult) msg.obj);
                        return;
                    case R.id.addPart:
                    case R.id.lessPart:
                        parentHandler.sendEmptyMessage(0);
                        mAdapter.notifyDataSetChanged();
                        return;
                    default:
                        return;
                }
            }
        };
        pageIndex = 1;
        this.selectResultItems = selectResultItem;
        this.parentHandler = handler;
    }


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.t3_rec_order_main_material_sale, null, true);
        mUnbinder = ButterKnife.bind(this, view);
        querystr = "";


        // The first load is always the stock list, page 1, unfiltered, matching the stock mode.
        getStockMeaterialData();

        initAdapter();
        createAskPriceButton.setVisibility(View.GONE);
        initLisviewListener();
        initSearch();
        this.fromStock.setOnCheckedChangeListener(this.checkedChangeListener);
        return view;
    }

    private void initAdapter() {
        mAdapter = new OrderMaterialSourceAdapter(mData, selectResultItems);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter.setHandler(buttonClickhandler);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
    }

    private void initSearch() {
        searchKeyWords.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_UP of Enter runs one search per key press instead of
                // two. Returning true consumes the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    querystr = searchKeyWords.getText().toString();
                    isLoading = false;
                    pageIndex = 1;
                    getStockMeaterialData();
                    return true;
                }
                return false;
            }
        });
    }

    private void initLisviewListener() {
        this.mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                // After the delay the list restarts at page 1 without a filter. The spinner stops
                // as soon as the request is sent, not when the reply arrives. Removing footers
                // clears the no-more view that handleStockPart added.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        pageIndex = 1;
                        isLoading = false;
                        querystr = "";
                        getStockMeaterialData();
                        mSwipeRefreshLayout.setRefreshing(false);
                        mAdapter.removeAllFooterView();
                    }
                }, Constans.DelayMillis);
            }
        });
        mAdapter.openLoadMore(pageSize, true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            public void onLoadMoreRequested() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Example: on page 1 this asks for page 2 with the current querystr, so
                        // load-more keeps the search filter.
                        isLoading = true;
                        pageIndex = pageIndex + 1;
                        getStockMeaterialData();
                    }
                }, Constans.DelayMillis);
            }
        });
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Positions outside the data, such as footer rows, are ignored.
                if (i < mAdapter.getData().size()) {
                    selectItem(mAdapter.getData().get(i));
                }
            }
        });
    }

    /**
     * Without sell-setting permission, a notice is shown instead of the price dialog.
     */
    private void updatePrice(SpShopPartResult part) {
        if (UserSingle.getInstance().sellSettingAble()) {
            updatePricePart = part;
            T3DialogUtil.buildInputNumberDialog(getHoldingActivity(), part.getName(), "材料价格", "输入价格", new UpdateCallBack(R.id.priceValue));
            return;
        }
        showRemaindDialog(-1, "您没有修改销价的权限");

    }

    /**
     * The what id picks the branch: R.id.priceValue updates the price, R.id.useCount sets the
     * amount of selectParts.
     */
    class UpdateCallBack implements CallBackInterface {
        int what;

        public UpdateCallBack(int what) {
            this.what = what;
        }

        @Override
        public Object callBack(Object obj) {
            switch (what) {
                case R.id.priceValue: {
                    // The raw dialog text is passed on. Non-numeric text is rejected in
                    // preUpdatePrice before any request is sent.
                    preUpdatePrice(obj.toString());
                    break;
                }
                case R.id.useCount: {
                    // Text that will not parse leaves the amount unchanged, but the list still
                    // refreshes and the parent is still notified.
                    try {
                        double value = Double.parseDouble(obj.toString());
                        selectParts.setOrderUseAmount(value);
                    } catch (Exception e) {
                    }
                    mAdapter.notifyDataSetChanged();
                    parentHandler.sendEmptyMessage(0);
                    break;
                }
            }
            return null;
        }
    }

    /**
     * A part not yet selected is first added with amount 1.0 if permitted. The count dialog opens
     * only when the part is selected or was just added.
     */
    private void updateCount(SpShopPartResult part) {
        // A part already in the selection keeps its amount, and the dialog opens at once.
        boolean isSelected = itemService.hasMaterial(part, selectResultItems);
        if (isSelected) {
            updatePricePart = part;
            selectParts = part;
        } else {
            //先做权限校验
            if (hasaddPerssion()) {
                updatePricePart = part;
                selectParts = part;
                // A new part starts at 1.0 and joins the selection before the dialog, so
                // cancelling the dialog leaves it selected with amount 1.0.
                selectParts.setOrderUseAmount(1.0);
                itemService.addPartSelected(selectParts, selectResultItems);
                mAdapter.notifyDataSetChanged();
                parentHandler.sendEmptyMessage(0);
            } else {
                return;
            }
        }
        T3DialogUtil.buildInputNumberDialog(getHoldingActivity(), part.getName(), "材料数量", "输入数量", new UpdateCallBack(R.id.useCount));
    }

    /**
     * Returns false and shows a notice when UserSingle refuses. Either way it reads
     * mCarOrderResult.
     */
    private boolean hasaddPerssion() {
        if (isAddItem) {
            if (!UserSingle.getInstance().increaseItemAble(mCarOrderResult.getIsRescue(), mCarOrderResult.getReceiveId())) {
                showRemaindDialog(-1, "您没有添加增项权限");
                return false;
            }
        } else {
            if (!UserSingle.getInstance().addOrderItemAble(mCarOrderResult.getIsRescue(), mCarOrderResult.getReceiveId())) {
                showRemaindDialog(-1, "您没有添加项目权限");
                return false;
            }
        }
        return true;
    }

    /**
     * Toggles a row: a selected part is removed with no permission check and its amount reset to
     * 0.0. An unselected part is added with amount 1.0 only if hasaddPerssion allows it.
     */
    private void selectItem(SpShopPartResult part) {
        //选择项目
        boolean isSelected = itemService.hasMaterial(part, selectResultItems);
        if (isSelected) {
            itemService.removePartSelected(part, selectResultItems);
            part.setOrderUseAmount(0.0);
            parentHandler.sendEmptyMessage(0);
            mAdapter.notifyDataSetChanged();
        } else {
            //先做权限校验
            if (hasaddPerssion()) {
                selectParts = part;
                selectParts.setOrderUseAmount(1.0);
                itemService.addPartSelected(selectParts, selectResultItems);
                parentHandler.sendEmptyMessage(0);
                mAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Example: "12.50" parses, so a POST goes out with priceType 1, price "12.50" and partIds
     * holding the one part id. The price string is sent exactly as typed, not the parsed value.
     */
    private void preUpdatePrice(String price) {
        long[] partIds = new long[1];
        try {
            partPrice = new BigDecimal(price);
        } catch (NumberFormatException e) {
            return;
        }
        partIds[0] = updatePricePart.getPartId();
        Map param = new HashMap();
        param.put("priceType", 1);
        param.put("price", price);
        param.put("partIds", partIds);
        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.STOCK_SELLING_SET_URL, param, null);
    }

    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Prefix matching is needed because the stock and car URLs carry appended parameters, e.g.
        // "&pageSize=30&pageIndex=1". Replies from any other URL still return true.
        if (whatUrl.startsWith(HttpServerConfig.STOCK_SELLING_SET_URL)) {
            showRemaindDialog(-1, "设置成功");
            // The local price changes only after the server reports success.
            updatePricePart.setPrice(partPrice);
            mAdapter.notifyDataSetChanged();
            return true;
        }
        if (whatUrl.startsWith(HttpServerConfig.HELP_CAR_STOCK_LIST_DATA_URL)) {
            handleHlepCarPart(response);
            return true;
        }
        if (whatUrl.startsWith(HttpServerConfig.SM_CHECK_STOCK_LIST_DATA_URL)) {
            handleStockPart(response);
            return true;
        }
        return true;
    }

    @OnClick({R.id.createAskPriceButton, R.id.searchButton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.createAskPriceButton:
                // Opening the create-inquiry screen needs startInquiryAble for this order.
                if (!UserSingle.getInstance().startInquiryAble(mCarOrderResult.getIsRescue(), mCarOrderResult.getReceiveId())) {
                    showRemaindDialog(-1, "您没有发起询价的权限");
                } else {
                    rightIn(new T3OrderCreateAskPriceFragment(), 1);
                }
                return;
            case R.id.searchButton:
                // A new search restarts at page 1 and replaces the list instead of appending.
                querystr = searchKeyWords.getText().toString();
                pageIndex = 1;
                isLoading = false;
                getStockMeaterialData();
                return;
            default:
                break;
        }
    }

    public boolean updateFragmentUI(Object obj) {
        return false;
    }

    /**
     * Example: querystr "brake pad", page 2, size 30 gives the base plus
     * "&pageIndex=2&pageSize=30&querystr=brake%20pad"; Uri.encode escapes the keyword. Without a
     * keyword only the size and index are appended.
     */
    private String getStockUrl() {
        String url = "";
        if (!TextUtils.isEmpty(querystr)) {
            url = HttpServerConfig.SM_CHECK_STOCK_LIST_DATA_URL + "&pageIndex=" + pageIndex + "&pageSize=" + pageSize + "&querystr=" + Uri.encode(querystr);
        } else
            url = HttpServerConfig.SM_CHECK_STOCK_LIST_DATA_URL + "&pageSize=" + pageSize + "&pageIndex=" + pageIndex;
        return url;
    }

    /**
     * In load-more mode a non-empty page is appended, while an empty one ends loading and adds the
     * no-more footer. Otherwise the list is replaced, and an empty result with text in the search
     * box opens a not-found alert quoting that text. The alert reads the box itself, not querystr.
     */
    private void handleStockPart(Object response) {
        stockitems = (List<SpShopPartResult>) response;
        if (this.isLoading) {
            if (stockitems != null && stockitems.size() > 0) {
                mAdapter.addData(stockitems);
                mAdapter.notifyDataChangedAfterLoadMore(true);
            } else {
                this.mAdapter.notifyDataChangedAfterLoadMore(false);
                this.mAdapter.addFooterView(ViewUtil.getNotLoadingView(this.mRecyclerView));
            }
        } else {
            mData.clear();
            if (stockitems != null && stockitems.size() > 0) {
                mData.addAll(stockitems);
                mAdapter.setNewData(mData);
            } else {
                String errorStr = searchKeyWords.getText().toString();
                if (!TextUtils.isEmpty(errorStr)) {
                    errorStr = "没有找到您要的“" + errorStr + "”";
                    T3DialogUtil.buildAlertDialog(getHoldingActivity(), errorStr, null);
                }
                mAdapter.setNewData(mData);
            }
        }
    }

    /**
     * A non-null reply replaces the shown rows with the car's parts and becomes the cache the
     * toggle reuses.
     */
    private void handleHlepCarPart(Object response) {
        carStockitem = (List<SpShopPartResult>) response;
        mData.clear();
        if (carStockitem != null) {
            mData.addAll(carStockitem);
            mAdapter.setNewData(mData);
        }
    }

    private void getStockMeaterialData() {
        addHttpReqNoLoad(AppHttpMethod.GET, getStockUrl(), SpShopPartResult.class);
    }

    private void getStockMeaterialDataFromCar() {
        // The order id from shared preferences is appended directly to the base URL.
        String url = HttpServerConfig.HELP_CAR_STOCK_LIST_DATA_URL + SPUtil.readSP("ORDER_UUID");
        addHttpReqLoad(AppHttpMethod.GET, url, SpShopPartResult.class);
    }

    /**
     * Set in the constructors; it dispatches row-button clicks by view id.
     */
    @SuppressLint({"HandlerLeak"})
    private Handler buttonClickhandler;
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;
    /**
     * Set to 30 in both constructors; it is used both for the request size and for openLoadMore.
     */
    private int pageSize;
    /**
     * One-based page counter: search, refresh and the constructors reset it to 1, and load-more
     * adds 1.
     */
    int pageIndex;
}
