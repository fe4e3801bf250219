/*
 * Lists pending purchases of a part with time, amount, supplier and buyer, and lets the user pick
 * at most one. The pick lives in this adapter's own list, which getSelected returns, and each
 * row's check mark follows whether its detail is in that list.
 */
package com.pritalio.qxzst.ui.adapter.storeroom;

import android.view.View;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.NoWarehousingDetailResult;

import java.util.ArrayList;
import java.util.List;

/** Purchases of a part not yet received; a tap selects one of them for picking. */
public class NoWarehousingDetailAdapter extends RowAdapter<NoWarehousingDetailResult> {

    private final List<NoWarehousingDetailResult> selected = new ArrayList<>();

    public NoWarehousingDetailAdapter(List<NoWarehousingDetailResult> details) {
        super(details, R.layout.t3_stock_delivery_purchase_order_item);
    }

    public List<NoWarehousingDetailResult> getSelected() {
        return selected;
    }

    @Override
    protected void bind(View row, final NoWarehousingDetailResult detail, int position) {
        text(row, R.id.tv_time, date(detail.getPurchaseTime()));
        text(row, R.id.tv_amount, detail.getAmount());
        text(row, R.id.tv_supplier, detail.getSupplierName());
        text(row, R.id.tv_man, detail.getEmpName());
        check(row, R.id.iv_partSelect, selected.contains(detail));
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single choice: tapping the picked row clears the pick, while tapping another row
                // clears the list and then adds that row. Matching uses the result's equals.
                boolean was = selected.contains(detail);
                selected.clear();
                if (!was) {
                    selected.add(detail);
                }
                notifyDataSetChanged();
            }
        });
    }
}
