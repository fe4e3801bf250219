/*
 * Passes a fixed title 提示 and button text 确定, together with the caller's content, to
 * BaseTipsDialog with the final flag false.
 */
package com.pritalio.qxzst.erp.ui.dialog.delete;

import android.content.Context;

import com.pritalio.qxzst.erp.ui.base.BaseTipsDialog;

/**
 * 删除确认：确定后调用回调
 */
public class DeleteTipsDialog extends BaseTipsDialog {

    public DeleteTipsDialog(Context context, String content) {
        super(context, "提示", content, "确定", false);
    }
}
