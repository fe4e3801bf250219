package com.pritalio.qxzst.ui.popup;

import android.view.View;
import android.widget.AdapterView;

import com.pritalio.qxzst.erp.ui.window.HeadSelectPopupWindow;

import java.util.List;

/**
 * The app's bottom choice popup (HeadSelectPopupWindow) under the old screens' names: a tap closes
 * it and calls the listener; parent.getItemAtPosition(index) gives the chosen text.
 */
public class BrandPickerDialog extends HeadSelectPopupWindow {

    public BrandPickerDialog(AdapterView.OnItemClickListener listener, String[] items, String title) {
        super(listener, items, title);
    }

    protected BrandPickerDialog(AdapterView.OnItemClickListener listener, List<String> items, String title) {
        this(listener, items.toArray(new String[items.size()]), title);
    }

    public void show(View anchor) {
        showBottom(anchor);
    }

    public void showAt(View anchor) {
        showBottom(anchor);
    }
}
