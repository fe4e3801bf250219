package com.pritalio.qxzst.ui.fragment.workshop;

import android.support.v4.app.Fragment;

import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.base.activity.BaseActivity;

/**
 * The rework reason popup closed: the cover over the repair screen (or the check screen, see
 * ReworkReasonListener) goes.
 */
class ReasonPopupCallback implements CallBackInterface {

    private final Fragment fragment;

    ReasonPopupCallback(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object callBack(Object obj) {
        ((BaseActivity) fragment.getActivity()).dismissCoveImageView();
        return null;
    }
}
