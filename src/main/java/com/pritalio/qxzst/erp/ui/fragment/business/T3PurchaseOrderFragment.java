/*
 * Builds the order confirmation page from the cart lines stored in ErpMap under "cartParts" and
 * shows their summed line totals. On creation it POSTs each part and quantity to a receipt-address
 * endpoint, "rechoose/addr" when an address chosen elsewhere is in ErpMap and "default/addr"
 * otherwise; the reply gives the address and a freight amount that is added to the total.
 * Confirming validates the address, invoice type and invoice title, then POSTs the order to
 * "/gene/purchase". The first returned pre-purchase's ids go into ErpMap, and the payment page
 * opens. initAddressView fills the receiver fields and invoiceType, which processPurchaseOrder
 * later reads.
 */
package com.pritalio.qxzst.erp.ui.fragment.business;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.model.business.PrePurchase;
import com.pritalio.qxzst.erp.model.business.PrePurchaseResult;
import com.pritalio.qxzst.erp.model.business.ReceiptAddrResult;
import com.pritalio.qxzst.erp.model.business.ServerCartGetFreightParam;
import com.pritalio.qxzst.erp.model.business.ServerCartPartParam;
import com.pritalio.qxzst.erp.model.business.SpReceiptAddrParam;
import com.pritalio.qxzst.erp.model.business.SpShopCartParam;
import com.pritalio.qxzst.erp.model.business.SpShopCartPartParam;
import com.pritalio.qxzst.erp.model.business.SpShopCartPartResult;
import com.pritalio.qxzst.erp.ui.adapter.business.T3PurchaseOrderAdapter;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.erp.ui.view.ListViewForScrollView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 订单详情
 */
