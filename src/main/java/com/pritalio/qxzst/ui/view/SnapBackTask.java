package com.pritalio.qxzst.ui.view;

import android.os.Handler;

import java.util.TimerTask;

/**
 * Scheduled by PickerView every 10 ms after the finger lifts: asks the view's handler, on the
 * main thread, for one more step back to the row position.
 */
class SnapBackTask extends TimerTask {
	private final PickerView view;
	private final Handler handler;

	SnapBackTask(PickerView view, Handler handler) {
		this.view = view;
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.obtainMessage(0, view).sendToTarget();
	}
}
