/*
 * Shared base for the change-part and take-out pickers: callBack shows the chosen object's label
 * in the given text view, then hands the same object to the subclass's onChosen. onChosen stores
 * an id or value on its page through one of the static helpers. A null choice returns before
 * either step, so the view and the page keep their old values.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.picking;

import android.widget.TextView;

import com.pritalio.qxzst.erp.model.SpEmpInfoResult;
import com.pritalio.qxzst.erp.model.storeroom.SpShelfResult;
import com.pritalio.qxzst.erp.model.storeroom.SpWarehouseResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;

/**
 * A choice from the employee or stock location pickers of the change-part pages, shown in its text
 * view and handed to the page through onChosen.
 */
abstract class PickerChoiceCallback implements CallBackInterface {

    private final TextView view;

    PickerChoiceCallback(TextView view) {
        this.view = view;
    }

    @Override
    public Object callBack(Object obj) {
        if (obj == null) {
            return null;
        }
        if (obj instanceof SpEmpInfoResult) {
            view.setText(((SpEmpInfoResult) obj).getEmpName());
        } else if (obj instanceof SpWarehouseResult) {
            view.setText(((SpWarehouseResult) obj).getName());
        } else if (obj instanceof SpShelfResult) {
            view.setText(((SpShelfResult) obj).getNo());
        } else {
            view.setText(String.valueOf(obj));
        }
        onChosen(obj);
        return null;
    }

    abstract void onChosen(Object obj);

    /**
     * An employee whose id is null maps to -1 rather than failing when the Integer is unboxed.
     */
    static int empId(Object obj) {
        Integer id = ((SpEmpInfoResult) obj).getEmpId();
        return id == null ? -1 : id;
    }

    static Integer warehouseId(Object obj) {
        return ((SpWarehouseResult) obj).getId();
    }

    static String shelfNo(Object obj) {
        return ((SpShelfResult) obj).getNo();
    }

    /**
     * A Number is truncated by intValue, so 2.7 gives 2; anything else goes through its text, so
     * the string "3" gives 3.
     */
    static Integer layer(Object obj) {
        return obj instanceof Number ? ((Number) obj).intValue() : Integer.valueOf(String.valueOf(obj));
    }
}
