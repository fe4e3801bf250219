package com.pritalio.qxzst.ui.dialog.sys;

import android.content.Context;
import android.os.Handler;
import android.text.InputType;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.ui.dialog.common.EditPerfDialog;

/**
 * Asks for the name of the shop being added; confirm sends what = R.id.addShopButton,
 * obj = the name.
 */
public class AddShopDialog extends EditPerfDialog {

    public AddShopDialog(Context context, Handler handler) {
        super(context, "添加门店", "门店名称：", R.id.addShopButton);
        setHandler(handler);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
    }
}
