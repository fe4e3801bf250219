package com.pritalio.qxzst.ui.fragment.sys;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pritalio.qxzst.erp.model.BaseModel;
import com.pritalio.qxzst.erp.model.sys.param.MobileCodeParam;
import com.pritalio.qxzst.erp.service.android_service.UserLoginService;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

/**
 * Answer to the code check: an accepted code logs the phone in as a trial (management) user; a
 * refused one shows the server's message.
 */
class FastTasteCodeCallback extends RequestCallBack<String> {

    private final FastTasteCheckFragment fragment;
    private final MobileCodeParam param;

    FastTasteCodeCallback(FastTasteCheckFragment fragment, MobileCodeParam param) {
        this.fragment = fragment;
        this.param = param;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        fragment.dismissLoading();
        BaseModel model = JSON.parseObject(responseInfo.result, BaseModel.class);
        if (model.getStatus() >= 300) {
            fragment.showDialog(-1, model.getMessage());
            return;
        }
        SPUtil.writeSPInt("LOGIN_TYPE", 2);
        new UserLoginService(fragment).fastTaste(param.getMobile(), 5);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        fragment.dismissLoading();
        fragment.showDialog(-1, msg);
    }
}
