/*
 * Confirms saved reminder days with a short toast; the answer text is not read, and the screen
 * goes only to the ScreenCallback base.
 */
package com.pritalio.qxzst.ui.fragment.rec.carsteward;

import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.util.ScreenCallback;

/**
 * The reminder days were saved.
 */
class ServiceDaysCallback extends ScreenCallback {

    ServiceDaysCallback(CarConsumerListDetailFragment fragment) {
        super(fragment);
    }

    @Override
    protected void onData(String data) {
        ToastUtil.showShort("提醒天数已保存");
    }
}
