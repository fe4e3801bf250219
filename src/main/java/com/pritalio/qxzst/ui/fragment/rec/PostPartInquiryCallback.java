/*
 * After a successful inquiry post, shows a short toast and calls returnBack on
 * OrderCreateAskPriceFragment; the answer's data is not read.
 */
package com.pritalio.qxzst.ui.fragment.rec;

import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.util.ScreenCallback;

/**
 * The inquiry went out: back to the previous page.
 */
class PostPartInquiryCallback extends ScreenCallback {

    private final OrderCreateAskPriceFragment fragment;

    PostPartInquiryCallback(OrderCreateAskPriceFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    protected void onData(String data) {
        ToastUtil.showShort("询价已发送");
        fragment.returnBack();
    }
}
