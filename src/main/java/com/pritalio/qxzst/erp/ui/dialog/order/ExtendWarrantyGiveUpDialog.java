/*
 * Takes no text from the caller: the title, the question and the 确定 button are all fixed, and the
 * final BaseTipsDialog flag is false.
 */
package com.pritalio.qxzst.erp.ui.dialog.order;

import android.content.Context;

import com.pritalio.qxzst.erp.ui.base.BaseTipsDialog;

/**
 * 放弃延保确认：确定后调用回调（由调用方提交放弃）
 */
public class ExtendWarrantyGiveUpDialog extends BaseTipsDialog {

    public ExtendWarrantyGiveUpDialog(Context context) {
        super(context, "放弃延保", "确定放弃该车辆的延保服务？", "确定", false);
    }
}
