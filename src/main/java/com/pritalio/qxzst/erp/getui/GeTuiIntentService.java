/*
 * Receives Getui push callbacks and only logs them: the client id on registration, and each
 * transmitted message's id and payload.
 */
package com.pritalio.qxzst.erp.getui;

import android.content.Context;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * 接收个推SDK传来的数据（BlankActivity注册）.
 */
public class GeTuiIntentService extends GTIntentService {

    private static final String TAG = "GeTuiIntentService";

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.i(TAG, "clientid = " + clientid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        byte[] payload = msg.getPayload();
        // A null payload logs as empty; otherwise the bytes are decoded with the platform default
        // charset.
        Log.i(TAG, "message " + msg.getMessageId() + ": " + (payload == null ? "" : new String(payload)));
    }
}
