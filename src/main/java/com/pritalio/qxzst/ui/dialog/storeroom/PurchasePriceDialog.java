package com.pritalio.qxzst.ui.dialog.storeroom;

import android.content.Context;
import android.os.Handler;

import com.pritalio.qxzst.erp.model.storeroom.SpDemandPartResult;
import com.pritalio.qxzst.ui.dialog.common.EditPerfDialog;

/**
 * Asks for a part's purchase price; confirm sends what = 0, obj = the price as text.
 */
public class PurchasePriceDialog extends EditPerfDialog {

    public PurchasePriceDialog(Context context, SpDemandPartResult part, Handler handler) {
        super(context, part.getName(), "采购单价：", 0);
        setHandler(handler);
    }
}
