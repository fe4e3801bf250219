/*
 * Shows rescue orders as groups with the parts each one takes as children; the child list for each
 * group comes from children(). Group rows show the plate and car model. Child rows show a one-line
 * part summary and its property, and pass a tap on to the handler.
 */
package com.pritalio.qxzst.ui.adapter.storeroom;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rescue.RescueOrderInfo;
import com.pritalio.qxzst.erp.model.rescue.SpRescuePartResult;

import java.util.List;

/** Rescue orders and the parts they take; tapping a part sends the handler the part as obj. */
public class RescueOrderAdapter extends GroupAdapter<RescueOrderInfo, SpRescuePartResult> {

    private final Handler handler;

    public RescueOrderAdapter(List<RescueOrderInfo> orders, Handler handler) {
        super(orders, R.layout.t3_stock_picking_state_item, R.layout.car_rescue_parts_item);
        this.handler = handler;
    }

    @Override
    protected List<SpRescuePartResult> children(RescueOrderInfo order) {
        return order.getPartResults();
    }

    @Override
    protected void bindGroup(View row, RescueOrderInfo order, int groupPosition) {
        RowAdapter.text(row, R.id.tv_plateNo, order.getPlateNo());
        RowAdapter.text(row, R.id.tv_carModel, order.getCarModel());
    }

    @Override
    protected void bindChild(View row, RescueOrderInfo order, final SpRescuePartResult part, int childPosition) {
        // Builds one line from the name, spec and count, e.g. name Filter, spec A1 and number 2
        // show Filter A1 x2. A null field appears as the text null.
        RowAdapter.text(row, R.id.partsMsg_tv, part.getPartName() + " " + part.getPartSpec() + " x" + part.getPartNumber());
        RowAdapter.text(row, R.id.type_tv, RowAdapter.property(part.getPartProperty()));
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message carries what 0 and no position, so the screen identifies the part by
                // the object in obj.
                Message.obtain(handler, 0, part).sendToTarget();
            }
        });
    }
}
