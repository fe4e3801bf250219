package com.pritalio.qxzst.ui.adapter.storeroom;

import android.os.Handler;
import android.view.View;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.UnclaimedOrderResult;

import java.util.List;

/**
 * Work orders with parts taken out that may be returned: tapping a part's return button sends the
 * handler R.id.txt_return with the part's item as obj and its index as arg1.
 */
public class UnclaimedOrderReturnAdapter extends UnclaimedOrderAdapter {

    public UnclaimedOrderReturnAdapter(List<UnclaimedOrderResult> orders, Handler handler) {
        super(orders, handler, R.layout.t3_picking_state_normal_detail_child_item);
    }

    @Override
    protected void bindChild(View row, UnclaimedOrderResult order, Part child, int childPosition) {
        super.bindChild(row, order, child, childPosition);
        row.findViewById(R.id.tv_outStock).setVisibility(View.GONE);
        send(row, R.id.txt_return, child);
    }
}
