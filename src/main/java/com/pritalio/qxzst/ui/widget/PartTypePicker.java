package com.pritalio.qxzst.ui.widget;

import android.widget.EditText;

import com.pritalio.qxzst.erp.model.rec.PartTypeResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.dialog.common.T3PartTypeDialog;

/**
 * Lets the user pick a part type through the app's part type dialog; the chosen type's name goes
 * into the bound field and the PartTypeResult to the callback.
 */
public class PartTypePicker {

    private final CallBackInterface callback;

    public PartTypePicker(CallBackInterface callback) {
        this.callback = callback;
    }

    /** Opens the picker for the given field. */
    public void bind(final EditText field) {
        T3PartTypeDialog dialog = new T3PartTypeDialog(field.getContext());
        dialog.setCallBack(new CallBackInterface() {
            @Override
            public Object callBack(Object obj) {
                field.setText(((PartTypeResult) obj).getName());
                return callback.callBack(obj);
            }
        });
        dialog.show();
    }
}
