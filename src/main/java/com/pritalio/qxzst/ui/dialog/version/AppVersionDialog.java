/*
 * Wraps the update prompt for one version: show builds a T3UpdateApkDialog from the version's
 * remark, name and must-update flag, and the callback it passes starts the download only when the
 * update button is reported.
 */
package com.pritalio.qxzst.ui.dialog.version;

import android.content.Context;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.sys.param.AppVersionResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.android_service.AppDownLoadService;
import com.pritalio.qxzst.erp.ui.dialog.sys.T3UpdateApkDialog;

/**
 * Offers a newer app version through the app's update dialog; "update" starts the download.
 */
public class AppVersionDialog {

    private final Context context;
    private final AppVersionResult version;

    public AppVersionDialog(Context context, AppVersionResult version) {
        this.context = context;
        this.version = version;
    }

    public void show() {
        new T3UpdateApkDialog(version.getRemark(), version.getName(), version.getIsMust(), new CallBackInterface() {
            @Override
            public Object callBack(Object obj) {
                // A null or any other Integer leaves the download unstarted; the null test comes
                // first, so the cast never unboxes null.
                if (obj != null && ((Integer) obj) == R.id.btn_update) {
                    new AppDownLoadService().preDownLoad(true, context, version);
                }
                return null;
            }
        }).show();
    }
}
