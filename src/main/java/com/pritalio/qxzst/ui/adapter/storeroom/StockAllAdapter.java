package com.pritalio.qxzst.ui.adapter.storeroom;

import android.os.Handler;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.SpShopPartResult;

import java.util.List;

/** Stock list of all parts; rows are selected by tapping. */
public class StockAllAdapter extends PartRowAdapter {

    public StockAllAdapter(List<SpShopPartResult> parts, List<SpShopPartResult> selected, Handler handler) {
        super(parts, selected, handler, R.layout.t3_stock_all_item);
    }
}
