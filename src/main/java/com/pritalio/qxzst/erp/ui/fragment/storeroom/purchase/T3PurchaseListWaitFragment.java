/*
 * Shows a paged list of parts waiting to be purchased and lets the user toggle selections, then
 * sends the selected parts to online purchase, local auto-parts market purchase, the shopping
 * cart, quoting or deletion. Each request goes out through addHttpReqLoad or addHttpReqNoLoad, and
 * its success reply is handled in onReqSuccess, which picks a branch by URL prefix and HTTP
 * method. Row actions from the adapter and the supplier dialog arrive as Messages on MyHandler,
 * keyed by view id. These actions share selectItems and deleteitem with the fragment. pageIndex
 * and isLoading are set before each list request and decide whether the reply replaces the list or
 * is appended to it, and values for the next screen are put in ErpMap before rightIn opens it.
 */
package com.pritalio.qxzst.erp.ui.fragment.storeroom.purchase;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.APKRunConfig;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.help.BottomTrackListener;
import com.pritalio.qxzst.erp.model.business.CarDetail;
import com.pritalio.qxzst.erp.model.business.EsupplierPartResult;
import com.pritalio.qxzst.erp.model.business.SpShopCartResult;
import com.pritalio.qxzst.erp.model.storeroom.SpDemandPartDetailResult;
import com.pritalio.qxzst.erp.model.storeroom.SpDemandPartResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.adapter.storeroom.T3PurchaseListWaitAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.ui.dialog.stock.InquiryDetailDialog;
import com.pritalio.qxzst.erp.ui.dialog.stock.InquiryDialog;
import com.pritalio.qxzst.erp.ui.dialog.stock.SupplierSelectDialog;
import com.pritalio.qxzst.erp.ui.fragment.business.BussinessPurchaseFragment;
import com.pritalio.qxzst.erp.ui.fragment.business.ShoppingCartFragment;
import com.pritalio.qxzst.erp.ui.fragment.common.ComWebViewNoTitleFragment;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 描述：采购管理 - 采购列表(待采购)
 */
