package com.pritalio.qxzst.ui.fragment.business;

import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.util.ScreenCallback;

/**
 * The purchase order was made from the cart: the cart parts handed to this page are dropped and
 * the page closes.
 */
class OrderSubmitCallback extends ScreenCallback {

    private final PurchaseOrderFragment fragment;

    OrderSubmitCallback(PurchaseOrderFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    protected void onData(String data) {
        ToastUtil.showShort("下单成功");
        ErpMap.removeValue("cartParts");
        fragment.returnBack();
    }
}
