/*
 * Screen for choosing stock materials for one work-order item. It loads the stock list from the
 * server in pages, optionally narrowed by a filter dialog, and lets the user tap rows into a
 * shared selection list, change quantity or selling price through input dialogs, and post the
 * selection for the order item. The selection list selectPartItems is given to the adapter at
 * construction and changed in place by row clicks, handler messages and the new-material activity
 * result, and each change is followed by notifyDataSetChanged. Every server reply arrives in
 * onReqSuccess, which dispatches by URL prefix. The list reply goes to handleStockPart, which
 * replaces or appends depending on isLoading. After a list load, a three-step guide can run once,
 * guarded by a stored flag.
 */
package com.pritalio.qxzst.erp.ui.fragment.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blog.www.guideview.Guide;
import com.blog.www.guideview.GuideBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.rec.SpOrderItemDetailResult;
import com.pritalio.qxzst.erp.model.rec.SpShopPartResult;
import com.pritalio.qxzst.erp.model.rec.WorkItemAddPartParam;
import com.pritalio.qxzst.erp.model.storeroom.ShopPartsNewResult;
import com.pritalio.qxzst.erp.model.workshop.PartFilterResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.android_service.OrderUsePartService;
import com.pritalio.qxzst.erp.ui.adapter.workshop.AddMaterialAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.ui.dialog.order.MaterialFilterDialog;
import com.pritalio.qxzst.erp.ui.fragment.rec.T3OrderCreateAskPriceFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.stock.T3NewMaterialActivity;
import com.pritalio.qxzst.erp.ui.guideview.AddMaterialAmountComponent;
import com.pritalio.qxzst.erp.ui.guideview.AddMaterialConfirmComponent;
import com.pritalio.qxzst.erp.ui.guideview.AddMaterialSelectComponent;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.storage.GuidePreference;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.WeakHashMap;

/**
 * 类型：fragment
 * 依赖：AddMaterialAdapter
 */
