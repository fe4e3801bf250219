/*
 * After a reverse settlement succeeds, it confirms with a toast and reloads the car list with the
 * current query; failures are left to ScreenCallback.
 */
package com.pritalio.qxzst.ui.fragment.allcar;

import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.util.ScreenCallback;

/**
 * The settlement was taken back: the cars are reloaded.
 */
class SettlementRevokeCallback extends ScreenCallback {

    private final AllCarOrderListFragment fragment;

    SettlementRevokeCallback(AllCarOrderListFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    protected void onData(String data) {
        ToastUtil.showShort("反结算成功");
        // true shows the loading dialog for this reload, unlike a pull refresh.
        fragment.loadOrders(fragment.buildQueryParam(), true);
    }
}
