/*
 * After the insurance is saved, shows a short toast and calls loadOrder(false) on
 * OrderMainFragment.
 */
package com.pritalio.qxzst.ui.fragment.rec;

import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.util.ScreenCallback;

/**
 * The item's insurance was saved: shows the order again.
 */
class SaveInsuranceCallback extends ScreenCallback {

    private final OrderMainFragment fragment;

    SaveInsuranceCallback(OrderMainFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    protected void onData(String data) {
        ToastUtil.showShort("保险已保存");
        // The whole order is fetched again rather than the item being patched locally.
        fragment.loadOrder(false);
    }
}
