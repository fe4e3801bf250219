package com.pritalio.qxzst.ui.dialog.workshop;

import android.content.Context;
import android.os.Handler;

import com.pritalio.qxzst.ui.dialog.common.PhotoPickDialog;

/**
 * Photo choice for a check's pictures of the given type; see PhotoPickDialog.
 */
public class PhotoUploadDialog extends PhotoPickDialog {

    public PhotoUploadDialog(int type, Context context, Handler handler) {
        super(type, context, handler);
    }
}
