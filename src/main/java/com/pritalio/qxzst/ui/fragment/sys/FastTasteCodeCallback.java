package com.pritalio.qxzst.ui.fragment.sys;

import com.pritalio.qxzst.erp.model.sys.param.MobileCodeParam;
import com.pritalio.qxzst.erp.service.android_service.UserLoginService;
import com.pritalio.qxzst.erp.util.storage.SPUtil;
import com.pritalio.qxzst.util.ScreenCallback;

/**
 * Answer to the code check: an accepted code logs the phone in as a trial (management) user; a
 * refused one shows the server's message.
 */
class FastTasteCodeCallback extends ScreenCallback {

    private final FastTasteCheckFragment fragment;
    private final MobileCodeParam param;

    FastTasteCodeCallback(FastTasteCheckFragment fragment, MobileCodeParam param) {
        super(fragment, null, true);
        this.fragment = fragment;
        this.param = param;
    }

    @Override
    protected void onData(String data) {
        SPUtil.writeSPInt("LOGIN_TYPE", 2);
        new UserLoginService(fragment).fastTaste(param.getMobile(), 5);
    }
}
