package com.pritalio.qxzst.ui.fragment.me;

import com.alibaba.fastjson.JSON;
import com.pritalio.qxzst.erp.model.sys.param.AppVersionResult;
import com.pritalio.qxzst.util.ScreenCallback;

import java.util.List;

/**
 * Answer to the latest-version query: the version is kept for the update button and the hint shows
 * "更新" when it is newer than this build.
 */
class SettingLoadCallback extends ScreenCallback {

    private final SettingFragment fragment;

    SettingLoadCallback(SettingFragment fragment) {
        super(fragment, null, true);
        this.fragment = fragment;
    }

    @Override
    protected void onData(String data) {
        List<AppVersionResult> versions = JSON.parseArray(data, AppVersionResult.class);
        if (versions != null && !versions.isEmpty() && versions.get(0).getNumber() != null) {
            fragment.appVersion = versions.get(0);
            fragment.updateVersionHint(fragment.appVersion);
        }
    }
}
