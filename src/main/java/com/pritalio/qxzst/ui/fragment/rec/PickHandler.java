package com.pritalio.qxzst.ui.fragment.rec;

import android.os.Handler;
import android.os.Message;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.ui.dialog.common.PhotoPickDialog;

/**
 * The past order's picture answers: the photo dialog's choice (camera or album, obj = the item
 * index) and the item rows' "photos" and "rework reason" buttons.
 */
class PickHandler extends Handler {

    private final OrderHistoryDetailFragment fragment;

    PickHandler(OrderHistoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == PhotoPickDialog.TAKE_PHOTO || msg.what == PhotoPickDialog.PICK_PHOTO) {
            if (msg.obj instanceof Integer) {
                fragment.selectedIndex = (Integer) msg.obj;
            }
            if (msg.what == PhotoPickDialog.TAKE_PHOTO) {
                fragment.fetchImageFromCamera();
            } else {
                fragment.fetchImageFromAlbum();
            }
        } else if (msg.what == R.id.img_pics) {
            fragment.showRepairPics(fragment.orderItems.get((Integer) msg.obj));
        } else if (msg.what == R.id.outRework) {
            fragment.showReworkDialog(msg);
        }
    }
}
