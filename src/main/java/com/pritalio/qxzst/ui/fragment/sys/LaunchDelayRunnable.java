package com.pritalio.qxzst.ui.fragment.sys;

import com.pritalio.qxzst.erp.ui.fragment.sys.UserLoginFragment;

/**
 * Ends the launch screen: the login screen takes its place (unless the screen is already gone).
 */
class LaunchDelayRunnable implements Runnable {

    private final AppLanuchFragment fragment;

    LaunchDelayRunnable(AppLanuchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.isAdded() && !fragment.hasLaunched) {
            fragment.hasLaunched = true;
            fragment.showFragment(new UserLoginFragment());
        }
    }
}
