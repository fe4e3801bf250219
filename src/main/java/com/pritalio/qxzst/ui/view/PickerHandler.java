package com.pritalio.qxzst.ui.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Moves PickerView's offset back towards 0 by a few pixels per step; at 0 it stops the task and
 * reports the selected item.
 */
class PickerHandler extends Handler {
	private static final float STEP = 10f;
	private final PickerView view;

	PickerHandler(PickerView view) {
		super(Looper.getMainLooper());
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		if (Math.abs(view.scrollOffset) < STEP) {
			view.scrollOffset = 0;
			if (view.scrollTask != null) {
				view.scrollTask.cancel();
				view.scrollTask = null;
			}
			view.notifySelected();
		} else {
			view.scrollOffset -= Math.signum(view.scrollOffset) * STEP;
		}
		view.invalidate();
	}
}
