package com.pritalio.qxzst.ui.fragment.workshop;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pritalio.qxzst.erp.R;

/**
 * Taps in the repair item list (see RepairItemAdapter) and the pause reason: select an item, show
 * its rework reason or pictures, take a picture for it, or pause the selected items (status 4).
 */
class RepairMessageHandler extends Handler {

    private final RepairingMainFragment fragment;

    RepairMessageHandler(RepairingMainFragment fragment) {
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
                fragment.showReasonPopup(msg);
                break;
            case R.id.beforLayout:
            case R.id.afterLayout:
                fragment.currentItem = fragment.repairResult.getOrderItems().get(msg.arg1);
                fragment.showPhotos();
                break;
            case R.id.photoLayout:
                fragment.currentItem = fragment.repairResult.getOrderItems().get(msg.arg1);
                fragment.fetchImageFromCamera();
                break;
            case R.id.rightButton:
                fragment.submitItemStatus(4);
                break;
            default:
                break;
        }
    }
}
