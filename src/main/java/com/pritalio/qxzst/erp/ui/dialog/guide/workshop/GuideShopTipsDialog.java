/*
 * Wraps caller-supplied content with title 提示 and button text 知道了, passing false as the final
 * BaseTipsDialog flag.
 */
package com.pritalio.qxzst.erp.ui.dialog.guide.workshop;

import android.content.Context;

import com.pritalio.qxzst.erp.ui.base.BaseTipsDialog;

/**
 * 新手引导的提示框：显示一段说明，点"知道了"关闭并调用回调
 */
public class GuideShopTipsDialog extends BaseTipsDialog {

    public GuideShopTipsDialog(Context context, String content) {
        super(context, "提示", content, "知道了", false);
    }
}
