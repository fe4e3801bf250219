/*
 * Process-wide holder for the Uri of the photo being taken, written before the camera starts and
 * read when its result returns.
 */
package com.pritalio.qxzst.erp.ui.camera;

import android.net.Uri;

public class CameraImageBean {
    private Uri path;

    private static final CameraImageBean INSTANCE = new CameraImageBean();

    public static CameraImageBean getInstance() {
        return INSTANCE;
    }

    public Uri getPath() {
        return path;
    }

    public void setPath(Uri path) {
        this.path = path;
    }
}
