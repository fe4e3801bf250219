/*
 * Shows the given phone number as content under 联系电话 with a 呼叫 button, passing true as the final
 * flag and taking its context from UIUtils.getActivity.
 */
package com.pritalio.qxzst.erp.ui.dialog.partners;

import com.pritalio.qxzst.erp.ui.base.BaseTipsDialog;
import com.pritalio.qxzst.erp.util.UIUtils;

/**
 * 联系对方：显示电话号码，点"呼叫"后调用回调拨号（回调收到号码）
 */
public class ContactDialog extends BaseTipsDialog {

    public ContactDialog(String phone) {
        super(UIUtils.getActivity(), "联系电话", phone, "呼叫", true);
    }
}
