/*
 * Shows in the chat title whether the partner is online. The name and the status go on two lines
 * of the middle title view.
 */
package com.pritalio.qxzst.ui.fragment.msg;

import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECUserState;

/**
 * Answer to the chat partner's online query: the title's second line says whether they are online.
 */
class PartnerStateListener implements ECDevice.OnGetUserStateListener {

    private final ChatingFragment fragment;

    PartnerStateListener(ChatingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGetUserState(ECError error, ECUserState state) {
        // The partner counts as online only if the code is 200, a state came back and it reports
        // online. Any other case shows 对方不在线.
        boolean online = error.errorCode == 200 && state != null && state.isOnline();
        // A late answer after the fragment's view is gone is dropped.
        if (fragment.getView() != null) {
            ((TextView) fragment.getView().findViewById(R.id.middleTitle))
                    .setText(fragment.contactName + (online ? "\n对方在线" : "\n对方不在线"));
        }
    }
}
