/*
 * ZBar scanner view with only a context constructor, so it is created in code rather than
 * inflated.
 */
package com.pritalio.qxzst.erp.ui.scanner;

import android.content.Context;

import me.dm7.barcodescanner.zbar.ZBarScannerView;

/**
 * 扫码视图
 */
public class ScanView extends ZBarScannerView {
    public ScanView(Context context) {
        super(context);
    }
}
