package com.pritalio.qxzst.ui.fragment.allcar;

import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.util.ScreenCallback;

/**
 * The selected past items were added again: the selection empties and the order reloads.
 */
class SubmitItemsCallback extends ScreenCallback {

    private final AllOrderHistoryDetailFragment fragment;

    SubmitItemsCallback(AllOrderHistoryDetailFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    protected void onData(String data) {
        ToastUtil.showShort("添加成功");
        fragment.selectedItems.clear();
        fragment.loadOrderHistory((String) ErpMap.getValue("hisOrderUuid", false));
    }
}
