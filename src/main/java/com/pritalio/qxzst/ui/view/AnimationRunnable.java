package com.pritalio.qxzst.ui.view;

/**
 * Moves CheckSwitchButton's thumb one step and posts itself again every 16 ms while the
 * button is animating.
 */
class AnimationRunnable implements Runnable {
	private final CheckSwitchButton button;

	AnimationRunnable(CheckSwitchButton button) {
		this.button = button;
	}

	@Override
	public void run() {
		if (!button.animating) {
			return;
		}
		button.stepAnimation();
		button.postDelayed(this, 16);
	}
}
