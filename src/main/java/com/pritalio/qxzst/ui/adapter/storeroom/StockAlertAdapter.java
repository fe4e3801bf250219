/*
 * Builds each part row with PartRowAdapter and adds the part's alert value.
 */
package com.pritalio.qxzst.ui.adapter.storeroom;

import android.os.Handler;
import android.view.View;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.SpShopPartResult;

import java.util.List;

/** Stock list of parts below their alert value; rows are selected by tapping. */
public class StockAlertAdapter extends PartRowAdapter {

    public StockAlertAdapter(List<SpShopPartResult> parts, List<SpShopPartResult> selected, Handler handler) {
        super(parts, selected, handler, R.layout.t3_stock_alert_stock_item);
    }

    @Override
    protected void bind(View row, SpShopPartResult part, int position) {
        // The parent bind runs first, and this adapter only adds the alert column to the row it
        // filled. A null warning value shows empty.
        super.bind(row, part, position);
        text(row, R.id.txt_alert, part.getWarningValue());
    }
}
