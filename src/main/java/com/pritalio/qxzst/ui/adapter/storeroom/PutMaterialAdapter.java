/*
 * Shows each purchase line with its ordered, received and still-waiting amounts and, for lines the
 * screen has picked for this receipt, the amount and location entered for it. The adapter only
 * reads checked, so the screen changes that list and then refreshes. The handler argument is not
 * kept.
 */
package com.pritalio.qxzst.ui.adapter.storeroom;

import android.os.Handler;
import android.view.View;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.SpPurchaseDetailResult;

import java.util.List;

/**
 * Parts of a purchase to receive: ordered, received and waiting amounts. Rows in checked (the
 * screen's list) have an amount and location for this receipt. mode 2 (received orders) hides
 * the receipt columns.
 */
public class PutMaterialAdapter extends RowAdapter<SpPurchaseDetailResult> {

    private final List<SpPurchaseDetailResult> checked;
    private final int mode;

    public PutMaterialAdapter(List<SpPurchaseDetailResult> details, List<SpPurchaseDetailResult> checked,
                              Handler handler, int mode) {
        super(details, R.layout.t3_stock_material_put_house_material_detail_item);
        this.checked = checked;
        this.mode = mode;
    }

    @Override
    protected void bind(View row, SpPurchaseDetailResult detail, int position) {
        text(row, R.id.tv_partName, detail.getName());
        text(row, R.id.tv_partBrand, detail.getPartBrand());
        text(row, R.id.tv_property, property(detail.getProperty()));
        text(row, R.id.tv_partSpec, detail.getSpec());
        text(row, R.id.tv_oem, detail.getCode());
        // Null amounts count as 0 so the waiting amount can always be worked out, e.g. ordered 10
        // and received 4 show 6 waiting, and ordered 10 with a null received shows 10.
        int amount = detail.getAmount() == null ? 0 : detail.getAmount();
        int putin = detail.getPutinAmount() == null ? 0 : detail.getPutinAmount();
        text(row, R.id.tv_totalAmount, amount);
        text(row, R.id.tv_putAmount, putin);
        text(row, R.id.tv_waitPutAmount, amount - putin);
        // contains relies on the result class's equals. In any mode but 1 no line counts as
        // chosen, so both receipt columns stay blank.
        boolean chosen = mode == 1 && checked.contains(detail);
        text(row, R.id.tv_put, chosen ? String.valueOf(detail.getThisputinAmount()) : "");
        text(row, R.id.tv_library, chosen ? library(String.valueOf(detail.getWarehouseId()), detail.getShelfNo(),
                detail.getShelfLayer()) : "");
    }
}
