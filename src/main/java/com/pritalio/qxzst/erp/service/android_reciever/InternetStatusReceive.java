/*
 * Broadcast receiver that looks up the ConnectivityManager on each broadcast and queries the
 * active network, but does not store the result or act on it.
 */
package com.pritalio.qxzst.erp.service.android_reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

/**
 *检测上网状态
 */
public class InternetStatusReceive extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        ConnectivityManager connectMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        connectMgr.getActiveNetworkInfo();
    }
}
