package com.pritalio.qxzst.ui.fragment.storeroom.purchase;

import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.ui.fragment.storeroom.StoreroomCallback;

/** The order's cancel reason was saved: the list reloads. */
class CarMarkerClickListener extends StoreroomCallback {

    private final PurchaseListDetailFragment screen;

    CarMarkerClickListener(PurchaseListDetailFragment screen) {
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
