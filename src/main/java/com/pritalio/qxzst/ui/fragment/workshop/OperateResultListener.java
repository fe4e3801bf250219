package com.pritalio.qxzst.ui.fragment.workshop;

import com.pritalio.qxzst.erp.model.SpEmpInfoResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;

import java.util.List;

/**
 * The helpers picked (with their shares) are added to the selected items; a closed selector
 * (null) sends nothing.
 */
class OperateResultListener implements CallBackInterface {

    private final RepairingMainFragment fragment;

    OperateResultListener(RepairingMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object callBack(Object obj) {
        if (obj != null) {
            fragment.submitOperate(fragment.operationHelper.preAddEmpItemParam(fragment.selectedItems,
                    fragment.repairResult.getOrder().getOrderUuid(), (List<SpEmpInfoResult>) obj),
                    fragment.requestKeys.workShop_allocate);
        }
        return null;
    }
}
