/*
 * Shared screen contract: a no-animation constant and a boolean back-navigation hook.
 */
package com.pritalio.qxzst.erp.ui.base;

public interface UIInterface {
    //无动画
    int NO_ANIM = 0;

    boolean returnBack();

}
