// Stand-in for Yuntongxun IM (com.yuntongxun.ecsdk.ECDevice): the IM client, which cannot reach
// its service from here. A state query is answered, asynchronously on the main thread, with the
// error ECError.NOT_CONNECTED and no state.
package com.yuntongxun.ecsdk;

import android.os.Handler;
import android.os.Looper;

public class ECDevice {

    private ECDevice() {
    }

    public static void getUserState(String userId, final OnGetUserStateListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onGetUserState(new ECError(ECError.NOT_CONNECTED), null);
            }
        });
    }

    public interface OnGetUserStateListener {

        void onGetUserState(ECError error, ECUserState state);
    }
}
