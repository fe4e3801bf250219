/*
 * Shows work orders as groups and flattens each order's items into one child row per part, because
 * GroupAdapter takes a single child list per group. A Part keeps the item and the part's index in
 * it, so the row can read the part and the message can name both. send posts the button's own view
 * id as the message code, which lets UnclaimedOrderReturnAdapter reuse the same rows with a return
 * button.
 */
package com.pritalio.qxzst.ui.adapter.storeroom;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.UnclaimedItemResult;
import com.pritalio.qxzst.erp.model.storeroom.UnclaimedOrderResult;
import com.pritalio.qxzst.erp.model.storeroom.UnclaimedPartResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Work orders waiting for parts: an order per group, its items' parts as children. Tapping a
 * part's out-of-stock button sends the handler R.id.tv_outStock with the item as obj and the
 * part's index in the item as arg1.
 */
public class UnclaimedOrderAdapter extends GroupAdapter<UnclaimedOrderResult, UnclaimedOrderAdapter.Part> {

    final Handler handler;

    public UnclaimedOrderAdapter(List<UnclaimedOrderResult> orders, Handler handler) {
        this(orders, handler, R.layout.t3_picking_state_normal_detail_child_item);
    }

    /**
     * Package-private so a subclass in this package can pick the child layout; the group layout
     * stays the same.
     */
    UnclaimedOrderAdapter(List<UnclaimedOrderResult> orders, Handler handler, int childLayout) {
        super(orders, R.layout.t3_stock_picking_state_item, childLayout);
        this.handler = handler;
    }

    /** A part of one item of the order. */
    static class Part {
        final UnclaimedItemResult item;
        final int index;

        Part(UnclaimedItemResult item, int index) {
            this.item = item;
            this.index = index;
        }

        UnclaimedPartResult part() {
            return item.getParts().get(index);
        }
    }

    @Override
    protected List<Part> children(UnclaimedOrderResult order) {
        List<Part> parts = new ArrayList<>();
        if (order.getItems() != null) {
            for (UnclaimedItemResult item : order.getItems()) {
                // An item with null parts adds nothing. For example, items with 2 and 3 parts give
                // 5 children, indexed 0, 1 and then 0, 1, 2.
                for (int i = 0; item.getParts() != null && i < item.getParts().size(); i++) {
                    parts.add(new Part(item, i));
                }
            }
        }
        return parts;
    }

    @Override
    protected void bindGroup(View row, UnclaimedOrderResult order, int groupPosition) {
        RowAdapter.text(row, R.id.tv_plateNo, order.getPlateNo());
        // Brand and model are joined with a space, and a null one shows as the text null.
        RowAdapter.text(row, R.id.tv_carModel, order.getBrand() + " " + order.getModel());
    }

    @Override
    protected void bindChild(View row, UnclaimedOrderResult order, final Part child, int childPosition) {
        UnclaimedPartResult part = child.part();
        RowAdapter.text(row, R.id.tv_name, child.item.getItemName() + " " + part.getPartName());
        RowAdapter.text(row, R.id.tv_oem, part.getCode());
        RowAdapter.text(row, R.id.tv_spec, part.getSpec());
        RowAdapter.text(row, R.id.tv_amount, part.getAmount());
        send(row, R.id.tv_outStock, child);
    }

    void send(View row, final int id, final Part child) {
        View button = row.findViewById(id);
        // A layout without this view gets no listener rather than failing.
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The view id doubles as what, so one handler can tell out-of-stock taps from
                    // return taps. arg1 is the index within the item, not the child position.
                    Message.obtain(handler, id, child.index, 0, child.item).sendToTarget();
                }
            });
        }
    }
}
