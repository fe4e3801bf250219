package com.pritalio.qxzst.ui.fragment.allcar;

import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.service.CallBackInterface;

/**
 * A tap on the "@我" button switches the shared "myFlag" filter between all orders (0) and the
 * login employee's (1); the page then reloads with it.
 */
class HistoryMineCallback implements CallBackInterface {

    private final AllOrderHistoryMainChildFragment fragment;

    HistoryMineCallback(AllOrderHistoryMainChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object callBack(Object obj) {
        ErpMap.putValue("myFlag", fragment.myFlag == null || fragment.myFlag == 0 ? 1 : 0);
        fragment.pageIndex = 1;
        fragment.updateFragmentUI(null);
        return null;
    }
}
