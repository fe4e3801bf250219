/*
 * Backs the counting screen for one warehouse. Each row shows a part's details and booked amount
 * and, when the screen has put the part in checked, its counted amount and a selected mark. The
 * screen owns both lists and changes them, and this adapter only reads them. A confirmed flag,
 * also set by the screen, disables every row. getCheckedList returns the counted rows in display
 * order.
 */
package com.pritalio.qxzst.ui.adapter.storeroom;

import android.view.View;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.SpStockDetailResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Stock of a warehouse to count. The rows in checked (kept by the screen) have a counted amount;
 * once confirmed, the rows show as submitted.
 */
public class StockCheckNewDetailAdapter extends RowAdapter<SpStockDetailResult> {

    private final List<SpStockDetailResult> checked;
    /**
     * Stays false until setConfirmed(true), and it affects only rows bound after the next refresh.
     */
    private boolean confirmed;

    public StockCheckNewDetailAdapter(List<SpStockDetailResult> stocks, List<SpStockDetailResult> checked) {
        super(stocks, R.layout.t3_stock_check_new_detail_item);
        this.checked = checked;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    /** The counted rows, in list order. */
    public List<SpStockDetailResult> getCheckedList() {
        List<SpStockDetailResult> list = new ArrayList<>();
        // Walks mDatas rather than checked so the result follows list order and not the order in
        // which rows were picked; checked items that are no longer in the list are left out.
        for (SpStockDetailResult item : mDatas) {
            if (checked.contains(item)) {
                list.add(item);
            }
        }
        return list;
    }

    @Override
    protected void bind(View row, SpStockDetailResult stock, int position) {
        text(row, R.id.tv_partName, stock.getPartName());
        text(row, R.id.tv_partBrand, stock.getPartBrand());
        text(row, R.id.tv_property, property(stock.getProperty()));
        text(row, R.id.tv_supplier, stock.getSupplier());
        text(row, R.id.tv_spec, stock.getSpec());
        text(row, R.id.tv_oem, stock.getCode());
        text(row, R.id.tv_library, library(stock.getWarehouse(), stock.getShelfNo(), stock.getShelfLayer()));
        text(row, R.id.tv_curAmount, stock.getAmount());
        boolean counted = checked.contains(stock);
        text(row, R.id.tv_amount, counted ? String.valueOf(stock.getStockCount()) : "");
        // check only changes the selected state, and it does nothing if the layout lacks the view.
        check(row, R.id.iv_partSelect, counted);
        row.setEnabled(!confirmed);
    }
}
