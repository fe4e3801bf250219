/*
 * Only toasts once the report request succeeds. The response data is never read, and the fragment
 * goes to ScreenCallback without being kept.
 */
package com.pritalio.qxzst.ui.fragment.workshop;

import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.util.ScreenCallback;

/**
 * The check report was generated.
 */
class SubmitReportCallback extends ScreenCallback {

    SubmitReportCallback(CheckCarFragment fragment) {
        super(fragment);
    }

    @Override
    protected void onData(String data) {
        ToastUtil.showShort("检查报告已生成");
    }
}
