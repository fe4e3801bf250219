package com.pritalio.qxzst.ui.popup;

import android.widget.AdapterView;

/**
 * Bottom popup listing options; see BrandPickerDialog.
 */
public class OptionPicker extends BrandPickerDialog {

    public OptionPicker(AdapterView.OnItemClickListener listener, String[] options) {
        super(listener, options, "请选择");
    }
}
