/*
 * Lets the user type, for each stock location, how many pieces go out, and writes every edit
 * straight into that row's SpStockResult, so the screen reads the amounts from its own list.
 * Because list rows are reused, each bind detaches the watcher the EditText had before and
 * attaches one tied to the current item.
 */
package com.pritalio.qxzst.ui.adapter.storeroom;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.SpStockResult;
import com.pritalio.qxzst.erp.service.ui_service.AppTextWatcher;

import java.util.List;

/** Stock of a part by location; the amount typed in a row is what goes out from there. */
public class SpStockAdapter extends RowAdapter<SpStockResult> {

    public SpStockAdapter(List<SpStockResult> stocks) {
        super(stocks, R.layout.t3_stock_delivery_storage_item);
    }

    @Override
    protected void bind(View row, final SpStockResult stock, int position) {
        text(row, R.id.tv_library, library(stock.getWarehouse(), stock.getShelfNo(), stock.getShelfLayer()));
        text(row, R.id.tv_amount, stock.getAmount());
        EditText input = (EditText) row.findViewById(R.id.et_Num);
        // The tag holds the watcher from the previous bind. If it were left attached, the setText
        // below and any later typing would also write into the item this row showed before.
        Object old = input.getTag();
        if (old instanceof TextWatcher) {
            input.removeTextChangedListener((TextWatcher) old);
        }
        // An out amount of 0 or less shows an empty field. The int cast drops any fraction, so 2.7
        // shows 2.
        input.setText(stock.getOutAmount() > 0 ? String.valueOf((int) stock.getOutAmount()) : "");
        TextWatcher watcher = new AppTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                int amount = 0;
                try {
                    amount = Integer.parseInt(s.toString().trim());
                } catch (NumberFormatException e) {
                    // empty or not a number: nothing goes out from this location
                }
                stock.setOutAmount(amount);
            }
        };
        input.addTextChangedListener(watcher);
        input.setTag(watcher);
    }
}
