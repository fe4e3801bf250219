/*
 * After a dispatch succeeds, it toasts how many item ids were sent, resets the selection and the
 * select-all button, then reloads the order.
 */
package com.pritalio.qxzst.ui.fragment.workshop;

import com.pritalio.qxzst.erp.model.workshop.param.SpOrderItemOperateParam;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.util.ScreenCallback;

/**
 * The selected items were dispatched: the selection is emptied and the items still to dispatch
 * are reloaded.
 */
class DispatchCallback extends ScreenCallback {

    private final AllcoteMainFragment fragment;
    private final SpOrderItemOperateParam param;

    DispatchCallback(AllcoteMainFragment fragment, SpOrderItemOperateParam param) {
        super(fragment);
        this.fragment = fragment;
        this.param = param;
    }

    @Override
    protected void onData(String data) {
        // The count comes from the param kept at construction, not from the response. For example,
        // three ids give 已派工3个项目.
        ToastUtil.showShort("已派工" + param.getSpOrderItemIds().length + "个项目");
        fragment.selectedItems.clear();
        // allChecked and the button label are reset together, so the button reads 全选 while nothing
        // is selected.
        fragment.allChecked = false;
        fragment.checkAllButton.setText("全选");
        fragment.loadOrder();
    }
}