public class AddMaterialFragment extends ToolBarFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.txt_confirmPart)
    TextView mTxtConfirmPart;
    @BindView(R.id.txt_carModel)
    TextView mTxtCarModel;
    @BindView(R.id.txt_vin)
    TextView mTxtVin;
    @BindView(R.id.txt_filter_tips_msg)
    TextView mTxtFilterTipsMsg;
    @BindView(R.id.txt_filter_tips)
    TextView mTxtFilterTips;

    /**
     * Receives row button events from the adapter through setHandler in initRecyclerView. It holds
     * the fragment only weakly, so a queued message does not keep a destroyed fragment reachable.
     */
    private MyHandler mHandler = new MyHandler(this);
    private Integer orderItemId;//施工项目编号，用来标示某车记录的施工项
    private AddMaterialAdapter mAdapter;
    /**
     * True means the next list reply is a load-more page to append, and false means it replaces
     * the list. It is set before each request and read in handleStockPart.
     */
    private boolean isLoading;
    /**
     * Paging starts at 1. It is reset to 1 by the filter and by pull-to-refresh, and incremented
     * by load-more.
     */
    private int pageIndex = 1;
    private int pageSize = 30;
    /**
     * Materials chosen for the order item. It is seeded from the item's existing parts in
     * initData, passed to the adapter constructor, and turned into the save request by
     * postPartParam.
     */
    private List<SpShopPartResult> selectPartItems = new ArrayList<>();
    /**
     * Price typed in the price dialog, held until the selling-price request succeeds and is then
     * written onto updatePricePart.
     */
    private BigDecimal partPrice;//单价
    private OrderUsePartService partService = new OrderUsePartService();
    private Integer recieveId;//接车单ID
    private Integer isrescure;//是否救援单
    private SpShopPartResult mShopPartsNewResult;

    private PartFilterResult partFilterResult;
    /**
     * Filter query parameters. After the filter dialog returns it holds five keys, and
     * getStockMaterialData sends it with every list request while it is non-empty.
     */
    private WeakHashMap<String, Object> paramFilter = new WeakHashMap<>();

    @Override
    public int setLayoutId() {
        return R.layout.fragment_add_material;
    }

    @Override
    public void init() {
        setMiddleTitle("添加材料");
        setRightTitle("材料筛选");
        getStockMaterialData(true);
        initData();
        initRecyclerView();
    }

    @Override
    public void onClickRight() {
        super.onClickRight();
        MaterialFilterDialog dlg = new MaterialFilterDialog(getHoldingActivity());
        dlg.setCallBack(new CallBackInterface() {
            @Override
            public Object callBack(Object obj) {
                if (obj != null) {
                    partFilterResult = (PartFilterResult) obj;
                    paramFilter.put("partName", partFilterResult.getPartName());
                    paramFilter.put("partCode", partFilterResult.getPartCode());
                    paramFilter.put("spec", partFilterResult.getSpec());
                    paramFilter.put("appModels", partFilterResult.getAppModels());
                    paramFilter.put("nonzero", partFilterResult.getNonzero());

                    // Example: with name "A" and spec "B" set, the tip becomes name A followed by
                    // " " and spec B. If only code is set, the tip begins with a space. appModels
                    // and nonzero go into the query but never into the tip.
                    String strTips = "";
                    if (!TextUtils.isEmpty(partFilterResult.getPartName())) {
                        strTips = "名称：" + partFilterResult.getPartName();
                    }
                    if (!TextUtils.isEmpty(partFilterResult.getPartCode())) {
                        strTips += " 编码：" + partFilterResult.getPartCode();
                    }
                    if (!TextUtils.isEmpty(partFilterResult.getSpec())) {
                        strTips += " 规格型号：" + partFilterResult.getSpec();
                    }
                    if (!TextUtils.isEmpty(strTips)) {
                        mTxtFilterTips.setText("已筛选出符合条件的材料");
                        mTxtFilterTipsMsg.setText(strTips);
                        mTxtFilterTipsMsg.setVisibility(View.VISIBLE);
                    } else {
                        mTxtFilterTips.setText("点击右上角筛选材料");
                        mTxtFilterTipsMsg.setVisibility(View.GONE);
                    }
                    // Resetting the paging state and removing the end-of-list footer makes the
                    // filtered list start fresh in replace mode from page 1.
                    isLoading = false;
                    pageIndex = 1;
                    mAdapter.removeAllFooterView();
                    getStockMaterialData(true);
                }
                return null;
            }
        });
        dlg.show();
    }

    /**
     * Builds the paged list URL from pageSize and pageIndex; for example, the second page of 30
     * appends "&pageSize=30&pageIndex=2&containBuss=1". The flag chooses the request variant with
     * or without a loading indicator, and paramFilter is attached only when it is non-empty.
     */
    private void getStockMaterialData(boolean isShowLoading) {
        String url = HttpServerConfig.SM_CHECK_STOCK_LIST_DATA_URL
                + "&pageSize=" + pageSize + "&pageIndex=" + pageIndex + "&containBuss=1";
        if (isShowLoading) {
            if (paramFilter != null && !paramFilter.isEmpty()) {
                addHttpReqLoad(AppHttpMethod.GET, url, paramFilter, SpShopPartResult.class);
            } else {
                addHttpReqLoad(AppHttpMethod.GET, url, SpShopPartResult.class);
            }
        } else {
            if (paramFilter != null && !paramFilter.isEmpty()) {
                addHttpReqNoLoad(AppHttpMethod.GET, url, paramFilter, SpShopPartResult.class);
            } else {
                addHttpReqNoLoad(AppHttpMethod.GET, url, SpShopPartResult.class);
            }
        }
    }

    /**
     * The reply to this POST is handled in onReqSuccess, which opens the work order summary
     * screen.
     */
    private void postPartParam(WorkItemAddPartParam params) {
        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.ORDER_USE_PART, params, null);
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        List<SpOrderItemDetailResult> orderItemParts = (List<SpOrderItemDetailResult>) ErpMap.getValue("orderItemPart");
        // If nothing is cached under "orderItemPart", the selection starts empty.
        if (orderItemParts != null) {
            partService.addOrderPartToSelected(selectPartItems, orderItemParts);
        }
        orderItemId = (Integer) ErpMap.getValue("orderItemId", false);
        isrescure = (Integer) ErpMap.getValue("IsRescue", false);
        recieveId = (Integer) ErpMap.getValue("ReceiveId", false);
        mTxtVin.setText("VIN：" + (String) ErpMap.getValue("carVin", false));
        mTxtCarModel.setText("车型:" + ErpMap.getValue("carModel", false));
    }

    private void initRecyclerView() {
        // The adapter receives the selection list and mHandler, so its row buttons can post add,
        // subtract, price and count events back to MyHandler.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new AddMaterialAdapter(selectPartItems);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setHandler(mHandler);
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            // Toggles the tapped row in the selection. The bounds check skips positions beyond the
            // current data.
            @Override
            public void onItemClick(View view, int i) {
                if (mAdapter.getData() != null && i < mAdapter.getData().size()) {
                    SpShopPartResult curSelectPart = mAdapter.getData().get(i);
                    if (partService.containsPart(selectPartItems, curSelectPart)) {
                        // partService may refuse to remove a part; the toast then tells the user
                        // the material is already in the work order's materials and must be
                        // deleted on the work order page.
                        if (!partService.removePartFromSelected(selectPartItems, curSelectPart)) {
                            ToastUtil.showShort("这个材料已经在工单用料中,请到工单页面删除");
                        } else {
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Only an amount of exactly 0.0 is raised to 1, so a quantity set earlier
                        // survives when the row is selected again.
                        if (curSelectPart.getOrderUseAmount() == 0.0) {
                            curSelectPart.setOrderUseAmount(1.0);
                        }
                        selectPartItems.add(curSelectPart);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        // After Constans.DelayMillis, refresh switches to replace mode at page 1, requests without
        // the loading overlay, stops the spinner and removes the footer. The spinner stops right
        // after the request is sent, not when the reply arrives.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isLoading = false;
                        pageIndex = 1;
                        getStockMaterialData(false);
                        mSwipeRefreshLayout.setRefreshing(false);
                        mAdapter.removeAllFooterView();
                    }
                }, Constans.DelayMillis);
            }
        });

        // Load-more uses the same page size as the list requests.
        mAdapter.openLoadMore(pageSize, true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            // Each load-more switches to append mode and advances pageIndex before requesting;
            // after the first page, the next request asks for pageIndex=2.
            @Override
            public void onLoadMoreRequested() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isLoading = true;
                        pageIndex++;
                        getStockMaterialData(false);
                    }
                }, Constans.DelayMillis);
            }
        });
    }

    /**
     * Message codes are the view ids of the row controls, and msg.obj carries the row's part.
     */
    private static class MyHandler extends Handler {
        private WeakReference<AddMaterialFragment> mWeakReference;

        public MyHandler(AddMaterialFragment fragment) {
            mWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            final AddMaterialFragment fragment = mWeakReference.get();
            if (fragment != null) {
                switch (msg.what) {
                    // Adds the part if equals-based contains does not find it. The amount itself
                    // is not changed here, and the list is always redrawn.
                    case R.id.img_add: {
                        SpShopPartResult partAdd = (SpShopPartResult) msg.obj;
                        if (!fragment.selectPartItems.contains(partAdd)) {
                            fragment.selectPartItems.add(partAdd);
                        }
                        fragment.mAdapter.notifyDataSetChanged();
                        break;
                    }
                    // Removes the part only once its amount is 0 or below. Otherwise the list is
                    // only redrawn.
                    case R.id.img_sub: {
                        SpShopPartResult partSub = (SpShopPartResult) msg.obj;
                        if (fragment.selectPartItems.contains(partSub)) {
                            if (partSub.getOrderUseAmount() <= 0) {
                                fragment.selectPartItems.remove(partSub);
                            }
                        }
                        fragment.mAdapter.notifyDataSetChanged();
                        break;
                    }
                    case R.id.txt_price: {
                        SpShopPartResult partPrice = (SpShopPartResult) msg.obj;
                        fragment.updatePrice(partPrice);
                        break;
                    }
                    case R.id.txt_useNum: {
                        SpShopPartResult partPrice = (SpShopPartResult) msg.obj;
                        fragment.updateCount(partPrice);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Target part of the most recent price or count dialog. updatePrice, preUpdatePrice,
     * updateCount and the price reply in onReqSuccess all use it.
     */
    private SpShopPartResult updatePricePart;

    /**
     * Without the sellSettingAble permission, only a reminder dialog is shown. Otherwise a decimal
     * input dialog opens; empty or unparsable text is ignored, and for example "12.5" becomes
     * BigDecimal 12.5 and is passed to preUpdatePrice.
     */
    private void updatePrice(SpShopPartResult updatePricePart) {
        if (!UserSingle.getInstance().sellSettingAble()) {
            showRemaindDialog(-1, "您没有修改销价的权限");
        } else {
            this.updatePricePart = updatePricePart;
            new MaterialDialog.Builder(getHoldingActivity())
                    .title("材料价格")
                    .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                    .input("请输入价格", "", new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                            String str = String.valueOf(input);
                            if (!TextUtils.isEmpty(str)) {
                                BigDecimal price;
                                try {
                                    price = new BigDecimal(str);
                                } catch (NumberFormatException e) {
                                    return;
                                }
                                preUpdatePrice(price);
                            }
                        }
                    }).show();
        }
    }

    /**
     * Sends a selling-price update for this one part: priceType 1, the price as a string, and a
     * one-element partIds array. The part's own price changes only when onReqSuccess sees this
     * URL.
     */
    private void preUpdatePrice(BigDecimal price) {
        this.partPrice = price;
        long[] partIds = new long[1];
        partIds[0] = updatePricePart.getPartId();
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("priceType", 1);
        map.put("price", "" + price);
        map.put("partIds", partIds);
        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.STOCK_SELLING_SET_URL, map, null);
    }

    /**
     * Stores the target part and opens a decimal input dialog. A parsed value replaces
     * orderUseAmount, so "2.5" sets 2.5. Unparsable text leaves the amount unchanged, and the list
     * is still redrawn. An amount of 0 set here does not remove the part from the selection.
     */
    private void updateCount(SpShopPartResult updatePricePart) {
        if (partService.containsPart(selectPartItems, updatePricePart)) {
            this.updatePricePart = updatePricePart;
        } else {
            this.updatePricePart = updatePricePart;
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
                                double value = Double.valueOf(str);
                                updatePricePart.setOrderUseAmount(value);
                            } catch (Exception e) {
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }).show();
    }

    /**
     * Dispatch uses startsWith because request URLs can carry query strings after the configured
     * base. Every branch returns true.
     */
    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        if (whatUrl.startsWith(HttpServerConfig.STOCK_SELLING_SET_URL)) {
            ToastUtil.showShort("设置成功");
            updatePricePart.setPrice(partPrice);
            mAdapter.notifyDataSetChanged();
        } else if (whatUrl.startsWith(HttpServerConfig.SM_CHECK_STOCK_LIST_DATA_URL)) {//加载数据
            handleStockPart(response);
        } else if (whatUrl.startsWith(HttpServerConfig.ORDER_USE_PART)) {//保存工单用料
            // After saving the work order materials, the resource bundle cache is cleared and the
            // summary fragment is opened.
            ResourceBundle.clearCache();
            rightIn(new WorkOrderSummaryFragment());
        }
        return true;
    }

    /**
     * In append mode, a non-empty page is added and load-more stays open; an empty page closes
     * load-more and adds the end-of-list footer. In replace mode, the list is replaced. An empty
     * result clears the list, and if the filter had a part name, an alert offers to start an
     * inquiry for that name.
     */
    private void handleStockPart(Object response) {
        List<SpShopPartResult> stockitems = (List<SpShopPartResult>) response;
        if (isLoading) {
            if (stockitems != null && stockitems.size() > 0) {
                mAdapter.addData(stockitems);
                mAdapter.notifyDataChangedAfterLoadMore(true);
            } else {
                mAdapter.notifyDataChangedAfterLoadMore(false);
                mAdapter.addFooterView(ViewUtil.getNotLoadingView(mRecyclerView));
            }
        } else {
            if (stockitems != null && stockitems.size() > 0) {
                mAdapter.setNewData(stockitems);
            } else {
                mAdapter.setNewData(new ArrayList<SpShopPartResult>());
                final String itemName = partFilterResult != null ? partFilterResult.getPartName() : null;
                if (!TextUtils.isEmpty(itemName)) {
                    final String itemNameTmp = "没有找到您要的“" + itemName + "”";
                    T3DialogUtil.buildAlertDialog(getHoldingActivity(),
                            itemNameTmp, "",
                            "询价", new CallBackInterface() {
                                @Override
                                public Object callBack(Object obj) {
                                    // The inquiry permission depends on the rescue flag and
                                    // receive id read in initData. When allowed, the missing part
                                    // name is passed to the inquiry screen through ErpMap under
                                    // "partName".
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

        // The guide runs only while guide dialogs are enabled and the "isShowOrderAddMaterial"
        // flag is still unset; showGuideView sets that flag.
        if (GuidePreference.isShowGuideDialog()) {
            boolean isOpen = GuidePreference.getAppFlag("isShowOrderAddMaterial");
            if (!isOpen) {
                showGuideView();
            }
        }
    }

    /**
     * Confirm stores the selection in ErpMap under "selectPartItems" and then posts it. New part
     * opens the creation activity with request code 100, which onActivityResult handles. Inquiry
     * first checks the same permission used in handleStockPart.
     */
    @OnClick({R.id.txt_confirmPart, R.id.txt_new_Part, R.id.txt_new_inquiry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_confirmPart:
                ErpMap.putValue("selectPartItems", selectPartItems);
                postPartParam();
                break;
            case R.id.txt_new_Part:
                Intent intent = new Intent(getHoldingActivity(), T3NewMaterialActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.txt_new_inquiry:
                if (!UserSingle.getInstance().startInquiryAble(isrescure, recieveId)) {
                    showRemaindDialog(-1, "您没有发起询价的权限");
                } else {
                    rightIn(new T3OrderCreateAskPriceFragment());
                }
                break;
        }
    }

    /**
     * Builds the request through partService from the selection and orderItemId. Nothing is sent
     * when the result is null or has no item parts; a toast asks the user to choose materials
     * instead.
     */
    private void postPartParam() {
        WorkItemAddPartParam params = partService.addPartParam(selectPartItems, orderItemId);
        if (params != null && params.getItemParts().size() > 0) {
            postPartParam(params);
        } else {
            ToastUtil.showShort("请选择材料");
        }
    }

    /**
     * Acts only on request code 100 with RESULT_OK. It copies the created part's fields into a new
     * SpShopPartResult with amount 1, adds it to the selection, and inserts it at the top of the
     * adapter's data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            ShopPartsNewResult shopPart = data.getParcelableExtra("SHOP_PARTS_NEW");
            mShopPartsNewResult = new SpShopPartResult();
            mShopPartsNewResult.setPartId(shopPart.getPartId());
            mShopPartsNewResult.setPrice(shopPart.getPrice());
            mShopPartsNewResult.setPartBrand(shopPart.getPartBrand());
            mShopPartsNewResult.setName(shopPart.getName());
            mShopPartsNewResult.setSpec(shopPart.getSpec());
            mShopPartsNewResult.setCode(shopPart.getCode());
            mShopPartsNewResult.setOrderUseAmount(1.0);
            mShopPartsNewResult.setProperty(shopPart.getProperty());
            mShopPartsNewResult.setAppModels(shopPart.getAppModels());
            selectPartItems.add(mShopPartsNewResult);
            if (mShopPartsNewResult != null) {
                mAdapter.getData().add(0, mShopPartsNewResult);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 引导教程,高亮区域
     */
    private void showGuideView() {
        // The flag is set before the delay, so later list loads do not trigger the guide again.
        // After 500 ms, the first laid-out row's select icon is highlighted. Dismissing that step
        // chains to the amount control and then to the confirm button.
        GuidePreference.setAppFlag("isShowOrderAddMaterial", true);
        UIUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mAdapter.getItemCount() > 0) {
                    View view = mRecyclerView.getChildAt(0);
                    ImageView img_select = view.findViewById(R.id.img_select);//添加
                    // lyt_amount is captured from the same first row so the second step can
                    // highlight it after the first step is dismissed.
                    final LinearLayout lyt_amount = view.findViewById(R.id.lyt_amount);//增减视图
                    GuideBuilder builder = new GuideBuilder();
                    builder.setTargetView(img_select)
                            .setAlpha(200)
                            .setHighTargetCorner(4)
                            .setHighTargetPadding(10)
                            .setOverlayTarget(false)
                            .setOutsideTouchable(false);
                    builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                        @Override
                        public void onShown() {
                        }

                        @Override
                        public void onDismiss() {
                            showGuideViewAmount(lyt_amount);
                        }
                    });
                    builder.addComponent(new AddMaterialSelectComponent());
                    Guide guide = builder.createGuide();
                    guide.setShouldCheckLocInWindow(true);
                    guide.show(getHoldingActivity());
                }
            }
        }, 500);
    }

    /**
     * Second guide step. It highlights the row's amount control, and its dismissal opens the final
     * step.
     */
    private void showGuideViewAmount(LinearLayout lyt_amount) {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(lyt_amount)
                .setAlpha(200)
                .setHighTargetCorner(4)
                .setHighTargetPadding(10)
                .setOverlayTarget(false)
                .setOutsideTouchable(false)
                .addComponent(new AddMaterialAmountComponent());
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                showGuideViewConfirmPart();
            }
        });
        Guide guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(true);
        guide.show(getHoldingActivity());
    }

    /**
     * Final guide step. It highlights the confirm button without padding and sets no listener, so
     * the chain ends here.
     */
    private void showGuideViewConfirmPart() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(mTxtConfirmPart)
                .setAlpha(200)
                .setHighTargetCorner(4)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);
        builder.addComponent(new AddMaterialConfirmComponent());
        Guide guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(true);
        guide.show(getHoldingActivity());
    }
}
