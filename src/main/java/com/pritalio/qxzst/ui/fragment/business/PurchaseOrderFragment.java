/*
 * Shows the order confirmation for the cart parts kept under "cartParts", requests freight for
 * them, and submits the purchase. onNewCreateView injects the views and calls showOrder, which
 * totals the parts and calls loadFreight. loadFreight fills the delivery form from any address
 * stored under "selectAddress" and posts the freight request. submitOrder sends the receiver
 * fields set in fillAddress and the invoiceTitle set in validateInput, so both must run before it.
 * Tapping the address row opens DeliveryAddressSelectFragment.
 */
package com.pritalio.qxzst.ui.fragment.business;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.common.constant.ApiUrls;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.business.ReceiptAddrResult;
import com.pritalio.qxzst.erp.model.business.ServerCartGetFreightParam;
import com.pritalio.qxzst.erp.model.business.ServerCartPartParam;
import com.pritalio.qxzst.erp.model.business.SpReceiptAddrParam;
import com.pritalio.qxzst.erp.model.business.SpShopCartParam;
import com.pritalio.qxzst.erp.model.business.SpShopCartPartParam;
import com.pritalio.qxzst.erp.model.business.SpShopCartPartResult;
import com.pritalio.qxzst.erp.ui.adapter.business.T3PurchaseOrderAdapter;
import com.pritalio.qxzst.erp.ui.fragment.business.DeliveryAddressSelectFragment;
import com.pritalio.qxzst.ui.fragment.common.StockHeadFragment;
import com.pritalio.qxzst.erp.ui.view.ListViewForScrollView;
import com.pritalio.qxzst.erp.util.LayoutAnimationUtils;
import com.pritalio.qxzst.util.HttpClient;

import java.util.ArrayList;
import java.util.List;

public class PurchaseOrderFragment extends StockHeadFragment {
    @ViewInject(R.id.rl_name)
    ViewGroup nameLayout;
    @ViewInject(R.id.tv_name)
    private TextView nameView;
    @ViewInject(R.id.tv_phone)
    private TextView phoneView;
    @ViewInject(R.id.tv_address)
    TextView addressView;
    @ViewInject(R.id.et_bill)
    private EditText billEdit;
    @ViewInject(R.id.radioGroup)
    private RadioGroup receiptRadioGroup;
    @ViewInject(R.id.rb_owner_receipt)
    private RadioButton ownerReceiptButton;
    @ViewInject(R.id.rb_common_receipt)
    private RadioButton commonReceiptButton;
    @ViewInject(R.id.rb_add_receipt)
    private RadioButton addReceiptButton;
    @ViewInject(R.id.tv_free)
    TextView freeView;
    @ViewInject(R.id.listview)
    private ListViewForScrollView partsListView;
    private T3PurchaseOrderAdapter partsAdapter;
    int totalCount;
    double totalPrice;
    /**
     * -1 means no invoice type has been chosen; validateInput rejects any value of 0 or less.
     */
    int invoiceType = -1;
    /**
     * submitOrder reads province, city and district from this field, so it must be non-null before
     * an order is sent.
     */
    ReceiptAddrResult selectedAddress;
    private int receiptAddrId;
    private String receiverName;
    private String receiverMobile;
    private String receiverAddr;
    private String invoiceTitle;
    private List<SpShopCartPartResult> cartParts;
    private Handler handler = new PurchaseHandlerCallback(this);

    /**
     * Copies the receiver fields that submitOrder later sends, and shows province, city, district
     * and street joined without separators, so A, B, C and 5 Road display as "ABC5 Road".
     */
    void fillAddress(ReceiptAddrResult address) {
        receiverName = address.getName();
        receiverMobile = address.getMobile();
        receiverAddr = address.getAddr();
        receiptAddrId = address.getReceiptAddrId();
        addressView.setText(address.getProvince() + address.getCity() + address.getDistrict() + address.getAddr());
        nameView.setText("" + receiverName);
        phoneView.setText("" + receiverMobile);

        // A null invoice clears the field, so a title left over from an earlier address does not
        // remain.
        if (null != address.getInvoice()) {
            billEdit.setText("" + address.getInvoice());
        } else {
            billEdit.setText("");
        }
        invoiceType = address.getInvoiceType();
        // Types 1, 2 and 3 check the matching radio button; any other value leaves the group as it
        // was but still replaces invoiceType.
        switch (invoiceType) {
            case 1:
                ownerReceiptButton.setChecked(true);
                break;
            case 2:
                commonReceiptButton.setChecked(true);
                break;
            case 3:
                addReceiptButton.setChecked(true);
                break;
            default:
                break;
        }
    }

    private void showOrder() {
        middleTitle.setText("订单详情");

        receiptRadioGroup.setOnCheckedChangeListener(new ReceiptRadioListener(this));
        // The entry must be present and non-null, because the totals loop and loadFreight iterate
        // it directly.
        cartParts = (List) ErpMap.getValue("cartParts", false);

        partsListView.setLayoutAnimation(LayoutAnimationUtils.getListAnim());
        partsAdapter = new T3PurchaseOrderAdapter();
        partsAdapter.setData(cartParts);
        partsListView.setAdapter(partsAdapter);

        //合计
        totalCount = 0;
        totalPrice = 0;
        // Example: parts priced 10.0 x 2 and 5.5 x 1 give totalCount 3 and totalPrice 25.5.
        for (SpShopCartPartResult part : cartParts) {
            totalCount += part.getNum();
            totalPrice += part.getPrice().doubleValue() * part.getNum();
        }
        // This call only starts the freight request, so the text below does not wait for it and
        // shows the same unformatted sum as both the total and the actual payment.
        loadFreight();
        freeView.setText("合计：" + totalCount + "件   ￥" + totalPrice + "\n实际支付：￥" + totalPrice);
    }

