package com.pritalio.qxzst.ui.fragment.workshop;

import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.base.activity.BaseActivity;

/**
 * The rework reason popup closed: the cover over the check screen goes.
 */
class ReworkReasonListener implements CallBackInterface {

    private final CarCheckMainFragment fragment;

    ReworkReasonListener(CarCheckMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object callBack(Object obj) {
        ((BaseActivity) fragment.getActivity()).dismissCoveImageView();
        return null;
    }
}
