/*
 * Background service that polls the server for appointments awaiting audit and raises a
 * notification when it finds any. onCreate builds the notification template and schedules a
 * PollingTimerTask on mTimer, which runs at once and then every delayTime milliseconds. Each run
 * calls checkAppointment, but only when UserSingle reports that the user may manage appointments.
 * The GET reply comes back through onReqSuccess, which counts the records and calls
 * showNotification. onDestroy cancels the task and the timer; PollingThread and mRunnable are
 * other forms of the same gated check.
 */
package com.pritalio.qxzst.erp.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.manage.AppointAuditResult;
import com.pritalio.qxzst.erp.model.manage.SpOwnerAppointResult;
import com.pritalio.qxzst.erp.service.http.HttpSendImpl;
import com.pritalio.qxzst.erp.ui.activity.BlankActivity;
import com.pritalio.qxzst.erp.ui.base.HttpReqInterface;
import com.pritalio.qxzst.erp.ui.fragment.rec.appointment.AppointmentManageFragment;
import com.pritalio.qxzst.erp.util.MobileUtil;
import com.pritalio.qxzst.erp.util.UIUtils;

import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 自动查询预约信息
 */
public class PollingService extends Service implements HttpReqInterface {

    public static final String Action = "com.pritalio.qxzst.erp.service.PollingService";
    /**
     * The ID is fixed, so each new notification replaces the previous one instead of stacking.
     */
    private final int NotificationID = 1;
    private NotificationCompat.Builder mNotification;
    private NotificationManager mNotificationManager;
    /**
     * 60000 × 10 = 600000 ms; this sets both the TimerTask period and the delays in PollingThread
     * and mRunnable.
     */
    private int delayTime = 60000 * 10;// 10分钟
    private Handler mHandler = new Handler();
    /**
     * Created with the field, so the null check in onCreate always passes on the first create.
     */
    private Timer mTimer = new Timer();
    private PollingTimerTask mTimerTask;

    public PollingService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initNotifiManager();
        // Cancelling any existing task before scheduling keeps a single polling task on this
        // timer.
        if (mTimer != null) {
            if (mTimerTask != null) {
                mTimerTask.cancel();
            }
            mTimerTask = new PollingTimerTask();
            // An initial delay of 0 means the first check runs immediately, on the Timer's own
            // background thread rather than the main thread.
            mTimer.schedule(mTimerTask, 0, delayTime);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Returns the base class's default restart mode; the intent itself is not read.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // The task is cancelled before the timer; a Timer cannot be reused after cancel, and
        // onCreate builds a fresh one only for a new service instance.
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Sets the fixed parts once (icon, ticker, app name as title, auto-cancel); showNotification
     * adds the count text and tap intent for each alert.
     */
    private void initNotifiManager() {
        mNotificationManager = (NotificationManager) this
                .getSystemService(Context.NOTIFICATION_SERVICE);

        mNotification = new NotificationCompat.Builder(
                getApplicationContext());
        mNotification.setSmallIcon(R.drawable.ic_launcher);
        mNotification.setTicker("有新的预约，点击查看");
        mNotification.setContentTitle(MobileUtil.getApplicationName());
        mNotification.setAutoCancel(true);
    }

    /**
     * For size 3 the text reads "您有 3个预约待审核，点击查看"; the AppointmentManageFragment is stored in
     * ErpMap under "currFragment" before BlankActivity is targeted.
     */
    private void showNotification(int size) {
        mNotification.setContentText("您有 " + size + "个预约待审核，点击查看");

        ErpMap.putValue("currFragment", new AppointmentManageFragment());
        Intent completionIntent = new Intent(this, BlankActivity.class);
        completionIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 随机产生一个请求码
        Random ro = new Random();
        // The request code is random in 0–99, and FLAG_CANCEL_CURRENT replaces any pending intent
        // that already uses the same code.
        PendingIntent completionPendingIntent = PendingIntent
                .getActivity(this, ro.nextInt(100), completionIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT);
        mNotification.setContentIntent(completionPendingIntent);

        mNotificationManager.notify(NotificationID, mNotification.build());
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 1000 ms with each notification.
        vibrator.vibrate(1000);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl,
                                Object result) {
        // Only the first AppointAuditResult is read. For example, if its getResults list holds 2
        // records, the notification reports 2.
        List<AppointAuditResult> listAppoint = (List<AppointAuditResult>) result;
        if (null != listAppoint && listAppoint.size() > 0) {
            List<SpOwnerAppointResult> listAppointRecord = listAppoint.get(0)
                    .getResults();
            if (null != listAppointRecord && listAppointRecord.size() > 0) {
                showNotification(listAppointRecord.size());
            }
        }
        // Returns true whether or not a notification was shown, including when the list is null or
        // empty.
        return true;
    }

    @Override
    public boolean onReqFailure(AppHttpMethod httpMethod, String whatUrl,
                                int errCode, String errMsg, String json) {
        // Nothing is retried here; the next timer tick sends a fresh request.
        return false;
    }

    /**
     * Waits one delay period and then checks once. If interrupted, it logs the interruption and
     * still runs the check.
     */
    class PollingThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                Thread.sleep(delayTime);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (UserSingle.getInstance().appointMgrAble()) {
                checkAppointment();
            }
        }
    }

    Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            try {
                // The runnable reposts itself before checking, so an exception inside the check,
                // which the catch swallows, does not end the cycle.
                mHandler.postDelayed(this, delayTime);
                if (UserSingle.getInstance().appointMgrAble()) {
                    checkAppointment();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Runs on the Timer thread once per period; the permission gate is evaluated on each run, so a
     * later login or logout takes effect without rescheduling.
     */
    class PollingTimerTask extends TimerTask {

        @Override
        public void run() {
            if (UserSingle.getInstance().appointMgrAble()) {
                checkAppointment();
            }
        }

    }

    private void checkAppointment() {
        // A new sender is created for each poll with this service as callback, so replies arrive
        // in onReqSuccess or onReqFailure.
        HttpSendImpl httpSend = new HttpSendImpl(this);
        HttpServerConfig httpConfig = new HttpServerConfig();
        // Sends a GET to the appointment manager URL plus "appoint/1" and expects an
        // AppointAuditResult, using whatever activity UIUtils currently reports.
        httpSend.addHttpReqNoLoad(UIUtils.getActivity(), AppHttpMethod.GET,
                httpConfig.APPOINTMENT_MANAGER_URL + "appoint/1",
                AppointAuditResult.class);
    }
}
