/*
 * Shows one purchase order taken from ErpMap under "purchaseResult", loads its detail rows, and
 * offers cancel and pay actions. Setup shows or hides the two buttons from the order's online
 * flag, status and pay status, then sends a GET for the order. onReqSuccess fills the header and
 * list from that response. A cancel first asks for a reason, then either POSTs a cancel for an
 * online order or PUTs a remark for an ordinary one; either success returns to
 * T3PurchaseListFragment. Paying stores the order number and purchase id in ErpMap before opening
 * OrderPayFragment.
 */
package com.pritalio.qxzst.erp.ui.fragment.storeroom.purchase;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.model.business.OrderCancelParam;
import com.pritalio.qxzst.erp.model.storeroom.SpPurchaseDetailResult;
import com.pritalio.qxzst.erp.model.storeroom.SpPurchaseResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.adapter.storeroom.T3PurchaseOrderDetailAdapter;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.ui.fragment.business.OrderPayFragment;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.erp.ui.view.ListViewForScrollView;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.LayoutAnimationUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class T3PurchaseOrderDetailFragment extends ContainerHeadFragment {
    @BindView(R.id.listview)
    ListViewForScrollView mListView;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_supplierName)
    TextView tv_supplierName;
    @BindView(R.id.tv_purchaseName)
    TextView tv_purchaseName;
    @BindView(R.id.tv_purchaseTime)
    TextView tv_purchaseTime;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.leftButton)
    Button leftButton;
    @BindView(R.id.rightButton)
    Button rightButton;
    @BindView(R.id.twoBtn)
    ViewGroup twoBtn;
    private T3PurchaseOrderDetailAdapter mAdapter;
    /**
     * Row passed in through ErpMap. Its id, online flag, status, pay status, online number and
     * supplier id drive button visibility and every request built here.
     */
    private SpPurchaseResult purchaseResult;
    /**
     * Detail rows gathered from every returned order, rebuilt on each detail response.
     */
    private List<SpPurchaseDetailResult> mData;

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.t3_stock_purchase_order_detail, null);
        mUnbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Must be read before anything below, since the button rules and the detail request all
        // dereference it.
        purchaseResult = (SpPurchaseResult) ErpMap.getValue("purchaseResult", false);
        middleTitle.setText("采购明细");
        leftButton.setText("采购取消");
        rightButton.setText("支付");
        // Cancel shows for an ordinary order still at status 0, or for an online order not yet
        // paid (payStatus other than 1). For example, isOnline 1 with payStatus 0 shows it;
        // isOnline 0 with status 1 hides it.
        if ((purchaseResult.getStatus() == 0 && purchaseResult.getIsOnline() == 0)||(purchaseResult.getIsOnline()==1&&purchaseResult.getPayStatus()!=1)) {
            leftButton.setVisibility(View.VISIBLE);
        } else {
            leftButton.setVisibility(View.GONE);
        }
        // Pay shows only for an unpaid online order, so an ordinary order never offers payment.
        if (purchaseResult.getIsOnline() == 1&&purchaseResult.getPayStatus()!=1) {
            rightButton.setVisibility(View.VISIBLE);
        } else {
            rightButton.setVisibility(View.GONE);
        }
        // The value is unboxed to int. Any type other than 1 hides the whole button bar,
        // overriding the visibility just set.
        int type= (int) ErpMap.getValue("type",false);
        if (type!=1){
            twoBtn.setVisibility(View.GONE);
        }

        initListView();
    }

    private void initListView() {
        mListView.setLayoutAnimation(LayoutAnimationUtils.getListAnim());
        mAdapter = new T3PurchaseOrderDetailAdapter();
        mListView.setAdapter(mAdapter);
        processPurchaseOrder();
    }

    /*获取采购订单*/
    private void processPurchaseOrder() {
        // The order id is appended to the list URL. onReqSuccess therefore matches this response
        // by prefix, not by equality.
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.PURCHAE_LIST_URL + purchaseResult.getId(), SpPurchaseResult.class);
    }

    @OnClick({R.id.leftButton, R.id.rightButton})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftButton:
                processCancelOrder();//取消订单
                break;
            case R.id.rightButton:
                // The payment screen reads these two ErpMap keys; they must be set before it is
                // opened.
                ErpMap.putValue("OrderId",purchaseResult.getOnlineNo());//支付订单号
                ErpMap.putValue("purchaseId",purchaseResult.getId());//采购id
                rightIn(new OrderPayFragment(),1);
        }
    }

    /*取消采购单或订单*/
    protected void processCancelOrder() {
        // An empty reason only shows a toast and sends nothing. The callback returns null whatever
        // the input.
        T3DialogUtil.buildInputTextDialog(getHoldingActivity(), "取消原因", "取消原因", "输入取消原因", new CallBackInterface() {
            @Override
            public Object callBack(Object input) {
                String value = ((String) input);
                if (!TextUtils.isEmpty(value)) {
                    // The online flag picks the cancel endpoint and the shape of the request body.
                    if (purchaseResult.getIsOnline() == 1) {//0是普通 1是一键订货
                        doOnlineCancelOrder(value);
                    } else {
                        doOfflineCancelOrder(value);
                    }
                } else {
                    ToastUtil.showLong("请输入取消原因");
                }
                return null;
            }
        });
    }

    /*一键订货 取消订单 id 供应商 原因*/
    private void doOnlineCancelOrder(String value) {
        OrderCancelParam cancelParam = new OrderCancelParam();
        // Online cancels are keyed by the online order number plus the supplier id, not by the
        // purchase id.
        cancelParam.setOrderId(purchaseResult.getOnlineNo());
        cancelParam.setSupplierId(purchaseResult.getSupplierId());
        cancelParam.setReason(value);
        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.BUSINESS_CANCEL_ORDER, cancelParam, null);
    }

    /*普通采购单取消*/
    private void doOfflineCancelOrder(String value) {
        HashMap<String, Object> map = new HashMap<>();
        // Ordinary cancels send the purchase id and the reason as remark in a PUT to the same base
        // URL used for loading.
        map.put("id", purchaseResult.getId());
        map.put("remark", value);
        addHttpReqLoad(AppHttpMethod.PUT, HttpServerConfig.PURCHAE_LIST_URL, map, null);
    }


    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Responses are routed by URL prefix and method. GET on the list URL carries detail, PUT
        // means an ordinary cancel succeeded, and any response on the cancel URL means an online
        // cancel succeeded. Returning true is the same for every branch.
        if (whatUrl.startsWith(HttpServerConfig.PURCHAE_LIST_URL)) {
            if (httpMethod == AppHttpMethod.GET || httpMethod == AppHttpMethod.DELETE) {
                handleOrderDetail(response);
            } else if (httpMethod == AppHttpMethod.PUT) {
                ToastUtil.showLong("取消成功");
                leftIn(new T3PurchaseListFragment(), 1);
            }
        } else if (whatUrl.startsWith(HttpServerConfig.BUSINESS_CANCEL_ORDER)) {
            ToastUtil.showLong("取消成功");
            leftIn(new T3PurchaseListFragment(), 1);
        }
        return true;
    }


    private void handleOrderDetail(Object response) {
        // The GET was registered with SpPurchaseResult.class, but the body is used here as a list
        // of them; a null or empty list changes nothing on screen.
        List<SpPurchaseResult> list = (List<SpPurchaseResult>) response;
        if (list != null && list.size() > 0) {
            // The header comes from the first order only. A total of 128.5 shows as "￥128.5".
            tv_price.setText("￥" + list.get(0).getAllPrice().doubleValue());
            tv_supplierName.setText("供应商：" + list.get(0).getSupplierName());
            tv_purchaseName.setText("采购人：" + list.get(0).getPurchaserName());
            // The purchase time is passed as a long to DateUtil with the pattern yyyy-MM-dd.
            tv_purchaseTime.setText("" + DateUtil.getDateTime(list.get(0).getPurchaseTime().longValue(), "yyyy-MM-dd"));
            if (!TextUtils.isEmpty(list.get(0).getRemark())) {
                tv_remark.setText("备注：" + list.get(0).getRemark());
            } else {
                // An empty remark hides its row rather than showing a bare label.
                tv_remark.setVisibility(View.GONE);
            }
            // Rows from every returned order are concatenated. The adapter gets the growing list
            // after each order that has rows.
            mData = new ArrayList<>();
            for (SpPurchaseResult spr : list) {
                if (spr.getList() != null && spr.getList().size() > 0) {
                    mData.addAll(spr.getList());
                    mAdapter.setData(mData);
                }
            }
        }
    }

    @Override
    protected int configCourseRes() {
        return 0;
    }
}
