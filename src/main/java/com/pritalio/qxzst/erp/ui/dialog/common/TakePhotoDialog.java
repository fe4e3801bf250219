/*
 * Offers two buttons. One launches camera capture into a file from FileUtil.getFileUrl, and the
 * other opens the gallery. Both go through a new TakePhotoImpl that reports back to this dialog as
 * its TakeResultListener. Success, failure and cancel each close the dialog, and only a success
 * with at least one image passes the first image's original path to callBack. The context comes
 * from UIUtils.getActivity, so an activity must be current when the dialog is built.
 */
package com.pritalio.qxzst.erp.ui.dialog.common;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.base.BaseDialog;
import com.pritalio.qxzst.erp.util.FileUtil;
import com.pritalio.qxzst.erp.util.UIUtils;

/**
 * 拍照：通过TakePhoto拍一张（或从相册取一张），把图片文件路径交给回调
 */
public class TakePhotoDialog extends BaseDialog implements TakePhoto.TakeResultListener {

    public TakePhotoDialog(CallBackInterface callBack) {
        super(UIUtils.getActivity());
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        Button capture = new Button(getContext());
        capture.setText("拍照");
        capture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh TakePhotoImpl is made per tap; its outcome arrives in takeSuccess,
                // takeFail or takeCancel below.
                new TakePhotoImpl(getContext(), TakePhotoDialog.this).onPickFromCapture(Uri.fromFile(FileUtil.getFileUrl()));
            }
        });
        Button album = new Button(getContext());
        album.setText("相册");
        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TakePhotoImpl(getContext(), TakePhotoDialog.this).onPickFromGallery();
            }
        });
        layout.addView(capture);
        layout.addView(album);
        setContentView(layout);
    }

    @Override
    public void takeSuccess(TResult result) {
        dismiss();
        // An empty image list still closes the dialog but makes no callback.
        if (!result.getImages().isEmpty() && callBack != null) {
            // Only the first image is passed on, as its original path string; any further images
            // are ignored.
            callBack.callBack(result.getImages().get(0).getOriginalPath());
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // The failure message is dropped and the callback is not called.
        dismiss();
    }

    @Override
    public void takeCancel() {
        dismiss();
    }
}
