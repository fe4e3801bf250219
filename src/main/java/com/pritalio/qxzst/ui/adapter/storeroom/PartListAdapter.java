/*
 * Lists the parts of a purchase and keeps two totals on screen: the sum of price times amount in
 * totalView, and that sum plus the freight typed into fareInput in payView. Totals are recomputed
 * whenever the data set is notified and whenever the freight text changes, so removing a part with
 * its delete button updates both.
 */
package com.pritalio.qxzst.ui.adapter.storeroom;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.SpDemandPartResult;
import com.pritalio.qxzst.erp.service.ui_service.AppTextWatcher;

import java.math.BigDecimal;
import java.util.List;

/**
 * Parts of a purchase with amount and purchase price. Keeps the parts' total in totalView and
 * total plus freight (fareInput) in payView; a row's delete button drops the part.
 */
public class PartListAdapter extends RowAdapter<SpDemandPartResult> {

    private final TextView totalView;
    private final EditText fareInput;
    private final TextView payView;

    public PartListAdapter(List<SpDemandPartResult> parts, TextView totalView, EditText fareInput, TextView payView) {
        super(parts, R.layout.t3_stock_purchase_auto_city_item);
        this.totalView = totalView;
        this.fareInput = fareInput;
        this.payView = payView;
        // The watcher is registered once, when the adapter is built, so each freight edit
        // recomputes the totals.
        fareInput.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                showTotals();
            }
        });
    }

    @Override
    public void notifyDataSetChanged() {
        // Overriding notifyDataSetChanged ties the totals to every data change announced through
        // it.
        super.notifyDataSetChanged();
        showTotals();
    }

    /**
     * Parts missing a price or an amount add nothing. For example, prices 12.5 and 3 with amounts
     * 2 and 4 give a total of 37, and a freight of 5 makes the pay 42.
     */
    private void showTotals() {
        BigDecimal total = BigDecimal.ZERO;
        for (SpDemandPartResult part : mDatas) {
            if (part.getPurchasePrice() != null && part.getAmount() != null) {
                total = total.add(part.getPurchasePrice().multiply(new BigDecimal(part.getAmount())));
            }
        }
        BigDecimal fare;
        try {
            // Empty or non-numeric freight, such as "" or "abc", counts as zero instead of
            // failing.
            fare = new BigDecimal(fareInput.getText().toString().trim());
        } catch (NumberFormatException e) {
            fare = BigDecimal.ZERO;
        }
        totalView.setText("￥" + total);
        payView.setText("￥" + total.add(fare));
    }

    @Override
    protected void bind(View row, final SpDemandPartResult part, int position) {
        text(row, R.id.txt_partName, part.getName());
        text(row, R.id.txt_partCode, part.getCode());
        text(row, R.id.edt_amount, part.getAmount());
        text(row, R.id.edt_price, part.getPurchasePrice());
        row.findViewById(R.id.txt_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the part from the adapter's list using equals. The notify that follows
                // also refreshes both totals.
                mDatas.remove(part);
                notifyDataSetChanged();
            }
        });
    }
}
