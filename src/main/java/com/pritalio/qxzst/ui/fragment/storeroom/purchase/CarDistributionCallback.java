package com.pritalio.qxzst.ui.fragment.storeroom.purchase;

import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.ui.fragment.storeroom.StoreroomCallback;

/** The online order was cancelled: the list reloads. */
class CarDistributionCallback extends StoreroomCallback {

    private final PurchaseListDetailFragment screen;

    CarDistributionCallback(PurchaseListDetailFragment screen) {
        super(screen);
        this.screen = screen;
    }

    @Override
    protected void onData(String data) {
        ToastUtil.showShort("取消成功");
        screen.pageIndex = 1;
        screen.loadPurchases(true);
    }
}
