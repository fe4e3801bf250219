package com.pritalio.qxzst.ui.dialog.common;

import android.content.Context;
import android.os.Handler;

/**
 * Photo choice for a new item's pictures; see PhotoPickDialog.
 */
public class ImagePickerDialog extends PhotoPickDialog {

    public ImagePickerDialog(Context context, Handler handler) {
        super(context, handler);
    }
}
