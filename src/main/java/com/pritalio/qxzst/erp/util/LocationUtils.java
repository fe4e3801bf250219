/*
 * Requests one location fix. getLocation starts a fresh client, and the shared listener stores the
 * first non-null result in BDLocationCache.bdLoc, stops the client and passes the result to the
 * single callback slot. The client and callback are static, so a later getLocation or
 * setLocationListener call replaces the earlier one.
 */
package com.pritalio.qxzst.erp.util;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.pritalio.qxzst.erp.common.cache.BDLocationCache;

/**
 * 单次定位：结果存入BDLocationCache并交给监听者，然后停止定位.
 */
public class LocationUtils {

    public interface LocCallback {
        void response(BDLocation location);
    }

    private static LocationClient sClient;
    private static LocCallback sCallback;

    private static final BDLocationListener LISTENER = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }
            BDLocationCache.bdLoc = location;
            if (sClient != null) {
                sClient.stop();
            }
            if (sCallback != null) {
                sCallback.response(location);
            }
        }
    };

    public static void getLocation(Context context) {
        if (sClient != null) {
            sClient.stop();
        }
        // Built on the application context, so the static field doesn't keep an Activity alive.
        sClient = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        // Results come back in bd09ll coordinates with an address attached.
        option.setCoorType("bd09ll");
        sClient.setLocOption(option);
        sClient.registerLocationListener(LISTENER);
        sClient.start();
    }

    public static void setLocationListener(LocCallback callback) {
        sCallback = callback;
    }
}
