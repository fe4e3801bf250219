/*
 * Callback a WheelView calls with the old and new index each time its current item changes.
 */
package com.pritalio.qxzst.erp.ui.view.wheel;

/**
 * 滚轮当前项改变的监听
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
