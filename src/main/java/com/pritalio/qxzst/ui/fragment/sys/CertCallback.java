package com.pritalio.qxzst.ui.fragment.sys;

import com.pritalio.qxzst.erp.service.CallBackInterface;

/**
 * The licence photo source picked in the photo dialog: 1 takes a picture, 2 picks one from the
 * album.
 */
class CertCallback implements CallBackInterface {

    private final UserRegisteFragment fragment;

    CertCallback(UserRegisteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object callBack(Object obj) {
        fragment.addingShopPhoto = false;
        if (Integer.valueOf(1).equals(obj)) {
            fragment.fetchImageFromCamera();
        } else if (Integer.valueOf(2).equals(obj)) {
            fragment.fetchImageFromAlbum();
        }
        return null;
    }
}
