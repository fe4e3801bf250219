package com.pritalio.qxzst.ui.fragment.sys;

import com.pritalio.qxzst.util.ScreenCallback;

/**
 * Answer to the mobile code check of the registration: a refused code shows the server's message.
 */
class MobileCodeCallback extends ScreenCallback {

    MobileCodeCallback(UserRegisteFragment fragment) {
        super(fragment, null, true);
    }

    @Override
    protected void onData(String data) {
    }
}
