package com.pritalio.qxzst.ui.fragment.workshop;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.ui.dialog.common.PhotoPickDialog;

/**
 * Taps in the check item list (see RepairItemAdapter): select an item, show its rework reason or
 * its pictures; and the photo dialog's choice: camera or album.
 */
class CheckMessageHandler extends Handler {

    private final CarCheckMainFragment fragment;

    CheckMessageHandler(CarCheckMainFragment fragment) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case R.id.selectImg:
                fragment.toggleItem(msg.arg1);
                break;
            case R.id.inRework:
                fragment.showReasonDialog(msg);
                break;
            case R.id.beforLayout:
            case R.id.afterLayout:
                fragment.showPictures(msg.arg1);
                break;
            case PhotoPickDialog.TAKE_PHOTO:
                fragment.fetchImageFromCamera();
                break;
            case PhotoPickDialog.PICK_PHOTO:
                fragment.fetchImageFromAlbum();
                break;
            default:
                break;
        }
    }
}
