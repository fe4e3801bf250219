package com.pritalio.qxzst.ui.fragment.sys;

import com.alibaba.fastjson.JSON;
import com.pritalio.qxzst.erp.model.sys.param.RegisterResult;
import com.pritalio.qxzst.util.ScreenCallback;

import java.util.List;

/**
 * Answer to the registration: with the new company and shop ids the licence is uploaded, then the
 * shops' photos one shop after another.
 */
class RegisterCallback extends ScreenCallback {

    private final UserRegisteFragment fragment;

    RegisterCallback(UserRegisteFragment fragment) {
        super(fragment, null, true);
        this.fragment = fragment;
    }

    @Override
    protected void onData(String data) {
        List<RegisterResult> results = JSON.parseArray(data, RegisterResult.class);
        if (results == null || results.isEmpty()) {
            fragment.showDialog(-1, "注册失败");
            return;
        }
        fragment.registerResult = results.get(0);
        fragment.certUploaded = false;
        fragment.shopIndex = 0;
        fragment.shopsUploaded = fragment.registerResult.getShopIds() == null
                || fragment.registerResult.getShopIds().isEmpty();
        fragment.uploadLicense();
        if (!fragment.shopsUploaded) {
            fragment.uploadShopPhotos();
        }
    }
}
