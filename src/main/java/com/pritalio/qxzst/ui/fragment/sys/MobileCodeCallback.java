package com.pritalio.qxzst.ui.fragment.sys;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pritalio.qxzst.erp.model.BaseModel;

/**
 * Answer to the mobile code check of the registration: a refused code shows the server's message.
 */
class MobileCodeCallback extends RequestCallBack<String> {

    private final UserRegisteFragment fragment;

    MobileCodeCallback(UserRegisteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        fragment.dismissLoading();
        BaseModel model = JSON.parseObject(responseInfo.result, BaseModel.class);
        if (model.getStatus() >= 300) {
            fragment.showDialog(-1, model.getMessage());
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        fragment.dismissLoading();
        fragment.showDialog(-1, msg);
    }
}
