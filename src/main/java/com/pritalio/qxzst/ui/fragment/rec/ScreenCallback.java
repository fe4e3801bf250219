package com.pritalio.qxzst.ui.fragment.rec;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pritalio.qxzst.erp.ui.base.fragment.BaseFragment;
import com.pritalio.qxzst.erp.util.ToastUtil;

/**
 * Base of the reception screens' HTTP callbacks: ends the screen's loading, unwraps the server's
 * answer ({status, message, data} or {errcode, msg, result}) and hands the data on; a refused or failed request shows its
 * message.
 */
public abstract class ScreenCallback extends RequestCallBack<String> {

    private final BaseFragment screen;

    protected ScreenCallback(BaseFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        screen.dismissLoading();
        String body = info.result;
        if (body != null && body.trim().startsWith("{")) {
            JSONObject answer = JSON.parseObject(body);
            if (answer.containsKey("errcode")) {
                if (answer.getIntValue("errcode") != 0) {
                    onFailure(new HttpException(answer.getIntValue("errcode"), answer.getString("msg"), null),
                            answer.getString("msg"));
                    return;
                }
                body = answer.getString("result");
            } else if (answer.containsKey("status") && answer.containsKey("data")) {
                if (answer.getIntValue("status") != 200) {
                    onFailure(new HttpException(answer.getIntValue("status"), answer.getString("message"), null),
                            answer.getString("message"));
                    return;
                }
                body = answer.getString("data");
            }
        }
        onData(body);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        screen.dismissLoading();
        ToastUtil.showShort(msg == null ? "请求失败" : msg);
    }

    /** The answer's data (JSON text), once the request went through. */
    protected abstract void onData(String data);
}
