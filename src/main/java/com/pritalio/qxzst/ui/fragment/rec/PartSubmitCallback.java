package com.pritalio.qxzst.ui.fragment.rec;

import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.util.ScreenCallback;

/**
 * The chosen parts were added to the order item: back to the order.
 */
class PartSubmitCallback extends ScreenCallback {

    private final OrderUseMaterialFragment fragment;

    PartSubmitCallback(OrderUseMaterialFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    protected void onData(String data) {
        ToastUtil.showShort("材料已添加");
        fragment.clearCachedOrderKeys();
        fragment.leftIn(new OrderMainFragment());
    }
}
