/*
 * Schedules a check for appointments awaiting review and raises a notification when some exist.
 * startThread creates a Handler on the calling thread and posts mRunnable once after delayTime;
 * the runnable sends a GET request through HttpSendImpl with this object as the callback, and
 * onReqSuccess counts the results and calls showNotification. stopThread removes the pending
 * runnable. The work runs on the looper of the thread that called startThread, not through
 * Thread.start.
 */
package com.pritalio.qxzst.erp.thread;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.manage.AppointAuditResult;
import com.pritalio.qxzst.erp.model.manage.SpOwnerAppointResult;
import com.pritalio.qxzst.erp.service.http.HttpSendImpl;
import com.pritalio.qxzst.erp.ui.base.HttpReqInterface;
import com.pritalio.qxzst.erp.ui.fragment.rec.appointment.AppointmentManageFragment;
import com.pritalio.qxzst.erp.util.MobileUtil;
import com.pritalio.qxzst.erp.util.UIUtils;

import java.util.List;

public class PollingThread extends Thread implements HttpReqInterface {

	private Context mContext;
	private Handler mHandler;
	private Class<?> cls;
	private NotificationCompat.Builder mNotification;
	private NotificationManager mNotificationManager;
	private final int NotificationID = 1;
	private boolean isRun;
	/**
	 * Default delay is 2 * 60 * 1000 = 120000 ms, two minutes; the three-argument constructor
	 * replaces it.
	 */
	private int delayTime = 2 * 60 * 1000;

	/**
	 * Leaves mContext and cls null, so showNotification needs an instance built with the
	 * three-argument constructor.
	 */
	public PollingThread() {

	}

	public PollingThread(Context context, int delayTime, Class<?> cls) {
		mContext = context;
		this.delayTime = delayTime;
		this.cls = cls;
	}

	Runnable mRunnable = new Runnable() {

		@Override
		public void run() {
			checkAppointment();
		}
	};

	public void startThread() {
		isRun = true;
		// new Handler() binds to the calling thread's Looper, so startThread must be called from a
		// thread that has one, such as the main thread.
		mHandler = new Handler();
		mHandler.postDelayed(mRunnable, delayTime);
	}

	public void stopThread() {
		isRun = false;
		// mHandler is still null if startThread was never called.
		if (mHandler != null)
			mHandler.removeCallbacks(mRunnable);
	}

	/**
	 * Sets up the notification manager and a builder with a fixed ticker, no content text and no
	 * content intent.
	 */
	private void initNotifiManager() {
		mNotificationManager = (NotificationManager) mContext
				.getSystemService(Context.NOTIFICATION_SERVICE);
		mNotification = new NotificationCompat.Builder(mContext);
		mNotification.setSmallIcon(R.drawable.ic_launcher);
		mNotification.setTicker("有新的预约，点击查看");
		mNotification.setContentTitle(MobileUtil.getApplicationName());
		mNotification.setAutoCancel(true);
	}

	private void showNotification(int newAppointment) {

		mNotificationManager = (NotificationManager) mContext
				.getSystemService(Context.NOTIFICATION_SERVICE);
		mNotification = new NotificationCompat.Builder(mContext);
		mNotification.setSmallIcon(R.drawable.ic_launcher);
		mNotification.setTicker("您有 " + newAppointment + "个预约待审核，点击查看");
		mNotification.setContentText("您有 " + newAppointment + "个预约待审核，点击查看");
		mNotification.setContentTitle(MobileUtil.getApplicationName());
		mNotification.setAutoCancel(true);

		// A new AppointmentManageFragment is stored under the key currFragment in ErpMap before
		// the activity intent is built.
		ErpMap.putValue("currFragment", new AppointmentManageFragment());
		Intent notifyIntent = new Intent(mContext, cls);
		// FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a notification
		// rather than from an activity context.
		notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0,
				notifyIntent, 0);

		mNotification.setContentIntent(pendingIntent);

		// The fixed NotificationID of 1 makes each new notification replace the previous one.
		mNotificationManager.notify(NotificationID, mNotification.build());

		Vibrator vibrator = (Vibrator) mContext
				.getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(1000);
	}

	private void checkAppointment() {
		HttpSendImpl httpSend = new HttpSendImpl(this);
		HttpServerConfig httpConfig = new HttpServerConfig();

		// Requests APPOINTMENT_MANAGER_URL + appoint/1 with UIUtils.getActivity() as the context;
		// the reply arrives at onReqSuccess or onReqFailure of this object.
		httpSend.addHttpReqNoLoad(UIUtils.getActivity(), AppHttpMethod.GET,
				httpConfig.APPOINTMENT_MANAGER_URL + "appoint/1",
				AppointAuditResult.class);
	}

	@Override
	public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl,
			Object response) {
		List<AppointAuditResult> appointments = (List<AppointAuditResult>) response;
		if (appointments != null && appointments.size() > 0) {

			// Only the first element's result list is counted; e.g. three results show 您有 3个预约待审核
			// (3 appointments awaiting review).
			AppointAuditResult appResult = appointments.get(0);
			List<SpOwnerAppointResult> newAppointmentList = appResult.getResults();
			if (newAppointmentList != null && newAppointmentList.size()>0) {
				showNotification(newAppointmentList.size());
			}
		}
		
		return true;
	}

	@Override
	public boolean onReqFailure(AppHttpMethod httpMethod, String whatUrl,
			int errorno, String strMsg, String errorString) {

		// On failure nothing is shown and false is returned.
		return false;
	}

}
