/*
 * Main-thread handler that advances the adapter's pager on each message and then posts itself
 * again, so a single first message keeps it cycling until its messages are removed.
 */
package com.pritalio.qxzst.ui.adapter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Turns AutoSwitchImgPagerAdapter's pager to the next image every 2 s, wrapping to the first.
 */
class AutoSwitchHandler extends Handler {
	static final long DELAY = 2000;
	private final AutoSwitchImgPagerAdapter adapter;

	AutoSwitchHandler(AutoSwitchImgPagerAdapter adapter) {
		super(Looper.getMainLooper());
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		int count = adapter.getCount();
		if (count > 0 && adapter.indicator != null) {
			// Example: with 3 images at position 2, the next position is 0.
			adapter.position = (adapter.position + 1) % count;
			adapter.indicator.setCurrentItem(adapter.position);
		}
		sendEmptyMessageDelayed(0, DELAY);
	}
}
