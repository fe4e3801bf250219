package com.pritalio.qxzst.ui.fragment.sys;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pritalio.qxzst.erp.model.BaseModel;
import com.pritalio.qxzst.erp.model.sys.param.RegisterResult;

import java.util.List;

/**
 * Answer to the registration: with the new company and shop ids the licence is uploaded, then the
 * shops' photos one shop after another.
 */
class RegisterCallback extends RequestCallBack<String> {

    private final UserRegisteFragment fragment;

    RegisterCallback(UserRegisteFragment fragment) {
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
        List<RegisterResult> results = JSON.parseArray(model.getData(), RegisterResult.class);
        if (results == null || results.isEmpty()) {
            fragment.showDialog(-1, "注册失败");
            return;
        }
        fragment.registerResult = results.get(0);
        fragment.certUploaded = false;
        fragment.shopIndex = 0;
        fragment.shopsUploaded = fragment.registerResult.getShopIds() == null
                || fragment.registerResult.getShopIds().isEmpty();
        fragment.toggleTeachBar();
        if (!fragment.shopsUploaded) {
            fragment.uploadShopPhotos();
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        fragment.dismissLoading();
        fragment.showDialog(-1, msg);
    }
}
