package com.pritalio.qxzst.ui.fragment.workshop;

import com.pritalio.qxzst.erp.service.CallBackInterface;

/**
 * A tap on the "@我" button switches between the login employee's orders and all orders, and
 * reloads page 1.
 */
class MineToggleCallback implements CallBackInterface {

    private final CarItemFragment fragment;

    MineToggleCallback(CarItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object callBack(Object obj) {
        fragment.mineFlag = fragment.mineFlag == 0 ? 1 : 0;
        fragment.withMeButton.setText(fragment.mineFlag == 0 ? "@我" : "所有");
        fragment.loadOrders(1, null, fragment.parentItemNo, fragment.mineFlag);
        return null;
    }
}
