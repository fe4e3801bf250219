/*
 * Completes a shop whose photo step is done: when the shop dialog reports a name, the
 * SpShopRegisterParam waiting in ErpMap is named, appended to the fragment's shopParams and shown
 * through shopAdapter.
 */
package com.pritalio.qxzst.ui.fragment.sys;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.model.sys.param.SpShopRegisterParam;

/**
 * The shop dialog's result (what=R.id.addShopButton, obj=the shop name): the shop started in
 * ErpMap "shopParam" is named and joins the list.
 */
class ShopHandler extends Handler {

    private final UserRegisteFragment fragment;

    ShopHandler(UserRegisteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        Object shop = ErpMap.getValue("shopParam");
        // Other message kinds, or no pending shop, return early and leave the ErpMap entry in
        // place.
        if (msg.what != R.id.addShopButton || !(shop instanceof SpShopRegisterParam)) {
            return;
        }
        // With a null or empty name, the shop stays pending in ErpMap and nothing is added.
        if (msg.obj == null || TextUtils.isEmpty(msg.obj.toString())) {
            fragment.showDialog(-1, "请填写门店名称");
            return;
        }
        SpShopRegisterParam shopParam = (SpShopRegisterParam) shop;
        shopParam.setName(msg.obj.toString());
        fragment.shopParams.add(shopParam);
        fragment.shopAdapter.notifyDataSetChanged();
        // The entry is cleared only after the shop is added, so a repeated message finds no shop
        // and returns at the first check.
        ErpMap.removeValue("shopParam");
    }
}
