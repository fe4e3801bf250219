package com.pritalio.qxzst.ui.popup;

import android.view.View;

import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.SpSupplierResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.window.HeadSelectObjectPopupWindow;

/**
 * The app's object popup (HeadSelectObjectPopupWindow) listing the shop's suppliers, loaded when it
 * is built; the callback gets the chosen SpSupplierResult.
 */
public class SupplierPickerDialog extends HeadSelectObjectPopupWindow<SpSupplierResult> {

    private final CallBackInterface callback;
    private final String title;

    public SupplierPickerDialog(CallBackInterface callback, String title) {
        super(new HttpServerConfig().SUPPLIER_URL + "?pageIndex=1&pageSize=100", SpSupplierResult.class);
        this.callback = callback;
        this.title = title;
    }

    public void show(View anchor) {
        showBottom(anchor, callback, title);
    }

    public void showAt(View anchor) {
        show(anchor);
    }
}
