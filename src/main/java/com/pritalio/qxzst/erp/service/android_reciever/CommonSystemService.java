/*
 * Starts a direct phone call from the current activity, or from the application when no activity
 * is available.
 */
package com.pritalio.qxzst.erp.service.android_reciever;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.util.UIUtils;

/**
 * 调用系统功能.
 */
public class CommonSystemService {

    /**
     * 直接拨打电话（需要拨号权限，没有时抛出SecurityException）.
     */
    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        Context context = UIUtils.getActivity();
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so the
        // flag is added only on the application fallback.
        if (context == null) {
            context = XDYApplication.getInstance();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
