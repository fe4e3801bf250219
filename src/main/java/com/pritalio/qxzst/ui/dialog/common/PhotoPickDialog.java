package com.pritalio.qxzst.ui.dialog.common;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.pritalio.qxzst.erp.service.CallBackInterface;

/**
 * Offers to take a photo or pick one from the album; the screen starts the camera or gallery
 * itself (its onActivityResult gets the picture). A handler gets what = TAKE_PHOTO / PICK_PHOTO
 * (obj = the index given, or null); a callback gets callBack(TAKE_PHOTO / PICK_PHOTO).
 */
public class PhotoPickDialog extends EditPerfDialog {

    public static final int TAKE_PHOTO = 1;
    public static final int PICK_PHOTO = 2;

    private CallBackInterface callback;
    private Integer index;

    public PhotoPickDialog(Context context, CallBackInterface callback) {
        this(context, (Handler) null);
        this.callback = callback;
    }

    public PhotoPickDialog(int index, Context context, Handler handler) {
        this(context, handler);
        this.index = index;
    }

    public PhotoPickDialog(Context context, Handler handler) {
        super(context, "添加图片", "", 0);
        setHandler(handler);
        body.removeViewAt(1);
        body.addView(choice("拍照", TAKE_PHOTO), 1);
        body.addView(choice("从相册选择", PICK_PHOTO), 2);
        body.removeViewAt(3);
        addButtons(body, "取消", "完成");
    }

    private Button choice(String text, final int what) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mHandler != null) {
                    mHandler.obtainMessage(what, index).sendToTarget();
                }
                if (callback != null) {
                    callback.callBack(what);
                }
            }
        });
        return button;
    }

    @Override
    protected void onConfirm() {
        dismiss();
    }
}
