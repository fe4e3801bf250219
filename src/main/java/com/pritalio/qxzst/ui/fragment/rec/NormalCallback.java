package com.pritalio.qxzst.ui.fragment.rec;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.http.ResponseInfo;
import com.pritalio.qxzst.erp.ui.base.fragment.BaseFragment;
import com.pritalio.qxzst.util.ScreenCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A callback whose subclass names the answer's type (T): the answer's data is parsed into T
 * (String stays the text) and handed to onReferResult.
 * Not abstract: a subclass may take the raw answer in onSuccess instead.
 */
public class NormalCallback<T> extends ScreenCallback {

    private int statusCode;

    protected NormalCallback(BaseFragment screen) {
        super(screen);
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        statusCode = info.statusCode;
        super.onSuccess(info);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onData(String data) {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        T result = type == String.class ? (T) data : (T) JSON.parseObject(data, type);
        onReferResult(new ResponseInfo<T>(statusCode, result), result);
    }

    /** The parsed answer; by default nothing is done with it. */
    protected void onReferResult(ResponseInfo<T> responseInfo, T result) {
    }
}
