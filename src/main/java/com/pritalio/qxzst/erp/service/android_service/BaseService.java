/*
 * Base for service classes, giving subclasses one helper that builds and shows a RemindDialog on
 * the current activity from an image id and text.
 */
package com.pritalio.qxzst.erp.service.android_service;

import com.pritalio.qxzst.erp.ui.dialog.common.RemindDialog;
import com.pritalio.qxzst.erp.util.UIUtils;

/**
 * 业务服务基类：提示框等公共方法
 */
public class BaseService {

    /**
     * 显示提示框
     */
    protected void showRemindDialog(int imgId, String content) {
        RemindDialog remind = new RemindDialog(UIUtils.getActivity(), imgId, content);
        remind.show();
    }
}
