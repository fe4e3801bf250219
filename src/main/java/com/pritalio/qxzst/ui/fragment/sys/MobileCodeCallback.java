package com.pritalio.qxzst.ui.fragment.sys;

import com.pritalio.qxzst.ui.fragment.manager.ModelCallback;

/**
 * Answer to the mobile code check of the registration: a refused code shows the server's message.
 */
class MobileCodeCallback extends ModelCallback {

    MobileCodeCallback(UserRegisteFragment fragment) {
        super(fragment);
    }

    @Override
    protected void onData(String data) {
    }
}
