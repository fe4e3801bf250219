// Stand-in for GeTui push (com.igexin.sdk.PushManager): a push service that cannot be reached
// from here, so the client never connects and never gets a client id.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<?> userPushService) {
    }

    public void registerPushIntentService(Context context, Class<?> userIntentService) {
    }

    /** Null while the client is not registered with the push service, which here is always. */
    public String getClientid(Context context) {
        return null;
    }
}
