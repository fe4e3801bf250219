/*
 * An expandable list of parts awaiting purchase, where each part's children are its supplier
 * quotes from getDetails. The group row binds the part's fields and toggles the part in the
 * caller's selected list through its select mark. The delete button and a tap on a child row both
 * post to the handler, with what set to R.id.deleteItem or R.id.supplyName and obj set to the part
 * or the quote, leaving the actual change to the screen.
 */
package com.pritalio.qxzst.ui.adapter.storeroom;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.SpDemandPartDetailResult;
import com.pritalio.qxzst.erp.model.storeroom.SpDemandPartResult;

import java.util.List;

/**
 * Parts waiting to be purchased, each with the suppliers' quotes as children. Tapping a part's
 * select mark selects it (selected is the screen's list); its delete button sends the handler
 * R.id.deleteItem with the part as obj; tapping a quote sends R.id.supplyName with the quote as
 * obj.
 */
public class PartGroupAdapter extends GroupAdapter<SpDemandPartResult, SpDemandPartDetailResult> {

    private final List<SpDemandPartResult> selected;
    private final Handler handler;

    public PartGroupAdapter(List<SpDemandPartResult> parts, List<SpDemandPartResult> selected, Handler handler) {
        super(parts, R.layout.t3_stock_purchase_list_wait_item, R.layout.dlg_inquiry_detail_item);
        this.selected = selected;
        this.handler = handler;
    }

    @Override
    protected List<SpDemandPartDetailResult> children(SpDemandPartResult part) {
        return part.getDetails();
    }

    @Override
    protected void bindGroup(View row, final SpDemandPartResult part, int groupPosition) {
        RowAdapter.text(row, R.id.tv_partName, part.getName());
        RowAdapter.text(row, R.id.tv_partBrand, part.getBrand());
        RowAdapter.text(row, R.id.tv_partProterty, RowAdapter.property(part.getProperty()));
        RowAdapter.text(row, R.id.tv_oem, part.getCode());
        RowAdapter.text(row, R.id.tv_amount, part.getAmount());
        RowAdapter.text(row, R.id.supplyName, part.getSupplierName());
        View select = row.findViewById(R.id.iv_partSelect);
        // The mark's state is reset on every bind from the shared list, because a recycled row
        // would otherwise keep the last part's state.
        select.setSelected(selected.contains(part));
        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove returns false when the part was absent, so this one call deselects a
                // selected part and otherwise selects it. The refresh that follows redraws every
                // mark.
                if (!selected.remove(part)) {
                    selected.add(part);
                }
                notifyDataSetChanged();
            }
        });
        row.findViewById(R.id.deleteItem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message.obtain(handler, R.id.deleteItem, part).sendToTarget();
            }
        });
    }

    @Override
    protected void bindChild(View row, SpDemandPartResult part, final SpDemandPartDetailResult detail, int childPosition) {
        RowAdapter.text(row, R.id.tv_supppiler, detail.getSupplierName());
        // The price is joined after ￥ as a string.
        RowAdapter.text(row, R.id.tv_price, "￥" + detail.getPurchasePrice());
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is replaced on each bind, so the message carries the quote the row
                // now shows.
                Message.obtain(handler, R.id.supplyName, detail).sendToTarget();
            }
        });
    }
}
