/*
 * Runs when the rework reason popup closes; it only removes the activity's cover image and returns
 * null.
 */
package com.pritalio.qxzst.ui.fragment.allcar;

import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.base.activity.BaseActivity;

/**
 * The rework reason popup closed: the cover over the order goes.
 */
class ReworkReasonCloseCallback implements CallBackInterface {

    private final AllOrderHistoryDetailFragment fragment;

    ReworkReasonCloseCallback(AllOrderHistoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The argument is ignored, so any way of closing removes the cover.
     */
    @Override
    public Object callBack(Object obj) {
        ((BaseActivity) fragment.getActivity()).dismissCoveImageView();
        return null;
    }
}
