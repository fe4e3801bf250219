package com.pritalio.qxzst.ui.adapter.rec;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.pritalio.qxzst.erp.model.rec.SpShopPartResult;
import com.pritalio.qxzst.ui.adapter.ListItemsAdapter;

import java.util.List;

/**
 * Parts to use on an order item: each row's box puts the part into (or takes it out of) the
 * selected list the screen submits.
 */
public class PartSelectAdapter extends ListItemsAdapter<SpShopPartResult> {

    private final Handler handler;
    private final List<SpShopPartResult> selectedParts;

    public PartSelectAdapter(Handler handler, List<SpShopPartResult> parts, List<SpShopPartResult> selectedParts) {
        super(parts);
        this.handler = handler;
        this.selectedParts = selectedParts;
    }

    private SpShopPartResult findSelected(SpShopPartResult part) {
        for (SpShopPartResult selected : selectedParts) {
            if (selected.getPartId() != null && selected.getPartId().equals(part.getPartId())) {
                return selected;
            }
        }
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckBox box = (CheckBox) convertView;
        if (box == null) {
            box = new CheckBox(parent.getContext());
            box.setFocusable(false);
        }
        final SpShopPartResult part = getItem(position);
        box.setOnCheckedChangeListener(null);
        box.setChecked(findSelected(part) != null);
        box.setText(part.getName() + "  ¥" + (part.getPrice() == null ? "0" : part.getPrice().toPlainString())
                + "  库存:" + (part.getAmount() == null ? 0 : part.getAmount()));
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpShopPartResult selected = findSelected(part);
                if (isChecked && selected == null) {
                    selectedParts.add(part);
                } else if (!isChecked && selected != null) {
                    selectedParts.remove(selected);
                }
            }
        });
        return box;
    }
}
