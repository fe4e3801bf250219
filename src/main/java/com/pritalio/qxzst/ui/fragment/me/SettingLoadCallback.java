package com.pritalio.qxzst.ui.fragment.me;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pritalio.qxzst.erp.model.BaseModel;
import com.pritalio.qxzst.erp.model.sys.param.AppVersionResult;

import java.util.List;

/**
 * Answer to the latest-version query: the version is kept for the update button and the hint shows
 * "更新" when it is newer than this build.
 */
class SettingLoadCallback extends RequestCallBack<String> {

    private final SettingFragment fragment;

    SettingLoadCallback(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        fragment.dismissLoading();
        BaseModel model = JSON.parseObject(responseInfo.result, BaseModel.class);
        if (model.getStatus() >= 300) {
            fragment.showDialog(-1, model.getMessage());
            return;
        }
        List<AppVersionResult> versions = JSON.parseArray(model.getData(), AppVersionResult.class);
        if (versions != null && !versions.isEmpty() && versions.get(0).getNumber() != null) {
            fragment.appVersion = versions.get(0);
            fragment.updateVersionHint(fragment.appVersion);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        fragment.dismissLoading();
        fragment.showDialog(-1, msg);
    }
}
