// Stand-in for GeTui push (com.igexin.sdk.PushService): the push connection service; with no
// push server it holds no connection and cannot be bound.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
