package com.pritalio.qxzst.ui.fragment.workshop;

import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.base.activity.BaseActivity;

/**
 * The rework reason popup closed: the cover over the repair screen goes.
 */
class ReasonPopupCallback implements CallBackInterface {

    private final RepairingMainFragment fragment;

    ReasonPopupCallback(RepairingMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object callBack(Object obj) {
        ((BaseActivity) fragment.getActivity()).dismissCoveImageView();
        return null;
    }
}
