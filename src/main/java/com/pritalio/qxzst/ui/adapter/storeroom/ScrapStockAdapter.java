package com.pritalio.qxzst.ui.adapter.storeroom;

import android.os.Handler;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.SpShopPartResult;

import java.util.List;

/** Stock list of scrapped parts; rows are selected by tapping. */
public class ScrapStockAdapter extends PartRowAdapter {

    public ScrapStockAdapter(List<SpShopPartResult> parts, List<SpShopPartResult> selected, Handler handler) {
        super(parts, selected, handler, R.layout.t3_stock_scrap_stock_item);
    }
}
