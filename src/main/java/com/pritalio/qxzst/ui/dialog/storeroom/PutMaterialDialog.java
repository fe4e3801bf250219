package com.pritalio.qxzst.ui.dialog.storeroom;

import android.content.Context;
import android.text.InputType;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.ui.dialog.common.EditPerfDialog;

/**
 * Asks how many of a part go into the warehouse; confirm sends what = R.id.rightButton,
 * obj = the amount as text.
 */
public class PutMaterialDialog extends EditPerfDialog {

    public PutMaterialDialog(Context context) {
        super(context, "入库", "入库数量：", R.id.rightButton);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
    }
}
