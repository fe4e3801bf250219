package com.pritalio.qxzst.ui.fragment.allcar;

import com.pritalio.qxzst.erp.service.CallBackInterface;

/**
 * A tap on the "@我" button switches between the login employee's cars and all cars, and reloads.
 */
class CarListMineCallback implements CallBackInterface {

    private final AllCarOrderListFragment fragment;

    CarListMineCallback(AllCarOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object callBack(Object obj) {
        fragment.myFlag = fragment.myFlag == 0 ? 1 : 0;
        fragment.withMeButton.setText(fragment.myFlag == 0 ? "@我" : "所有");
        fragment.loadOrders(fragment.buildQueryParam(), true);
        return null;
    }
}
