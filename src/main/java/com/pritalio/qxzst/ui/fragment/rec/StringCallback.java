/*
 * Keeps the HTTP status code from onSuccess. When ScreenCallback hands the data to onData, both
 * are wrapped in a ResponseInfo for the subclass's onReferResult.
 */
package com.pritalio.qxzst.ui.fragment.rec;

import com.lidroid.xutils.http.ResponseInfo;
import com.pritalio.qxzst.erp.ui.base.fragment.BaseFragment;
import com.pritalio.qxzst.util.ScreenCallback;

/**
 * A callback that only needs to hear the request went through.
 */
abstract class StringCallback extends ScreenCallback {

    private int statusCode;

    StringCallback(BaseFragment screen) {
        super(screen);
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        // The status code is recorded before the base handling runs, so it is already set if that
        // handling calls onData.
        statusCode = info.statusCode;
        super.onSuccess(info);
    }

    @Override
    protected void onData(String data) {
        onReferResult(new ResponseInfo<String>(statusCode, data));
    }

    /**
     * Subclasses receive the raw text, not parsed, along with the status code.
     */
    protected abstract void onReferResult(ResponseInfo<String> responseInfo);
}
