package com.pritalio.qxzst.ui.fragment.sys;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * Answer to one shop's photo upload: the next shop's photos follow; after the last shop the
 * registration is done once the licence is up too.
 */
class ShopUploadCallback extends RequestCallBack<String> {

    private final UserRegisteFragment fragment;

    ShopUploadCallback(UserRegisteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        fragment.shopIndex++;
        if (fragment.shopIndex < fragment.registerResult.getShopIds().size()
                && fragment.shopIndex < fragment.registerParam.getList().size()) {
            fragment.uploadShopPhotos();
        } else {
            fragment.shopsUploaded = true;
            fragment.onUploadsFinished();
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        fragment.dismissLoading();
        fragment.showDialog(-1, msg);
    }
}
