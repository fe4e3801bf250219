package com.pritalio.qxzst.ui.dialog.common;

import android.content.Context;
import android.os.Handler;
import android.text.InputType;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pritalio.qxzst.erp.model.SearchItem;

import java.util.List;

/**
 * Search by one of several fields. Confirm sends what = index of the chosen field in the item
 * list, obj = the entered text (may be empty: some fields need none).
 */
public class SearchDialog extends EditPerfDialog {

    private final RadioGroup fields;

    public SearchDialog(Context context, Handler handler) {
        super(context, "搜索", "", 0);
        setHandler(handler);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        fields = new RadioGroup(context);
        body.addView(fields, 1);
    }

    public void setItems(List<SearchItem> items) {
        fields.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            RadioButton button = new RadioButton(getContext());
            button.setId(i + 1);
            button.setText(items.get(i).key);
            fields.addView(button);
        }
        if (!items.isEmpty()) {
            fields.check(1);
        }
    }

    @Override
    protected void onConfirm() {
        send(fields.getCheckedRadioButtonId() - 1, input.getText().toString().trim());
        dismiss();
    }
}
