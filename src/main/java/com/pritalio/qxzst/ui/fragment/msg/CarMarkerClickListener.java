package com.pritalio.qxzst.ui.fragment.msg;

/**
 * Ends the prompt tone once its duration is over.
 */
class CarMarkerClickListener implements Runnable {

    private final ChatingFragment fragment;

    CarMarkerClickListener(ChatingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.stopTone();
    }
}
