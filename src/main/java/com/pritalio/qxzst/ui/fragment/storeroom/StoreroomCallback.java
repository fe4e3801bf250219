package com.pritalio.qxzst.ui.fragment.storeroom;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pritalio.qxzst.erp.ui.base.fragment.BaseFragment;
import com.pritalio.qxzst.erp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of a storeroom screen's request. The server answers {"status", "message", "data"}, data
 * being the JSON text of an array: a status other than 200 shows the message, otherwise the data
 * text goes to onData. Either way the screen's loading ends and its list stops refreshing.
 */
public abstract class StoreroomCallback extends RequestCallBack<String> {

    protected final BaseFragment screen;
    private final PullToRefreshBase<?> refreshView;

    protected StoreroomCallback(BaseFragment screen) {
        this(screen, null);
    }

    protected StoreroomCallback(BaseFragment screen, PullToRefreshBase<?> refreshView) {
        this.screen = screen;
        this.refreshView = refreshView;
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        finish();
        JSONObject answer = JSON.parseObject(info.result);
        if (answer == null || answer.getIntValue("status") != 200) {
            String message = answer == null ? null : answer.getString("message");
            ToastUtil.showShort(message == null ? "请求失败" : message);
            onError();
            return;
        }
        onData(answer.getString("data"));
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        finish();
        ToastUtil.showShort(msg == null ? "网络异常" : msg);
        onError();
    }

    private void finish() {
        screen.dismissLoading();
        if (refreshView != null) {
            refreshView.onRefreshComplete();
        }
    }

    /** The data text of a successful answer. */
    protected abstract void onData(String data);

    /** A failed or refused request; nothing by default. */
    protected void onError() {
    }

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
