/*
 * Android service that creates a Timer in onCreate and cancels it in onDestroy, and holds a
 * routine that refreshes each cached employee's online status through the ECDevice user-state
 * query.
 */
package com.pritalio.qxzst.erp.service.thread_service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.pritalio.qxzst.erp.common.cache.AllEmpCache;
import com.pritalio.qxzst.erp.model.SpEmpInfoResult;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECUserState;

import java.util.Timer;
import java.util.TimerTask;

public class UserStateService extends Service {
    static final String TAG = "UserState";

    Timer timer;
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service can only be started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        timer = new Timer();
    }

    /**
     * Queries the state of every employee in AllEmpCache by employee id as a string; the listener
     * writes 在线 (online) or 离线 (offline) directly onto the cached SpEmpInfoResult.
     */
    private void processEmpOnLine() {
        if(AllEmpCache.getInstance().getEmps() != null ) {
            for (SpEmpInfoResult s : AllEmpCache.getInstance().getEmps()) {
                ECDevice.getUserState(Integer.toString(s.getEmpId()), new ECDevice.OnGetUserStateListener() {
                    @Override
                    public void onGetUserState(ECError error, ECUserState state) {
                        // Only error code 200 with a non-null state is trusted as a real answer;
                        // any other result is recorded as offline.
                        if (error.errorCode == 200 && state != null) {
                            if(state.isOnline()) {
                                s.setUserState("在线");
                            }else {
                                s.setUserState("离线");
                            }
                        }else{
                            s.setUserState("离线");
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }
}