public class T3PurchaseListWaitFragment extends TabMenuFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.bottomLayout)
    LinearLayout mBottomLayout;
    @BindView(R.id.leftButton)
    Button btn_InterPurchase;// 互联网采购/找件
    @BindView(R.id.rightButton)
    Button btn_AutoPurchase;// 本地汽配城采购/选件
    @BindView(R.id.tv_carNum)
    TextView tv_carNum;// 购物车数量
    @BindView(R.id.fl_shopingCar)
    ViewGroup fl_shopingCar;

    private T3PurchaseListWaitAdapter mAdapter;

    /**
     * Backing list handed to the adapter at creation; when a non-load-more list request returns
     * nothing, handlePurchaseData clears it and sets it again so the empty view appears.
     */
    private List<SpDemandPartResult> mData = new ArrayList<>(); //原始列表数据
    /**
     * Shared with the adapter so it can draw the selection state, and toggled by item clicks;
     * online purchase, add-to-cart and reselect read only its first element, while local purchase
     * passes the whole list on.
     */
    private List<SpDemandPartResult> selectItems = new ArrayList<>();

    /**
     * Kept from the delete confirmation until the DELETE reply so onReqSuccess can remove the same
     * row from the adapter and the selection.
     */
    SpDemandPartResult deleteitem;

    /**
     * True only for load-more requests, where handlePurchaseData appends; refresh, quoting and
     * pricing set it false so the next list reply replaces the data.
     */
    private boolean isLoading;
    /**
     * Starts at 1, is reset to 1 on pull-to-refresh and goes up by one per load-more, so after two
     * load-mores the request asks for page 3.
     */
    private int pageIndex = 1; // 当前页码
    private int pageSize = 30; // 每页个数
    /**
     * Reused for every list query; pageIndex and pageSize are overwritten before each request.
     */
    private HashMap<String, String> map = new HashMap<>();
    /**
     * Filled in two steps: demandPartId when the quote menu item is picked, then supplierId and
     * purchasePrice from the InquiryDialog callback, before the POST to detail.
     */
    private HashMap<String, String> demandParam = new HashMap<>();

    private MyHandler mHandler = new MyHandler(this);

    /**
     * Holds the fragment through a WeakReference so queued messages don't keep a destroyed
     * fragment alive; a message that arrives after the fragment is collected is dropped.
     */
    private static class MyHandler extends Handler {
        private WeakReference<T3PurchaseListWaitFragment> mWeakReference;

        public MyHandler(T3PurchaseListWaitFragment fragment) {
            mWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            final T3PurchaseListWaitFragment fragment = mWeakReference.get();
            if (fragment != null) {
                switch (msg.what) {
                    case R.id.deleteItem:
                        // The item is stored on the fragment first because the DELETE reply
                        // handler needs it after the confirmation dialog closes.
                        fragment.deleteitem = (SpDemandPartResult) msg.obj;
                        String alertStr = "确定删除配件 '" + fragment.deleteitem.getName() + "'， 删除后不可恢复哦~";
                        T3DialogUtil.buildAlertDialog(fragment.getHoldingActivity(), alertStr, new CallBackInterface() {
                            @Override
                            public Object callBack(Object obj) {
                                // Runs only when the user confirms; the part id is appended to the
                                // delete path, and the reply is matched by that prefix in
                                // onReqSuccess.
                                fragment.addHttpReqLoad(AppHttpMethod.DELETE, fragment.HttpServerConfig.DELETE_BUY_PART + fragment.deleteitem.getId(), null);
                                return null;
                            }
                        });
                        break;
                    case R.id.ll_more: // 报价详情
                        final SpDemandPartResult item = (SpDemandPartResult) msg.obj;
                        String[] str = new String[]{"报价", "报价详情"};
                        T3DialogUtil.buildButtonArrayDialog(fragment.getHoldingActivity(), Arrays.asList(str), new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                if (position == 0) { // 报价
                                    // Stored before the dialog opens so that backInterface adds
                                    // supplier and price to the same map for this part.
                                    fragment.demandParam.put("demandPartId", "" + item.getId());
                                    fragment.showSupplierWindow();
                                } else if (position == 1) { // 报价详情
                                    InquiryDetailDialog inquiryDetailDialog = new InquiryDetailDialog("报价详情", item.getDetails(), fragment.backInterfaceDetail);
                                    inquiryDetailDialog.show();
                                }
                            }
                        });
                        break;
                    case R.id.tv_addCart: // 配件加入到购物车
                        // Here msg.obj is an EsupplierPartResult from the supplier dialog, not a
                        // list item.
                        fragment.processAddShopCar(msg);
                        break;
                    case R.id.tv_reSelect:
                        EsupplierPartResult part = (EsupplierPartResult) msg.obj;
                        // Same hand-off as the single-supplier path in handleBusinessData, but
                        // with the supplier the user picked in the dialog.
                        ErpMap.putValue("supplierParts", fragment.selectItems.get(0));
                        ErpMap.putValue("supplierName", part.getPartServerName());
                        ErpMap.putValue("supplierId", part.getPartServerId());
                        fragment.rightIn(new BussinessPurchaseFragment(), 3);
                        break;
                }
            }
        }
    }

    /**
     * Receives the InquiryDialog result as a Bundle; a missing supplierId becomes 0, and a null
     * result sends nothing.
     */
    CallBackInterface backInterface = new CallBackInterface() {
        @Override
        public Object callBack(Object obj) { // 获取报价的信息和当前配件id
            if (obj != null) {
                Bundle data = (Bundle) obj;
                int supplierId = data.getInt("supplierId", 0);
                String price = data.getString("purchasePrice");
                demandParam.put("supplierId", supplierId + "");
                demandParam.put("purchasePrice", price);
                processDemandParts();
            }
            return null;
        }
    };
    /**
     * Receives the quote row picked in the detail dialog and confirms that supplier's price.
     */
    CallBackInterface backInterfaceDetail = new CallBackInterface() {
        @Override
        public Object callBack(Object obj) {
            if (obj != null) {
                SpDemandPartDetailResult data = (SpDemandPartDetailResult) obj;
                processConfirmDemandPrice(data);
            }
            return null;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root layout params are not applied.
        View view = inflater.inflate(R.layout.t3_stock_purchase_list_wait, null);
        mUnbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        btn_AutoPurchase.setText("汽配城采购");
        // The left button label depends on APK_MODE, and onClick branches on the same two mode
        // values.
        if (APKRunConfig.APK_MODE == 4) {
            btn_InterPurchase.setText("蓝桥采购");
        } else if (APKRunConfig.APK_MODE == 8) {
            btn_InterPurchase.setText("星途商城");
        } else {
            btn_InterPurchase.setText("互联网采购");
        }
        initAdapter();
        setListener();
        setPullListener();
        processShoppingCart();
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets mData and selectItems themselves, so changes to selectItems show after
        // a notify.
        mAdapter = new T3PurchaseListWaitAdapter(mData, selectItems);
        mAdapter.setHandler(mHandler);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
        // The bottom button bar tracks list scrolling through this listener.
        mRecyclerView.addOnScrollListener(new BottomTrackListener(mBottomLayout));
    }

    private void setListener() {
        // 添加item监听
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                SpDemandPartResult item = mAdapter.getData().get(position);
                // Toggles membership; notifyDataSetChanged lets every row redraw its selected
                // state from selectItems.
                if (selectItems.contains(item)) {
                    selectItems.remove(item);
                } else {
                    selectItems.add(item);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        // 设置下拉刷新监听
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Page 1 with isLoading false makes the reply replace the list, and the
                        // "no more" footer from an earlier load-more is removed.
                        pageIndex = 1;
                        isLoading = false;
                        processPurchaseOrdersNoLoad();
                        mAdapter.removeAllFooterView();
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }, Constans.DelayMillis);
            }
        });
    }

    private void setPullListener() {
        // 设置上拉监听
        mAdapter.openLoadMore(pageSize, true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                pageIndex++;
                                // isLoading must be set before the request so handlePurchaseData
                                // appends instead of replacing.
                                isLoading = true;
                                processPurchaseOrdersNoLoad();
                            }
                        }, Constans.DelayMillis);
                    }
                });
            }
        });
        // First load uses pageIndex 1 and shows the loading dialog.
        processPurchaseOrders();
    }

    @OnClick({R.id.leftButton, R.id.rightButton, R.id.fl_shopingCar})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_shopingCar:
                rightIn(new ShoppingCartFragment(), 3);
                break;
            case R.id.leftButton: // 网络采购
                // Two modes open a web view at a fixed address passed through ErpMap and return
                // before the login check.
                if (APKRunConfig.APK_MODE == 4) {
                    ErpMap.putValue("webViewUrl", "http://purchase.example/index.php?m=caigo");
                    rightIn(new ComWebViewNoTitleFragment(), 1);
                    return;
                }
                if (APKRunConfig.APK_MODE == 8) {
                    ErpMap.putValue("webViewUrl", "http://mall.example/");
                    rightIn(new ComWebViewNoTitleFragment(), 1);
                    return;
                }
                int type = SPUtil.readSPInt("LOGIN_TYPE");
                // Other modes continue only when the stored LOGIN_TYPE is 1.
                if (1 == type) {
                    processOnlinePurchase();
                } else {
                    ToastUtil.showShort("请正式注册登录之后进行采购");
                }
                break;
            case R.id.rightButton: // 汽配城采购
                processOfflinePurchase();
                break;
        }
    }

    // 网络采购
    private void processOnlinePurchase() {
        // Only exactly one selected part moves on: its id is stored for the next screen and its
        // partId is used to look up suppliers.
        if (selectItems.size() > 0) {
            if (selectItems.size() == 1) {
                ErpMap.putValue("demandPartId", selectItems.get(0).getId());
                processBusinessData(selectItems.get(0).getPartId());
            } else if (selectItems.size() < 1) {
                showRemaindDialog(-1, "请选择配件");
            } else {
                showRemaindDialog(-1, "只能选中一个配件");
            }
        } else {
            showRemaindDialog(-1, "请选择配件");
        }
    }

    // 查询当前配件的供应商
    private void processBusinessData(long partId) {
        // The reply is handled by handleBusinessData via the eSuppliers prefix check in
        // onReqSuccess.
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.BUSINESS + "/find/eSuppliers/part/" + partId, EsupplierPartResult.class);
    }

    // 汽配城采购
    private void processOfflinePurchase() {
        // The whole selection is stored before validation, so it stays in ErpMap even when the
        // check below stops.
        ErpMap.putValue("purchaseList", selectItems);
        //验证供应商是否是一致的,不一致无法提交
        Integer supplierId = null;
        for (SpDemandPartResult res : selectItems) {
            if (res.getSupplierId() == null) {
                continue;
            } else {
                if (supplierId == null) {
                    supplierId = res.getSupplierId();
                } else if (supplierId.intValue() != res.getSupplierId().intValue()) {
                    ToastUtil.showShort("选择的供应商不同");
                    return;
                }
            }
        }
        // An empty selection passes the supplier loop, so it is caught here.
        if (selectItems.size() > 0) {
            rightIn(new T3PurchasingAutoCity(), 1);
        } else {
            ToastUtil.showShort("至少选择一个配件");
        }
    }

    //查询购物车信息
    private void processShoppingCart() {
        // The GET branch for BUSINESS in onReqSuccess shows the cart count from the reply.
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.BUSINESS, SpShopCartResult.class);
    }

    // 供应商报价 -- 定价
    protected void processConfirmDemandPrice(SpDemandPartDetailResult confirmItem) {
        isLoading = false;
        // Path is confirm/detail/{demandPartId}/{supplierId}; on success the list is reloaded.
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.PURCHAE_LIST_WAIT_URL + "confirm/detail/" + confirmItem.getDemandPartId() + "/" + confirmItem.getSupplierId(), null);
    }

    // 添加报价列表
    protected void processDemandParts() {
        isLoading = false;
        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.PURCHAE_LIST_WAIT_URL + "detail", demandParam, null);
    }

    private void showSupplierWindow() {
        InquiryDialog inquiryDialog = new InquiryDialog(getHoldingActivity(), "报价", backInterface);
        inquiryDialog.show();
    }

    // 列表查询
    private void processPurchaseOrders() {
        // Shows a loading dialog; refresh and load-more use processPurchaseOrdersNoLoad, which
        // sends the same request without it.
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", pageSize + "");
        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.PURCHAE_LIST_WAIT_URL + "list", map, SpDemandPartResult.class);
    }

    // 列表查询  不显示加载框
    private void processPurchaseOrdersNoLoad() {
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", pageSize + "");
        addHttpReqNoLoad(AppHttpMethod.POST, HttpServerConfig.PURCHAE_LIST_WAIT_URL + "list", map, SpDemandPartResult.class);
    }

    // 添加购物车
    private void processAddShopCar(Message msg) {
        HashMap<String, Object> map = processShopCarParam(msg);
        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.BUSINESS, map, CarDetail.class);
    }

    /**
     * Builds the add-to-cart body for one unit: oriPrice and price are both the supplier price,
     * spPartId comes from the first selected part, and values are joined with "" so a null field
     * is sent as "null".
     */
    private HashMap<String, Object> processShopCarParam(Message msg) {
        EsupplierPartResult part = (EsupplierPartResult) msg.obj;
        // 加入购物车传参
        int count = 1;
        HashMap<String, Object> map = new HashMap<>();
        map.put("partServerId", part.getPartServerId() + "");
        map.put("partServerName", part.getPartServerName() + "");
        map.put("spPartId", selectItems.get(0).getPartId() + "");
        map.put("serverPartId", part.getServerPartId() + "");
        map.put("num", count + "");
        map.put("oriPrice", part.getPrice() + "");
        map.put("price", part.getPrice() + "");// 实际价格
        map.put("partBrand", part.getPartBrand() + "");
        map.put("partName", part.getPartName() + "");
        map.put("partCode", part.getPartCode() + "");
        map.put("partPic", part.getPartPic() + "");
        return map;
    }

    @Override
    public boolean updateFragmentUI(Object obj) {
        return false;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Order matters: the eSuppliers URL also starts with BUSINESS, so it must be tested before
        // the general BUSINESS branch or it would be read as cart data.
        if (whatUrl.startsWith(HttpServerConfig.PURCHAE_LIST_WAIT_URL + "list")) { // 待采购列表
            handlePurchaseData(response);
        } else if (whatUrl.startsWith(HttpServerConfig.BUSINESS + "/find/eSuppliers/part/")) { // 查找当前配件的供应商
            handleBusinessData(response);
        } else if (whatUrl.startsWith(HttpServerConfig.BUSINESS)) {
            if (httpMethod == AppHttpMethod.GET) {// 查询购物车数据
                List<SpShopCartResult> list = (List<SpShopCartResult>) response;
                if (list != null && list.size() > 0) {
                    // The badge takes getCurPartsNum from the first cart record; an empty or null
                    // reply leaves the badge unchanged.
                    tv_carNum.setText(list.get(0).getCurPartsNum() + "");
                }
            } else if (httpMethod == AppHttpMethod.POST) { // 将配件添加到购物车
                List<CarDetail> list = (List<CarDetail>) response;
                // Stores the new cart detail id, then queries the cart again to refresh the badge.
                ErpMap.putValue("cartDetlId", list.get(0).getCartDetlId());
                processShoppingCart();
            }
        } else if (whatUrl.startsWith(HttpServerConfig.PURCHAE_LIST_WAIT_URL + "confirm/detail/")) { // 报价详情确定定价
            // Reloads with the current pageIndex and isLoading false, so the reply replaces the
            // shown list.
            processPurchaseOrders();// 刷新列表
        } else if (whatUrl.startsWith(HttpServerConfig.PURCHAE_LIST_WAIT_URL + "detail")) {
            showRemaindDialog(-1, "报价成功");// 报价添加供应商报价列表成功
            processPurchaseOrders();// 刷新列表
        } else if (whatUrl.startsWith(HttpServerConfig.DELETE_BUY_PART)) {// 刪除待採購配件成功
            showRemaindDialog(-1, "删除成功");
            // The row is removed by its index in the adapter data, and it also leaves the
            // selection so later purchases don't use it.
            mAdapter.remove(mAdapter.getData().indexOf(deleteitem));
            selectItems.remove(deleteitem);
        }
        return true;
    }

    private void handleBusinessData(Object response) {
        List<EsupplierPartResult> supplierList = (List<EsupplierPartResult>) response;
        ErpMap.putValue("supplierList", supplierList);
        // Exactly one supplier whose serverPartId is null opens the purchase screen directly,
        // without the supplier list.
        if (supplierList != null && supplierList.size() == 1 && supplierList.get(0).getServerPartId() == null) {//直接跳转采购,不显示供应商列表
            ErpMap.putValue("supplierParts", selectItems.get(0));
            ErpMap.putValue("supplierName", supplierList.get(0).getPartServerName());
            ErpMap.putValue("supplierId", supplierList.get(0).getPartServerId());
            rightIn(new BussinessPurchaseFragment(), 3);
        } else {
            // In every other case the dialog shows the list; its add-to-cart and reselect actions
            // come back to mHandler as tv_addCart and tv_reSelect.
            SupplierSelectDialog dialog = new SupplierSelectDialog(getActivity(), supplierList);
            dialog.setHandler(mHandler);
            dialog.show();
        }
    }

    private void handlePurchaseData(Object response) {
        List<SpDemandPartResult> list = (List<SpDemandPartResult>) response;
        // Load-more reply: a non-empty page is appended and load-more stays open, while an empty
        // page closes it and adds a "no more" footer; the selection is cleared either way.
        if (isLoading) {
            if (list != null && list.size() > 0) {
                mAdapter.addData(list);
                mAdapter.notifyDataChangedAfterLoadMore(true);
            } else {
                mAdapter.notifyDataChangedAfterLoadMore(false);
                mAdapter.addFooterView(ViewUtil.getNotLoadingView(mRecyclerView));
            }
            selectItems.clear(); // 点击上拉加载 清除选择项
            mAdapter.notifyDataSetChanged();
        } else {
            // 當有數據的時候才setNewData 因為空數據的時候會有emptyView
            if (list != null && list.size() > 0) {
                mAdapter.setNewData(list);
            } else {
                // Clearing mData and setting it again leaves the adapter empty, so the empty view
                // is shown.
                mData.clear();
                mAdapter.setNewData(mData);
            }
        }
    }

    @Override
    public boolean onReqFailure(AppHttpMethod httpMethod, String whatUrl, int code, String message, String response) {
        // Stops the load-more indicator on any failed request before the base class handles the
        // failure.
        mAdapter.notifyDataChangedAfterLoadMore(false);
        return super.onReqFailure(httpMethod, whatUrl, code, message, response);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending messages so nothing is handled after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
