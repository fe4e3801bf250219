package com.pritalio.qxzst.ui.popup;

import android.widget.AdapterView;

import com.pritalio.qxzst.erp.model.workshop.DetectDetl;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists a check's detail names to choose one to print; the listener gets its index in the list
 * given.
 */
public class PrintDialog extends BrandPickerDialog {

    public PrintDialog(AdapterView.OnItemClickListener listener, List<DetectDetl> details) {
        super(listener, names(details), "选择打印项目");
    }

    private static List<String> names(List<DetectDetl> details) {
        List<String> names = new ArrayList<String>();
        for (DetectDetl detail : details) {
            names.add(detail.getDetlName());
        }
        return names;
    }
}
