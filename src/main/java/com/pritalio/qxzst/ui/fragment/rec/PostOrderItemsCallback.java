package com.pritalio.qxzst.ui.fragment.rec;

import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.util.ScreenCallback;

/**
 * The chosen past items were added to the current order: back to the order.
 */
class PostOrderItemsCallback extends ScreenCallback {

    private final OrderHistoryDetailFragment fragment;

    PostOrderItemsCallback(OrderHistoryDetailFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    protected void onData(String data) {
        ToastUtil.showShort("已添加到工单");
        fragment.leftIn(new OrderMainFragment());
    }
}
