/*
 * A callback interface whose single method, onTimer, takes no arguments and returns nothing.
 */
package com.pritalio.qxzst.erp.util.timer;

public interface ITimerListener {
    void onTimer();
}
