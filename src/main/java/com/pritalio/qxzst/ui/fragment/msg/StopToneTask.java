package com.pritalio.qxzst.ui.fragment.msg;

/**
 * Ends the prompt tone once its duration is over.
 */
class StopToneTask implements Runnable {

    private final ChatingFragment fragment;

    StopToneTask(ChatingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.stopTone();
    }
}
