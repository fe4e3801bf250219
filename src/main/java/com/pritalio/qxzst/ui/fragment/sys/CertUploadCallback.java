package com.pritalio.qxzst.ui.fragment.sys;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * Answer to the licence upload: once the shops' photos are up too, the registration is done.
 */
class CertUploadCallback extends RequestCallBack<String> {

    private final UserRegisteFragment fragment;

    CertUploadCallback(UserRegisteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        fragment.certUploaded = true;
        fragment.onUploadsFinished();
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        fragment.dismissLoading();
        fragment.showDialog(-1, msg);
    }
}