public class T3PurchaseOrderFragment extends ContainerHeadFragment {
    @BindView(R.id.listview)
    ListViewForScrollView mListView;
    @BindView(R.id.tv_free)
    TextView tv_free;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.et_bill)
    EditText et_bill;
    @BindView(R.id.tv_receipt)
    TextView tv_receipt;
    private T3PurchaseOrderAdapter mAdapter;
    private List<SpShopCartPartResult> cartParts;
    private ReceiptAddrResult defaultAddress;
    private ReceiptAddrResult selectAddress;
    private String name, mobile, address, bill;
    /**
     * -1 means no invoice type chosen; the picker sets 1 to 3, and initAddressView copies the
     * address's own type.
     */
    private int receiptAddrId,invoiceType=-1;
    /**
     * Subtotal of the lines without freight; handleFeeData adds freight to it for display.
     */
    private double price;


    @Override
    protected int configCourseRes() {
        return 0;
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.t3_business_purchase_order, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        middleTitle.setText("订单详情");
        // The loops below iterate this list, so a cart must have been stored under "cartParts"
        // before this page opens.
        cartParts = (List<SpShopCartPartResult>) ErpMap.getValue("cartParts", false);
        mAdapter = new T3PurchaseOrderAdapter();
        mListView.setAdapter(mAdapter);
        mAdapter.setData(cartParts);
        // Sums the totalPrice values the cart page computed, such as 31.00 + 12.00 = 43.00; this
        // text is replaced once the address reply adds freight.
        price = 0;
        for (SpShopCartPartResult p : cartParts) {
            price += p.getTotalPrice();
        }
        getReceiptAddress();
        tv_free.setText("合计：￥" + String.format("%.2f", price));

    }

    /**
     * 查询用户的配送地址
     * response.get(0)用户的默认地址
     */
    private void getReceiptAddress() {
        // Sends each line's server part id and quantity; province and city are added only for a
        // reselected address.
        ServerCartGetFreightParam param = new ServerCartGetFreightParam();
        List<ServerCartPartParam> listParam = new ArrayList<>();
        for (SpShopCartPartResult r : cartParts) {
            ServerCartPartParam partParam = new ServerCartPartParam();
            partParam.setNum(r.getNum());
            partParam.setServerPartId(r.getServerPartId());
            listParam.add(partParam);
        }
        param.setServerCartPartsParam(listParam);
        String url;
        selectAddress = (ReceiptAddrResult) ErpMap.getValue("selectAddress", false);
        // A reselected address is displayed at once, before the reply arrives.
        if (selectAddress != null) {
            initAddressView(selectAddress);
            param.setProvince(selectAddress.getProvince());
            param.setCity(selectAddress.getCity());
            url = HttpServerConfig.BUSINESS_RECEIPT_ADDRESS + "rechoose/addr";
        } else {
            url = HttpServerConfig.BUSINESS_RECEIPT_ADDRESS + "default/addr";
        }
        addHttpReqLoad(AppHttpMethod.POST, url, param, ReceiptAddrResult.class);
    }


    private void initAddressView(ReceiptAddrResult list) {
        // These fields feed processPurchaseOrder; a null invoice title shows as empty so the title
        // check fails until the user types one.
        name = list.getName();
        mobile = list.getMobile();
        address = list.getAddr();
        receiptAddrId=list.getReceiptAddrId();
        tv_address.setText(list.getProvince() + list.getCity() + list.getDistrict() + list.getAddr());
        tv_name.setText("" + name);
        tv_phone.setText("" + mobile);
        if(list.getInvoice()!=null){
            et_bill.setText(""+list.getInvoice());
        }else{
            et_bill.setText("");
        }
        invoiceType=list.getInvoiceType();
    }

    @OnClick({R.id.ll_address, R.id.btn_confirm,R.id.rl_tv_receipt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_address://选择送货地址
                // The current address goes to the selection page; the chosen one comes back under
                // "selectAddress", which getReceiptAddress reads.
                ErpMap.putValue("defaultAddress", defaultAddress);
                rightIn(new DeliveryAddressSelectFragment(), 1);

                break;
            case R.id.btn_confirm:
                if (isVerify()) {
                    processPurchaseOrder();
                }
                break;
            case R.id.rl_tv_receipt:
                String[] receiptType=new String[]{"个人发票","普通发票","增值税发票"};
                T3DialogUtil.buildStringArrayDialog(getHoldingActivity(), "选择发票类型", Arrays.asList(receiptType), new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        tv_receipt.setText(receiptType[position]);
                        // List positions 0 to 2 are stored as 1 to 3, so isVerify's invoiceType <=
                        // 0 test means none chosen; picking the second entry stores 2.
                        invoiceType=position+1;
                    }
                });
                break;
        }
    }

    /**
     * 校验收货地址、发票类型和发票抬头
     *
     * @return
     */
    private boolean isVerify() {
        // Checks run in order and only the first failure shows a dialog. The address test reads
        // the displayed text, so an address from either source passes, and bill is stored for
        // processPurchaseOrder.
        boolean result = false;
        String shownAddress = tv_address.getText().toString();
        if (TextUtils.isEmpty(shownAddress)) {
            showRemaindDialog(-1,"请输入收货地址");
        }else {
            if(invoiceType<=0){
                showRemaindDialog(-1,"请选择发票类型");
            }else{
                bill=et_bill.getText().toString();
                if(TextUtils.isEmpty(bill)){
                    showRemaindDialog(-1,"请输入发票抬头");
                }else{
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * 生成临时订单
     */
    private void processPurchaseOrder() {
        SpShopCartParam param = new SpShopCartParam();
        SpReceiptAddrParam deliver = new SpReceiptAddrParam();
        deliver.setReceiptAddrId(receiptAddrId);
        deliver.setName(name);
        deliver.setMobile(mobile);
        deliver.setAddr(address);
        deliver.setInvoiceType(invoiceType);
        deliver.setInvoice(bill);
        // Region comes from defaultAddress, else selectAddress, and one of them must be non-null
        // here. After a reply for a reselected address, defaultAddress already equals
        // selectAddress. Null province, city or district parts are sent as "null".
        ReceiptAddrResult region = defaultAddress != null ? defaultAddress : selectAddress;
        deliver.setProvince(""+region.getProvince());
        deliver.setCity(""+region.getCity());
        deliver.setDistrict(""+region.getDistrict());
        param.setDeliver(deliver);
        List<SpShopCartPartParam> cartPartsParam = new ArrayList<>();
        // Each selected line is sent with its ids, quantity, unit price and name.
        for (SpShopCartPartResult cpr : cartParts) {
            SpShopCartPartParam partParam = new SpShopCartPartParam();
            partParam.setId(cpr.getId());
            partParam.setPartServerId(cpr.getPartServerId());
            partParam.setSpPartId(cpr.getSpPartId());
            partParam.setServerPartId(cpr.getServerPartId());
            partParam.setNum(cpr.getNum());
            partParam.setPrice(cpr.getPrice());
            partParam.setPartName(cpr.getPartName());
            cartPartsParam.add(partParam);
        }
        param.setCartParts(cartPartsParam);
        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.BUSINESS + "/gene/purchase", param, PrePurchaseResult.class);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        //请求用户的配送地址的后续处理,购物车数据处理
        if (whatUrl.startsWith(HttpServerConfig.BUSINESS_RECEIPT_ADDRESS + "rechoose/addr") ||
                whatUrl.startsWith(HttpServerConfig.BUSINESS_RECEIPT_ADDRESS + "default/addr")) {
            handleFeeData(response);
        } else if (whatUrl.startsWith(HttpServerConfig.BUSINESS + "/gene/purchase")) {
            //处理购物车数据
            handleShopCarData(response);
        }

        return true;
    }

    /**
     * 获取用户配送地址的后续处理
     *
     * @param response
     */
    private void handleFeeData(Object response) {
        // Only the first address is used. Freight, when present, is added to the subtotal, so
        // 43.00 + 8.50 shows 51.50. For a reselected address, the view already shows it, so only
        // the total changes and defaultAddress becomes selectAddress for the order and the next
        // address pick. An empty reply leaves defaultAddress null and the total without freight.
        List<ReceiptAddrResult> list = (List<ReceiptAddrResult>) response;
        defaultAddress = null;
        if (list != null && list.size() > 0) {
            defaultAddress = list.get(0);
            double totalPrice = price;
            if (defaultAddress.getFreight() != null) {
                totalPrice = price + defaultAddress.getFreight().doubleValue();
            }
            if (selectAddress != null) {
                tv_free.setText("合计：￥" + String.format("%.2f", totalPrice));
                defaultAddress = selectAddress;
            } else {
                initAddressView(defaultAddress);
                tv_free.setText("合计：￥" + String.format("%.2f", totalPrice));
            }
        } else {
            tv_address.setHint("点击选择地址");
        }
    }

    /**
     * 生成临时订单后续处理
     *
     * @param response
     */
    private void handleShopCarData(Object response) {
        // The payment page opens only when both lists are non-empty; the first pre-purchase's
        // supplier order id and purchase id are stored for it.
        List<PrePurchaseResult> list = (List<PrePurchaseResult>) response;
        if (list != null && list.size() > 0) {
            List<PrePurchase> listP = list.get(0).getPrePurchases();
            if (listP != null && listP.size() > 0) {
                ErpMap.putValue("OrderId", listP.get(0).getEsupplierOrderId());
                ErpMap.putValue("purchaseId", listP.get(0).getPurchaseId());
                rightIn(new OrderPayFragment(), 1);
            }
        }

    }

}
