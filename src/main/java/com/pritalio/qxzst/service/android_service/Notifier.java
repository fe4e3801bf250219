/*
 * Posts a plain text notification through NotificationManager, titled with the app name and shown
 * with the launcher icon.
 */
package com.pritalio.qxzst.service.android_service;

import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.util.MobileUtil;

/**
 * 在通知栏显示一条提醒，同一id的提醒会替换前一条.
 */
public class Notifier {

    public void showNotification(int id, String text) {
        Context context = XDYApplication.getInstance();
        NotificationManager manager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(R.drawable.ic_launcher);
        builder.setTicker(text);
        builder.setContentText(text);
        builder.setContentTitle(MobileUtil.getApplicationName());
        // Auto-cancel removes the notification when the user taps it.
        builder.setAutoCancel(true);
        manager.notify(id, builder.build());
    }
}
