/*
 * When the confirm dialog calls back, the registerParam already stored on the fragment goes to
 * submitRegister. The callback's argument is ignored, and the return is always null.
 */
package com.pritalio.qxzst.ui.fragment.sys;

import com.pritalio.qxzst.erp.service.CallBackInterface;

/**
 * The registration was confirmed in the dialog: it is sent.
 */
class SubmitCallback implements CallBackInterface {

    private final UserRegisteFragment fragment;

    SubmitCallback(UserRegisteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object callBack(Object obj) {
        if (fragment.registerParam != null) {
            fragment.submitRegister(fragment.registerParam);
        }
        return null;
    }
}
