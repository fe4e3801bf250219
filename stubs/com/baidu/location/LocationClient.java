// Stand-in for the Baidu location SDK (com.baidu.location.LocationClient). This machine has no
// positioning service: the fix comes from settings (system properties erp.location.lat,
// erp.location.lng, erp.location.province, erp.location.city, erp.location.address) and is
// delivered asynchronously on the main thread to the registered listeners, once per start() or
// requestLocation().
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;

    public LocationClient(Context context) {
    }

    /** Options change nothing here: every fix carries its address. */
    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        requestLocation();
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    public int requestLocation() {
        if (!started) {
            return 1;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = currentLocation();
                for (BDLocationListener l : new ArrayList<>(listeners)) {
                    l.onReceiveLocation(location);
                }
            }
        });
        return 0;
    }

    /** The position the settings give, with its address. */
    public static BDLocation currentLocation() {
        BDLocation location = new BDLocation();
        location.setLatitude(Double.parseDouble(System.getProperty("erp.location.lat", "39.9087")));
        location.setLongitude(Double.parseDouble(System.getProperty("erp.location.lng", "116.3975")));
        location.setProvince(System.getProperty("erp.location.province", "北京市"));
        location.setCity(System.getProperty("erp.location.city", "北京市"));
        location.setAddrStr(System.getProperty("erp.location.address", "北京市东城区东长安街"));
        return location;
    }
}
