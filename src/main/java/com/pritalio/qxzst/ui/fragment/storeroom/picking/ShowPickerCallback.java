/*
 * Works in two steps on the stock take-out page. onData keeps the employees from the response in
 * empList and opens a picker of their names under pickingButton. onItemClick then reads that same
 * empList at the picked row and sets pickingId and the button text.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.picking;

import android.view.View;
import android.widget.AdapterView;

import com.pritalio.qxzst.erp.model.SpEmpInfoResult;
import com.pritalio.qxzst.ui.popup.BrandPickerDialog;
import com.pritalio.qxzst.util.ScreenCallback;

/** The employees: picking one makes them the one who takes the part. */
class ShowPickerCallback extends ScreenCallback implements AdapterView.OnItemClickListener {

    private final DeliveryStorageFragment screen;

    ShowPickerCallback(DeliveryStorageFragment screen) {
        super(screen);
        this.screen = screen;
    }

    @Override
    protected void onData(String data) {
        screen.empList = list(data, SpEmpInfoResult.class);
        // Names are built in empList order, so a picked position indexes straight back into
        // empList.
        String[] names = new String[screen.empList.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = screen.empList.get(i).getEmpName();
        }
        screen.empPicker = new BrandPickerDialog(this, names, "请选择领料人");
        screen.empPicker.show(screen.pickingButton);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SpEmpInfoResult emp = screen.empList.get(position);
        // An employee with no id is stored as -1.
        screen.pickingId = emp.getEmpId() == null ? -1 : emp.getEmpId();
        screen.pickingButton.setText(emp.getEmpName());
    }
}
