/*
 * Labels each element, using getPayName for a PayWay and String.valueOf for anything else, and
 * hands the labels to the base popup. The item listener looks the tapped position up in the
 * original list. Labels and ways therefore share indices, and the callback receives the element
 * itself, not its label.
 */
package com.pritalio.qxzst.ui.popup;

import android.view.View;
import android.widget.AdapterView;

import com.pritalio.qxzst.erp.model.rec.PayWay;
import com.pritalio.qxzst.erp.service.CallBackInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom popup listing pay ways (by name); the callback gets the chosen item itself.
 */
public class PayWayPicker<T> extends BrandPickerDialog {

    public PayWayPicker(final CallBackInterface callback, final List<T> ways, String title) {
        super(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Labels are fixed when the popup is built, but ways is read at tap time, so the
                // list must not change in between.
                callback.callBack(ways.get(position));
            }
        }, names(ways), title);
    }

    private static List<String> names(List<?> ways) {
        List<String> names = new ArrayList<String>();
        for (Object way : ways) {
            names.add(way instanceof PayWay ? ((PayWay) way).getPayName() : String.valueOf(way));
        }
        return names;
    }
}
