package com.pritalio.qxzst.ui.fragment.workshop;

import com.pritalio.qxzst.erp.model.SpEmpInfoResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.base.activity.BaseActivity;

/**
 * The employee picked in the selector gets the selected items; a closed selector (null) sends
 * nothing. The cover goes either way.
 */
class DispatchStaffCallback implements CallBackInterface {

    private final AllcoteMainFragment fragment;

    DispatchStaffCallback(AllcoteMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object callBack(Object obj) {
        ((BaseActivity) fragment.getActivity()).dismissCoveImageView();
        if (obj != null) {
            fragment.submitOperate(fragment.buildOperateParam((SpEmpInfoResult) obj));
        }
        return null;
    }
}
