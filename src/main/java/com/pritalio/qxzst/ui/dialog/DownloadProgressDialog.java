package com.pritalio.qxzst.ui.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Spinner with a message shown while a file downloads; not cancelable by the user.
 */
public class DownloadProgressDialog extends ProgressDialog {

    public DownloadProgressDialog(Context context, String message) {
        super(context);
        setMessage(message);
        setCancelable(false);
    }
}
