/*
 * Checks a VIN string; lower case is accepted because the string is upper-cased before the
 * 17-character pattern check.
 */
package com.pritalio.qxzst.erp.util;

import android.text.TextUtils;

/**
 * 车架号（VIN）校验：17位字母数字组合，不含I、O、Q.
 */
public class VINUtil {

    public static boolean matches(String vin) {
        return !TextUtils.isEmpty(vin) && vin.toUpperCase().matches("[A-HJ-NPR-Z0-9]{17}");
    }
}
