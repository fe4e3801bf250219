/*
 * Fills the stock change layout with part name, brand, property, code, spec, amount, operator,
 * change type and time, using RowAdapter's text, property and date helpers. The package-private
 * constructor lets a subclass bind the same fields into its own layout.
 */
package com.pritalio.qxzst.ui.adapter.storeroom;

import android.view.View;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.SpPartChangeRecordResult;

import java.util.List;

/** Stock changes of parts: part, kind, amount, operator and time. */
public class PartChangeRecordAdapter extends RowAdapter<SpPartChangeRecordResult> {

    /**
     * Indexed by the record's type code, so type 0 reads 入库 and type 3 reads 出库.
     */
    private static final String[] TYPES = {"入库", "退料", "盘盈", "出库", "退货", "盘亏", "报废"};

    public PartChangeRecordAdapter(List<SpPartChangeRecordResult> records) {
        this(records, R.layout.t3_stock_change_record_item);
    }

    PartChangeRecordAdapter(List<SpPartChangeRecordResult> records, int layoutId) {
        super(records, layoutId);
    }

    @Override
    protected void bind(View row, SpPartChangeRecordResult record, int position) {
        text(row, R.id.txt_name, record.getPartName());
        text(row, R.id.txt_brand, record.getPartBrand());
        text(row, R.id.txt_property, property(record.getProperty()));
        text(row, R.id.txt_code, record.getCode());
        text(row, R.id.txt_model, record.getSpec());
        text(row, R.id.txt_count, record.getAmount());
        text(row, R.id.txt_OperatorName, record.getOperatorName());
        Integer type = record.getType();
        // A null or out-of-range type shows empty instead of failing. With seven entries, only
        // types 0 to 6 get a name.
        text(row, R.id.txt_Type, type != null && type >= 0 && type < TYPES.length ? TYPES[type] : "");
        text(row, R.id.txt_time, date(record.getChangeTime()));
    }
}
