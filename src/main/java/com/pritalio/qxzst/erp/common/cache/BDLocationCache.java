/*
 * Keeps the latest Baidu location in a static field; getProv derives a plate prefix from that
 * location's province and guards only against there being no fix.
 */
package com.pritalio.qxzst.erp.common.cache;

import com.baidu.location.BDLocation;
import com.pritalio.qxzst.erp.util.ProvinceUtils;

/**
 * 最近一次定位结果，由LocationUtils保存.
 */
public class BDLocationCache {

    public static BDLocation bdLoc;

    /**
     * 定位省份的车牌简称，没有定位时为"".
     */
    public static String getProv() {
        if (bdLoc == null) {
            return "";
        }
        return ProvinceUtils.getProvince(bdLoc.getProvince());
    }
}
