package com.pritalio.qxzst.ui.adapter.storeroom;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.SpShopPartResult;

import java.util.List;

/**
 * Parts of the shop's stock lists (all, alert, overstock, scrap). A tap on a row selects it or
 * takes it out of selected (the screen's list); a tap on its edit button, where the row has one,
 * sends the handler R.id.txt_edit with the part as obj.
 */
abstract class PartRowAdapter extends RowAdapter<SpShopPartResult> {

    private final List<SpShopPartResult> selected;
    private final Handler handler;

    PartRowAdapter(List<SpShopPartResult> parts, List<SpShopPartResult> selected, Handler handler, int layoutId) {
        super(parts, layoutId);
        this.selected = selected;
        this.handler = handler;
    }

    @Override
    protected void bind(View row, final SpShopPartResult part, int position) {
        text(row, R.id.txt_name, part.getName());
        text(row, R.id.txt_brand, part.getPartBrand());
        text(row, R.id.txt_property, property(part.getProperty()));
        text(row, R.id.txt_oem, part.getCode());
        text(row, R.id.txt_price, "￥" + part.getPrice());
        text(row, R.id.txt_partAmount, part.getAmount());
        row.setSelected(selected.contains(part));
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selected.remove(part)) {
                    selected.add(part);
                }
                notifyDataSetChanged();
            }
        });
        View edit = row.findViewById(R.id.txt_edit);
        if (edit != null && handler != null) {
            edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message.obtain(handler, R.id.txt_edit, part).sendToTarget();
                }
            });
        }
    }
}
