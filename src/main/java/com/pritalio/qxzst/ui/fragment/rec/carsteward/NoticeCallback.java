/*
 * Confirms a sent reminder with a short toast; the answer text is not read, and the screen goes
 * only to the ScreenCallback base.
 */
package com.pritalio.qxzst.ui.fragment.rec.carsteward;

import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.util.ScreenCallback;

/**
 * The reminder went out to the owner.
 */
class NoticeCallback extends ScreenCallback {

    NoticeCallback(CarConsumerListDetailFragment fragment) {
        super(fragment);
    }

    @Override
    protected void onData(String data) {
        ToastUtil.showShort("提醒已发送");
    }
}
