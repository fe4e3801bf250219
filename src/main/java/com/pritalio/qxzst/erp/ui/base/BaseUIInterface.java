package com.pritalio.qxzst.erp.ui.base;

/**
 * 所有的ui可能需要的一些基本功能
 *
 */

public interface BaseUIInterface {

    /**
     * 加速计传感器
     */
    void shake(Object value);

    /**
     * 温度传感器
     */
    void temperatureSensor(Object date);

    /**
     * 重力传感器回调
     */
    void gravitySensorCallBack(Object data);

}
