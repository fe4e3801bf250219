package com.pritalio.qxzst.ui.fragment.manager;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pritalio.qxzst.erp.model.BaseModel;
import com.pritalio.qxzst.erp.ui.base.fragment.BaseFragment;

/**
 * Answer of a screen's request read as a BaseModel: the screen's loading ends (then done runs); a
 * status of 300 or more, or a failed request, shows its message; otherwise the data goes to onData.
 */
public abstract class ModelCallback extends RequestCallBack<String> {

    private final BaseFragment screen;

    protected ModelCallback(BaseFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        screen.dismissLoading();
        done();
        BaseModel model = JSON.parseObject(responseInfo.result, BaseModel.class);
        if (model.getStatus() >= 300) {
            screen.showDialog(-1, model.getMessage());
            return;
        }
        onData(model.getData());
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        screen.dismissLoading();
        done();
        screen.showDialog(-1, msg);
    }

    /** Runs on every answer or failure, right after the loading ends; nothing by default. */
    protected void done() {
    }

    /** The data of an accepted answer. */
    protected abstract void onData(String data);
}
