/*
 * After the added items are stored, confirms whether they were saved or submitted and returns to
 * the order screen.
 */
package com.pritalio.qxzst.ui.fragment.rec;

import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.util.ScreenCallback;

/**
 * The added items were saved (type 0) or submitted: back to the order.
 */
class AddItemsSaveCallback extends ScreenCallback {

    private final OrderMainAddFragment fragment;
    private final int type;

    AddItemsSaveCallback(OrderMainAddFragment fragment, int type) {
        super(fragment);
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    protected void onData(String data) {
        // type 0 shows 保存成功, and any other value shows 提交成功.
        ToastUtil.showShort(type == 0 ? "保存成功" : "提交成功");
        fragment.leftIn(new OrderMainFragment());
    }
}
