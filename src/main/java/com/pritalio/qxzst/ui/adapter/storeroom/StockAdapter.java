package com.pritalio.qxzst.ui.adapter.storeroom;

import android.view.View;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.SpStockResult;

import java.util.List;

/**
 * Stock of a part by location. The screen keeps the chosen rows in selected, each with the amount
 * taken from it (scrapAmount); those rows show that amount.
 */
public class StockAdapter extends RowAdapter<SpStockResult> {

    private final List<SpStockResult> selected;

    public StockAdapter(List<SpStockResult> stocks, List<SpStockResult> selected) {
        super(stocks, R.layout.dlg_scrap_parts_item);
        this.selected = selected;
    }

    /** type: the kind of taking (1 change); the rows look the same. */
    public StockAdapter(List<SpStockResult> stocks, List<SpStockResult> selected, int type) {
        this(stocks, selected);
    }

    @Override
    protected void bind(View row, SpStockResult stock, int position) {
        text(row, R.id.txt_library, library(stock.getWarehouse(), stock.getShelfNo(), stock.getShelfLayer()));
        text(row, R.id.txt_parts_amount, stock.getAmount());
        text(row, R.id.txt_parts_odd, stock.getSupplier());
        boolean chosen = selected.contains(stock);
        text(row, R.id.edt_amount, chosen ? String.valueOf((int) stock.getScrapAmount()) : "");
        row.setSelected(chosen);
    }
}
