/*
 * Collects one hand-typed plate number and returns it on its own, without the picture path.
 */
package com.pritalio.qxzst.erp.ui.activity.plate;

import android.content.Intent;

import com.pritalio.qxzst.erp.ui.activity.ScanFormActivity;

/**
 * 车牌识别：交回车牌号
 */
public class PlateActivity extends ScanFormActivity {

    @Override
    protected String[] labels() {
        return new String[]{"车牌号"};
    }

    @Override
    protected void putResult(Intent intent, String[] values, String picPath) {
        // Replaces the inherited array form, so callers read "result" as a single String.
        intent.putExtra("result", values[0]);
    }
}
