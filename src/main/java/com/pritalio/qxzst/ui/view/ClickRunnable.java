package com.pritalio.qxzst.ui.view;

/**
 * Posted by CheckSwitchButton on a tap: performs the click (which animates the thumb).
 */
class ClickRunnable implements Runnable {
	private final CheckSwitchButton button;

	ClickRunnable(CheckSwitchButton button) {
		this.button = button;
	}

	@Override
	public void run() {
		button.performClick();
	}
}
