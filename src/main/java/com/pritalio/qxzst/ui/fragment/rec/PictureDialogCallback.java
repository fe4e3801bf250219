package com.pritalio.qxzst.ui.fragment.rec;

import com.pritalio.qxzst.erp.service.CallBackInterface;

/**
 * The picture source chosen for the inquiry: 1 takes a photo, 2 picks one from the album.
 */
class PictureDialogCallback implements CallBackInterface {

    private final OrderCreateAskPriceFragment fragment;

    PictureDialogCallback(OrderCreateAskPriceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object callBack(Object obj) {
        if (Integer.valueOf(1).equals(obj)) {
            fragment.fetchImageFromCamera();
        } else if (Integer.valueOf(2).equals(obj)) {
            fragment.fetchImageFromAlbum();
        }
        return null;
    }
}
