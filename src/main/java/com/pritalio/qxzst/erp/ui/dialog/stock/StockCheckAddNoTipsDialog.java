/*
 * Fixed-form tips dialog: the caller gives only the content, while title 提示, button 确定 and a false
 * flag go to BaseTipsDialog.
 */
package com.pritalio.qxzst.erp.ui.dialog.stock;

import android.content.Context;

import com.pritalio.qxzst.erp.ui.base.BaseTipsDialog;

/**
 * 盘点提示：显示服务端返回的说明，确定后调用回调继续
 */
public class StockCheckAddNoTipsDialog extends BaseTipsDialog {

    public StockCheckAddNoTipsDialog(Context context, String content) {
        super(context, "提示", content, "确定", false);
    }
}
