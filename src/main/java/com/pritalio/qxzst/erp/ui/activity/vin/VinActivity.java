/*
 * Collects a VIN by hand; the inherited result is a String[] holding the VIN and then the picture
 * path.
 */
package com.pritalio.qxzst.erp.ui.activity.vin;

import com.pritalio.qxzst.erp.ui.activity.ScanFormActivity;

/**
 * VIN码识别：交回[0]VIN码、[1]图片路径
 */
public class VinActivity extends ScanFormActivity {

    @Override
    protected String[] labels() {
        return new String[]{"VIN码"};
    }
}
