package com.pritalio.qxzst.ui.fragment.business;

import com.alibaba.fastjson.JSON;
import com.pritalio.qxzst.erp.model.business.ReceiptAddrResult;
import com.pritalio.qxzst.util.ScreenCallback;

import java.util.List;

/**
 * The delivery address with the freight for the cart. With no address chosen (address null) the
 * answer's default address is shown and used; the freight is added to the sum to pay. No address
 * at all leaves the field asking for one.
 */
class FreightCallback extends ScreenCallback {

    private final PurchaseOrderFragment fragment;
    private final ReceiptAddrResult address;

    FreightCallback(PurchaseOrderFragment fragment, ReceiptAddrResult address) {
        super(fragment);
        this.fragment = fragment;
        this.address = address;
    }

    @Override
    protected void onData(String data) {
        List<ReceiptAddrResult> answer = JSON.parseArray(data, ReceiptAddrResult.class);
        ReceiptAddrResult found = answer == null || answer.isEmpty() ? null : answer.get(0);
        fragment.selectedAddress = address != null ? address : found;
        if (fragment.selectedAddress == null) {
            fragment.addressView.setHint("点击选择地址");
            return;
        }
        if (address == null) {
            fragment.fillAddress(found);
        }
        double freight = found != null && found.getFreight() != null ? found.getFreight().doubleValue() : 0;
        fragment.freeView.setText("合计：" + fragment.totalCount + "件   ￥" + fragment.totalPrice + "\n运费：￥" + freight
                + "\n实际支付：￥" + (fragment.totalPrice + freight));
    }
}
