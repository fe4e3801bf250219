/*
 * Shows each shop part as a single check box labelled with its name, price and stock, and keeps
 * the caller's selectedParts list in step with the boxes. getView sets each box's state through
 * findSelected, which matches parts by id rather than by object, so a part selected elsewhere
 * still shows as checked. Toggling a box adds the part to that same list or removes it, so the
 * caller sees the change without any callback.
 */
package com.pritalio.qxzst.ui.adapter.rec;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.pritalio.qxzst.erp.model.rec.SpShopPartResult;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseListAdapter;

import java.util.List;

/**
 * Parts to use on an order item: each row's box puts the part into (or takes it out of) the
 * selected list the screen submits.
 */
public class PartSelectAdapter extends BaseListAdapter<SpShopPartResult> {

    private final Handler handler;
    private final List<SpShopPartResult> selectedParts;

    public PartSelectAdapter(Handler handler, List<SpShopPartResult> parts, List<SpShopPartResult> selectedParts) {
        super(parts, XDYApplication.getInstance());
        this.handler = handler;
        this.selectedParts = selectedParts;
    }

    /**
     * Returns the selected entry whose id equals the part's id. Entries with a null id never
     * match, so a part whose id is null is never found and always shows unchecked.
     */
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
        final SpShopPartResult part = mDatas.get(position);
        // The listener is cleared before setChecked so that a recycled box does not fire the
        // previous row's listener and change the list while its state is reset.
        box.setOnCheckedChangeListener(null);
        box.setChecked(findSelected(part) != null);
        // A null price shows as 0 and a null amount as 0. For example, part A with no price and a
        // stock of 3 reads "A  ¥0  库存:3".
        box.setText(part.getName() + "  ¥" + (part.getPrice() == null ? "0" : part.getPrice().toPlainString())
                + "  库存:" + (part.getAmount() == null ? 0 : part.getAmount()));
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpShopPartResult selected = findSelected(part);
                // The part is added only when it is absent and removed only when it is present, so
                // repeated events cannot duplicate it. Removal uses the matched entry, which may
                // be a different object with the same id.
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
