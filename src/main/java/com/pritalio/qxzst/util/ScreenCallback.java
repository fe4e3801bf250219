package com.pritalio.qxzst.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.ui.base.fragment.BaseFragment;
import com.pritalio.qxzst.erp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the old screens' HTTP callbacks: ends the screen's loading and stops its pull-to-refresh
 * list (when given), unwraps the server's answer ({status, message, data} or {errcode, msg, result};
 * any other body goes on as it is) and hands the data to onData. Status 403 (login timed out)
 * goes back to the login screen, as the app's own requests do. A refused answer (status other than
 * 200, errcode other than 0) goes to onFailure like a failed request: its message shows as a toast,
 * or in the screen's message dialog when the screen asks for that.
 */
public abstract class ScreenCallback extends RequestCallBack<String> {

    protected final BaseFragment screen;
    private final PullToRefreshBase<?> refreshView;
    private final boolean dialog;

    protected ScreenCallback(BaseFragment screen) {
        this(screen, null, false);
    }

    protected ScreenCallback(BaseFragment screen, PullToRefreshBase<?> refreshView) {
        this(screen, refreshView, false);
    }

    /** dialog: messages show in the screen's message dialog (showDialog) instead of a toast. */
    protected ScreenCallback(BaseFragment screen, PullToRefreshBase<?> refreshView, boolean dialog) {
        this.screen = screen;
        this.refreshView = refreshView;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        String body = info.result;
        if (body != null && body.trim().startsWith("{")) {
            JSONObject answer = JSON.parseObject(body);
            if (answer.containsKey("errcode")) {
                if (answer.getIntValue("errcode") != 0) {
                    refuse(answer.getIntValue("errcode"), answer.getString("msg"));
                    return;
                }
                body = answer.getString("result");
            } else if (answer.containsKey("status") && (answer.containsKey("data") || answer.containsKey("message"))) {
                if (answer.getIntValue("status") == 403) {
                    // Login timed out: the app's own requests go back to the login screen too.
                    finish();
                    XDYApplication.getInstance().exitToLogin();
                    return;
                }
                if (answer.getIntValue("status") != 200) {
                    refuse(answer.getIntValue("status"), answer.getString("message"));
                    return;
                }
                body = answer.getString("data");
            }
        }
        finish();
        onData(body);
    }

    private void refuse(int code, String message) {
        String msg = message == null ? "请求失败" : message;
        onFailure(new HttpException(code, msg, null), msg);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        finish();
        String text = msg == null ? "网络异常" : msg;
        if (dialog) {
            screen.showDialog(-1, text);
        } else {
            ToastUtil.showShort(text);
        }
    }

    private void finish() {
        screen.dismissLoading();
        if (refreshView != null) {
            refreshView.onRefreshComplete();
        }
    }

    /** The answer's data (JSON text), once the request went through. */
    protected abstract void onData(String data);

    protected static <T> List<T> list(String data, Class<T> type) {
        List<T> list = data == null ? null : JSON.parseArray(data, type);
        return list == null ? new ArrayList<T>() : list;
    }

    /** The first record of the answer, or null when it holds none. */
    protected static <T> T first(String data, Class<T> type) {
        List<T> list = list(data, type);
        return list.isEmpty() ? null : list.get(0);
    }

    /** Replaces (clear) or extends the rows with the answer's records, as a paged list does. */
    protected static <T> void fill(List<T> rows, String data, Class<T> type, boolean clear) {
        if (clear) {
            rows.clear();
        }
        rows.addAll(list(data, type));
    }
}
