package com.pritalio.qxzst.ui.view;

/**
 * Sets CheckSwitchButton's checked state once its animation has ended.
 */
class DelayedCheck implements Runnable {
	private final CheckSwitchButton button;
	private final boolean on;

	DelayedCheck(CheckSwitchButton button, boolean on) {
		this.button = button;
		this.on = on;
	}

	@Override
	public void run() {
		button.setChecked(on);
	}
}