    private void loadFreight() {
        // freight
        ServerCartGetFreightParam freightParam = new ServerCartGetFreightParam();
        List<ServerCartPartParam> serverParams = new ArrayList<ServerCartPartParam>();
        // Each part goes into the freight request with only its count and serverPartId.
        for (SpShopCartPartResult sparePart : cartParts) {
            ServerCartPartParam serverParam = new ServerCartPartParam();
            serverParam.setNum(sparePart.getNum());
            serverParam.setServerPartId(sparePart.getServerPartId());

            serverParams.add(serverParam);
        }
        freightParam.setServerCartPartsParam(serverParams);

        // address
        String addressUrl;
        ReceiptAddrResult address = (ReceiptAddrResult) ErpMap.getValue("selectAddress", false);
        // If an address was chosen, the form is filled and its province and city go to the
        // rechoose endpoint. Otherwise the default endpoint is used, and province and city are
        // left unset.
        if (null != address) {
            fillAddress(address);
            freightParam.setProvince(address.getProvince());
            freightParam.setCity(address.getCity());
            addressUrl = ApiUrls.addressUrl + "rechoose/addr";
        } else {
            addressUrl = ApiUrls.addressUrl + "default/addr";
        }

        showLoading();
        // FreightCallback receives the address used here, which may be null.
        HttpClient.request(HttpRequest.HttpMethod.POST, addressUrl, freightParam, new FreightCallback(this, address));
    }

    @OnClick({R.id.rl_address, R.id.btn_confirm})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.rl_address:
                // 修改地址
                ErpMap.putValue("defaultAddress", selectedAddress);
                rightIn(new DeliveryAddressSelectFragment(), 1);
                break;
            case R.id.btn_confirm:
                // 下单
                if (validateInput()) {
                    submitOrder();
                }
                break;
            default:
                break;
        }
    }

    private boolean validateInput() {
        // Checks run in order and only the first failure is reported: displayed address, then
        // invoice type, then invoice title.
        boolean flag = false;
        //检查收货地址
        String displayedAddr = addressView.getText().toString();
        if (TextUtils.isEmpty(displayedAddr)) {
            showDialog(-1, "请输入收货地址");
        } else if (invoiceType <= 0) {
            showDialog(-1, "请选择发票类型");
        } else {
            // Saving the title here is what gives submitOrder its invoice value, so validation
            // must come before submission.
            invoiceTitle = billEdit.getText().toString();
            if (TextUtils.isEmpty(invoiceTitle)) {
                showDialog(-1, "请输入发票抬头");
            } else {
                flag = true;
            }
        }
        return flag;
    }

    private void submitOrder() {
        SpShopCartParam spShopCartParam = new SpShopCartParam();

        SpReceiptAddrParam spReceiptAddrParam = new SpReceiptAddrParam();
        spReceiptAddrParam.setReceiptAddrId(receiptAddrId);
        spReceiptAddrParam.setName(receiverName);
        spReceiptAddrParam.setMobile(receiverMobile);
        spReceiptAddrParam.setAddr(receiverAddr);
        spReceiptAddrParam.setInvoiceType(invoiceType);
        spReceiptAddrParam.setInvoice(invoiceTitle);
        // Appending "" turns each value into a String for the parameter.
        spReceiptAddrParam.setProvince(selectedAddress.getProvince() + "");
        spReceiptAddrParam.setCity(selectedAddress.getCity() + "");
        spReceiptAddrParam.setDistrict(selectedAddress.getDistrict() + "");
        spShopCartParam.setDeliver(spReceiptAddrParam);
        List<SpShopCartPartParam> cartParams = new ArrayList<SpShopCartPartParam>();
        // Each cart part is copied field by field into the order parameters, keeping the price and
        // count shown in the list.
        for (SpShopCartPartResult sparePart : cartParts) {
            SpShopCartPartParam oSpShopCartDetailParm = new SpShopCartPartParam();
            oSpShopCartDetailParm.setId(sparePart.getId());
            oSpShopCartDetailParm.setPartServerId(sparePart.getPartServerId());
            oSpShopCartDetailParm.setSpPartId(sparePart.getSpPartId());
            oSpShopCartDetailParm.setServerPartId(sparePart.getServerPartId());
            oSpShopCartDetailParm.setNum(sparePart.getNum());
            oSpShopCartDetailParm.setPrice(sparePart.getPrice());
            oSpShopCartDetailParm.setPartName(sparePart.getPartName());
            cartParams.add(oSpShopCartDetailParm);
        }
        spShopCartParam.setCartParts(cartParams);

        showLoading();
        // OrderSubmitCallback is given this fragment to handle the reply.
        HttpClient.request(HttpRequest.HttpMethod.POST, ApiUrls.cartUrl + "/gene/purchase", spShopCartParam,
                new OrderSubmitCallback(this));
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.business_purchase_order, null);
        // Views must be injected before showOrder, which writes to them.
        ViewUtils.inject(this, view);
        showOrder();

        return view;
    }

    @Override
    protected int configCourseRes() {
        return 0;
    }

}
