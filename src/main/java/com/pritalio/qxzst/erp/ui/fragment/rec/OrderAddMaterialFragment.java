/*
 * Lets the user pick parts for one work-order item from a paged stock search, set each part's
 * amount and selling price, and submit the selection. init reads the order context from ErpMap,
 * builds the adapter over selectPartItems, installs listeners and starts the first stock query.
 * Every response arrives in onReqSuccess, which routes it by URL prefix; stock pages are appended
 * or replace the list depending on isLoading. The adapter is given mHandler, whose messages open
 * the amount or price dialogs; a price edit is applied locally only after the server accepts it.
 * Confirming either returns the selection to the rescue screen through ErpMap or posts it to
 * ORDER_USE_PART, then clears the cached order keys and opens the work-order summary.
 */
package com.pritalio.qxzst.erp.ui.fragment.rec;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.help.BottomTrackListener;
import com.pritalio.qxzst.erp.model.rec.SpOrderItemDetailResult;
import com.pritalio.qxzst.erp.model.rec.SpShopPartResult;
import com.pritalio.qxzst.erp.model.rec.WorkItemAddPartParam;
import com.pritalio.qxzst.erp.model.storeroom.ShopPartsNewResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.android_service.OrderUsePartService;
import com.pritalio.qxzst.erp.ui.adapter.rec.OrderMaterialUseAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.ui.fragment.carrescue.CarRescueListInfoFragment;
import com.pritalio.qxzst.erp.ui.fragment.order.WorkOrderSummaryFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.stock.T3NewMaterialActivity;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderAddMaterialFragment extends ToolBarFragment {

    /**
     * Request code for T3NewMaterialActivity; onActivityResult only acts on results that carry it.
     */
    private static final int REQUEST_CODE = 100;
    @BindView(R.id.searchKeyWords)
    EditText searchKeyWords;
    @BindView(R.id.searchButton)
    Button searchButton;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_carInfo)
    TextView tv_carInfo;
    @BindView(R.id.leftButton)
    Button leftButton;
    @BindView(R.id.rightButton)
    Button rightButton;
    @BindView(R.id.tv_VIN)
    TextView tv_VIN;
    @BindView(R.id.ll_twoBtn)
    ViewGroup bottomLayout;

    /**
     * Read from ErpMap in initView and passed with recieveId to startInquiryAble for every inquiry
     * permission check.
     */
    private Integer isrescure;
    private Integer recieveId;
    /**
     * Search text taken from the box on a search or Enter press; getStockUrl adds it as a
     * parameter only when it is non-empty.
     */
    private String querystr;
    /**
     * Price held between preUpdatePrice and the STOCK_SELLING_SET_URL response, so the part only
     * shows the new price once the server accepts it.
     */
    private BigDecimal partPrice;
    private SpShopPartResult currClickPart;
    /**
     * Part whose price or amount dialog is open; onReqSuccess uses it to know which row gets
     * partPrice.
     */
    private SpShopPartResult updatePricePart;
    //查询车辆信息
    private List<SpShopPartResult> carStockitem = new ArrayList<>();
    //查询仓库信息
    private List<SpShopPartResult> stockitems;
    /**
     * Parts chosen for this order item; the adapter is built over it, and it is what postPartParam
     * submits and the confirm button stores in ErpMap.
     */
    private List<SpShopPartResult> selectPartItems = new ArrayList<>();
    private OrderUsePartService partService = new OrderUsePartService();
    private SpShopPartResult selectParts;
    private SpShopPartResult mShopPartsNewResult;
    private Integer orderItemId;
    private OrderMaterialUseAdapter mAdapter;
    private MyHandler mHandler;
    /**
     * One-based page number; search and refresh reset it to 1, and load-more increments it before
     * building the URL.
     */
    private int pageIndex = 1;
    private int pageSize = 30;

    /**
     * True when the pending stock response is a load-more page to append, false when it is a fresh
     * query that replaces the list.
     */
    private boolean isLoading;

    public OrderAddMaterialFragment() {
        // Built in the constructor so it exists before initAdapter hands it to the adapter.
        mHandler = new MyHandler(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.rec_order_main_material_src;
    }

    @Override
    public void init() {
        // Order matters: initView pre-fills selectPartItems before initAdapter builds the adapter
        // over it, and initLisviewListener needs mAdapter to exist.
        initView();
        initAdapter();
        initLisviewListener();
        initSearch();
        getStockMeaterialData();
    }


    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new OrderMaterialUseAdapter(selectPartItems);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setHandler(mHandler);
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
        mRecyclerView.addOnScrollListener(new BottomTrackListener(bottomLayout));
    }

    private void initView() {
        setMiddleTitle("添加材料");
        // Parts already on the order item, if any were cached, are pre-selected through
        // partService; without the key the selection starts empty.
        List<SpOrderItemDetailResult> orderItemParts = (List<SpOrderItemDetailResult>) ErpMap.getValue("orderItemPart");
        if (orderItemParts != null) {
            partService.addOrderPartToSelected(selectPartItems, orderItemParts);
        }
        orderItemId = (Integer) ErpMap.getValue("orderItemId", false);
        isrescure = (Integer) ErpMap.getValue("IsRescue", false);
        recieveId = (Integer) ErpMap.getValue("ReceiveId", false);

        //右边按钮显示新建配件
        setRightTitle("新建配件");
        tv_carInfo.setText(SPUtil.readSP("PLATE_NO") + "");
        tv_VIN.setText("VIN：" + (String) ErpMap.getValue("carVin", false));
        tv_carInfo.setText("车型:" + ErpMap.getValue("carModel", false));

        //新建询价
        leftButton.setText("新建询价");
        //确认材料
        rightButton.setText("确认材料");
        // 输入材料名称、适用车型
        searchKeyWords.setHint("输入材料名称、适用车型");
    }

    @Override
    public void onClickRight() {
        super.onClickRight();
        // Opened for a result so a part created there can be added straight to this list.
        Intent intent = new Intent(getHoldingActivity(), T3NewMaterialActivity.class);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed; a RESULT_OK from another request code would not carry the
        // SHOP_PARTS_NEW extra.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            ShopPartsNewResult result = data.getParcelableExtra("SHOP_PARTS_NEW");
            // Copies the created part into SpShopPartResult, the type the adapter and partService
            // work with.
            mShopPartsNewResult = new SpShopPartResult();
            mShopPartsNewResult.setPartId(result.getPartId());
            mShopPartsNewResult.setPrice(result.getPrice());
            mShopPartsNewResult.setPartBrand(result.getPartBrand());
            mShopPartsNewResult.setName(result.getName());
            mShopPartsNewResult.setSpec(result.getSpec());
            mShopPartsNewResult.setCode(result.getCode());
            //新建的用量默认为1
            mShopPartsNewResult.setOrderUseAmount(1.0);
            mShopPartsNewResult.setProperty(result.getProperty());
            mShopPartsNewResult.setAppModels(result.getAppModels());
            // The new part is marked as selected and also inserted at index 0 of the adapter data
            // so it appears at the top.
            selectPartItems.add(mShopPartsNewResult);
            if (mShopPartsNewResult != null) {
                mAdapter.getData().add(0, mShopPartsNewResult);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 更新使用数量
     */
    private void updateCount(final SpShopPartResult updatePricePart) {
        // An unselected part is first selected with amount 1.0 so the amount typed next belongs to
        // a part that will be submitted; in both branches updatePricePart points at it.
        if (partService.containsPart(selectPartItems, updatePricePart) == true) {
            this.updatePricePart = updatePricePart;
        } else {
            this.updatePricePart = updatePricePart;
            updatePricePart.setOrderUseAmount(1.0);
            this.partService.addPartSelected(selectPartItems, updatePricePart);
            mAdapter.notifyDataSetChanged();
        }
        new MaterialDialog.Builder(getHoldingActivity())
                .title("材料数量")
                .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                .input("请输入数量", "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        String str = String.valueOf(input);
                        if (!TextUtils.isEmpty(str)) {
                            try {
                                // For example "2.5" becomes 2.5; text Double rejects is ignored,
                                // leaving the amount as it was, and the list is refreshed either
                                // way.
                                double value = Double.valueOf(str);
                                updatePricePart.setOrderUseAmount(value);
                            } catch (Exception ignore) {
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }).show();
    }

    /**
     * 更新零件销售价格
     */
    private void updatePrice(SpShopPartResult part) {
        // Without the selling-price permission only a notice is shown and no dialog opens.
        if (!UserSingle.getInstance().sellSettingAble()) {
            showRemaindDialog(-1, "您没有修改销价的权限");
        } else {
            this.updatePricePart = part;
            new MaterialDialog.Builder(getHoldingActivity())
                    .title("材料价格")
                    .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                    .input("请输入价格", "", new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                            String str = String.valueOf(input);
                            if (!TextUtils.isEmpty(str)) {
                                // BigDecimal keeps the typed decimal exactly, so "12.50" is sent
                                // as "12.50".
                                // Text that BigDecimal rejects, such as ".", leaves the price
                                // as it was.
                                BigDecimal price;
                                try {
                                    price = new BigDecimal(str);
                                } catch (NumberFormatException ignore) {
                                    return;
                                }
                                preUpdatePrice(price);
                            }

                        }
                    }).show();
        }
    }

    /**
     * Stores the price for onReqSuccess and posts it for a single part id with priceType 1; the
     * part's own price is not changed here.
     */
    private void preUpdatePrice(BigDecimal price) {
        partPrice = price;
        long[] partIds = new long[]{updatePricePart.getPartId()};

        Map<String, Object> params = new HashMap<>();
        params.put("priceType", 1);
        params.put("price", "" + price);
        params.put("partIds", partIds);
        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.STOCK_SELLING_SET_URL,
                params, null);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Matched by prefix because stock list URLs have paging and search parameters appended to
        // the base URL; every response returns true.
        if (whatUrl.startsWith(HttpServerConfig.STOCK_SELLING_SET_URL)) {
            showRemaindDialog(-1, "设置成功");
            // partPrice was set by preUpdatePrice, so the row shows the value the server just
            // accepted.
            updatePricePart.setPrice(partPrice);
            mAdapter.notifyDataSetChanged();
        } else if (whatUrl.startsWith(HttpServerConfig.HELP_CAR_STOCK_LIST_DATA_URL)) { //查询车型数据
            handleHlepCarPart(response);
        } else if (whatUrl.startsWith(HttpServerConfig.SM_CHECK_STOCK_LIST_DATA_URL)) { //查询基本数据
            handleStockPart(response);
        } else if (whatUrl.startsWith(HttpServerConfig.ORDER_USE_PART)) {
            // The cached order keys are cleared before leaving, since this item's part selection
            // has now been submitted.
            clearCache();
            rightIn(new WorkOrderSummaryFragment());
        }

        return true;
    }

    /**
     * 新建询价、确认材料与搜索按钮的点击处理
     */
    @OnClick({R.id.leftButton, R.id.rightButton, R.id.searchButton})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.leftButton) {
            // Inquiry permission depends on the rescue flag and receive id read in initView.
            if (!UserSingle.getInstance().startInquiryAble(isrescure, recieveId)) {
                showRemaindDialog(-1, "您没有发起询价的权限");
            } else {
                //跳转新建询价
                rightIn(new T3OrderCreateAskPriceFragment());
            }
        } else if (id == R.id.rightButton) {
            // The selection is stored in ErpMap before branching, so it is there in both cases.
            ErpMap.putValue("selectPartItems", selectPartItems);
            String CarRescueListInfoFragment = (String) ErpMap.getValue("CarRescueListInfoFragment", false);
            // When ErpMap holds the marker string "CarRescueListInfoFragment" the screen was
            // opened from the rescue flow, so it returns there with backType "back" instead of
            // posting.
            if ("CarRescueListInfoFragment".equals(CarRescueListInfoFragment)) {
                ErpMap.putValue("backType", "back");
                leftIn(new CarRescueListInfoFragment());
            } else {
                //提交所选材料
                postPartParam();
            }
        } else if (id == R.id.searchButton) {
            // A new search restarts at page 1 with isLoading false, so handleStockPart replaces
            // the list rather than appending.
            querystr = searchKeyWords.getText().toString();
            pageIndex = 1;
            isLoading = false;
            getStockMeaterialData();
        }
    }

    /**
     * 开始上传数据
     */
    private void postPartParam() {
        // partService builds the request from the selection and orderItemId; a null result or one
        // with no item parts shows a toast instead of posting.
        WorkItemAddPartParam params = partService.addPartParam(selectPartItems, orderItemId);
        if (params != null && params.getItemParts().size() > 0) {
            postPartParam(params);
        } else {
            ToastUtil.showShort("请选择材料");
        }
    }

    /**
     * 提交工单用料
     */
    private void postPartParam(WorkItemAddPartParam params) {
        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.ORDER_USE_PART,
                params, null);
    }

    /**
     * 回车键触发搜索
     */
    private void initSearch() {
        searchKeyWords.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_UP is handled, so one Enter press runs one search, not one for the
                // key going down and one for it coming up; returning true consumes the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    querystr = searchKeyWords.getText().toString();
                    pageIndex = 1;
                    isLoading = false;
                    getStockMeaterialData();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean returnBack() {
        // Clearing on back keeps a later visit from picking up this order item's cached keys.
        clearCache();
        return super.returnBack();
    }

    private void clearCache() {
        ErpMap.removeValue("orderItemId");
        ErpMap.removeValue("orderNo");
        ErpMap.removeValue("carModelId");
        ErpMap.removeValue("orderItemPart");
    }

    private void initLisviewListener() {
        //Adapter的监听事件
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Guards the clicked position against the current data size before reading the
                // row.
                if (mAdapter.getData() != null && i < mAdapter.getData().size()) {
                    currClickPart = mAdapter.getData().get(i);
                    // A tap toggles selection; when partService will not remove the part, it stays
                    // selected and the dialog explains why.
                    if (partService.containsPart(selectPartItems, currClickPart) == true) {
                        if (partService.removePartFromSelected(selectPartItems, currClickPart) == false) {
                            showRemaindDialog(-1, "这个材料已经在工单用料中,请到工单页面删除");
                        } else {
                            //更新所有的选中状态
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // A newly tapped part starts with an amount of 1.0.
                        currClickPart.setOrderUseAmount(1.0);
                        selectPartItems.add(currClickPart);
                        mAdapter.notifyDataSetChanged();
                    }

                }
            }
        });

        //下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After Constans.DelayMillis, page 1 is reloaded as a fresh query, the spinner is
                // stopped and the end-of-list footer is removed so load-more can show again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isLoading = false;
                        pageIndex = 1;
                        getStockMeaterialDataNoLoad();
                        mSwipeRefreshLayout.setRefreshing(false);
                        mAdapter.removeAllFooterView();
                    }
                }, Constans.DelayMillis);
            }
        });

        //滚动加载更多
        mAdapter.openLoadMore(pageSize, true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // isLoading true makes the response append; for example, after page 1 this
                        // requests pageIndex=2 with pageSize=30.
                        isLoading = true;
                        ++pageIndex;
                        getStockMeaterialDataNoLoad();
                    }
                }, Constans.DelayMillis);
            }
        });
    }

    //拼接库存查询地址
    private String getStockUrl() {
        String url;
        if (!TextUtils.isEmpty(querystr)) {
            // For example querystr "oil filter" on page 1 appends
            // "&pageIndex=1&pageSize=30&querystr=oil%20filter", as Uri.encode escapes the space.
            url = HttpServerConfig.SM_CHECK_STOCK_LIST_DATA_URL +
                    "&pageIndex=" + pageIndex + "&pageSize=" + pageSize + "&querystr=" + Uri.encode(querystr);
        } else {
            url = HttpServerConfig.SM_CHECK_STOCK_LIST_DATA_URL +
                    "&pageSize=" + pageSize + "&pageIndex=" + pageIndex;
        }
        return url;
    }

    private void handleStockPart(Object response) {
        // The request passed SpShopPartResult.class, so the response arrives as a list of that
        // type.
        stockitems = (List<SpShopPartResult>) response;
        if (isLoading) {
            // A non-empty page is appended; an empty or null page ends load-more and adds the
            // no-more-data footer.
            if (stockitems != null && stockitems.size() > 0) {
                mAdapter.addData(stockitems);
                mAdapter.notifyDataChangedAfterLoadMore(true);
            } else {
                mAdapter.notifyDataChangedAfterLoadMore(false);
                View view = ViewUtil.getNotLoadingView(mRecyclerView);
                mAdapter.addFooterView(view);
            }
        } else {
            // A fresh query replaces the list; an empty result clears it and, when the search box
            // has text, offers to start an inquiry for that name.
            if (stockitems != null && stockitems.size() > 0) {
                mAdapter.setNewData(stockitems);
            } else {
                mAdapter.setNewData(new ArrayList<SpShopPartResult>());
                // Reads the box's current text rather than querystr, and the inquiry screen
                // receives it through ErpMap under partName.
                final String itemName = searchKeyWords.getText().toString();
                if (!TextUtils.isEmpty(itemName)) {
                    String itemNameTmp = "没有找到您要的“" + itemName + "”";
                    T3DialogUtil.buildAlertDialog(getHoldingActivity(), itemNameTmp, "", "询价", new CallBackInterface() {
                        @Override
                        public Object callBack(Object obj) {
                            if (!UserSingle.getInstance().startInquiryAble(isrescure, recieveId)) {
                                ToastUtil.showShort("您没有发起询价的权限");
                            } else {
                                ErpMap.putValue("partName", itemName);
                                leftIn(new T3OrderCreateAskPriceFragment());
                            }
                            return null;
                        }
                    });
                }
            }

        }
    }

    private void handleHlepCarPart(Object response) {
        carStockitem = (List<SpShopPartResult>) response;
        // A non-null list is appended to the current data; null clears the list.
        if (carStockitem != null) {
            mAdapter.addData(carStockitem);
        } else {
            mAdapter.setNewData(new ArrayList<SpShopPartResult>());
        }
    }

    private void getStockMeaterialData() {
        // Initial load and searches use this; refresh and load-more use the NoLoad variant below
        // with the same URL.
        addHttpReqLoad(AppHttpMethod.GET, getStockUrl(), SpShopPartResult.class);
    }

    private void getStockMeaterialDataNoLoad() {
        addHttpReqNoLoad(AppHttpMethod.GET, getStockUrl(), SpShopPartResult.class);
    }

    /**
     * Static and holding the fragment only weakly, so queued messages do not keep it alive;
     * messages that arrive after it is collected are dropped.
     */
    private static class MyHandler extends Handler {

        private WeakReference<OrderAddMaterialFragment> mWeakReference;

        public MyHandler(OrderAddMaterialFragment fragment) {
            mWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message message) {
            OrderAddMaterialFragment fragment = mWeakReference.get();
            if (fragment != null) {
                // addPart and lessPart only refresh the list; priceValue and useCount carry the
                // row's part in message.obj and open the matching dialog.
                switch (message.what) {
                    case R.id.addPart:
                    case R.id.lessPart:
                        fragment.mAdapter.notifyDataSetChanged();
                        break;
                    case R.id.priceValue:
                        fragment.updatePrice((SpShopPartResult) message.obj);
                        break;
                    case R.id.useCount:
                        fragment.updateCount((SpShopPartResult) message.obj);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
