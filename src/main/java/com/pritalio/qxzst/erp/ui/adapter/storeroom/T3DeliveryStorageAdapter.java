/*
 * Lists a part's stock locations with the available amount and an editable quantity per row. Each
 * EditText keeps one TextListener in its tag, rebound on every bind to that row's record, so
 * typing writes into the record's outAmount. With type 1 every edit also recalculates the sum of
 * all rows into tv_reCount. Any other type rejects a quantity above the row's stock.
 */
package com.pritalio.qxzst.erp.ui.adapter.storeroom;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.rec.SpStockResult;
import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;
import com.pritalio.qxzst.erp.util.ToastUtil;

public class T3DeliveryStorageAdapter extends CommonAdapter<SpStockResult> {


    /**
     * Only written to when type is 1. The no-argument constructor leaves this null and type at 0,
     * so that path is not taken.
     */
    private TextView tv_reCount;
    private int type = 0;

    public T3DeliveryStorageAdapter() {

    }

    public T3DeliveryStorageAdapter(TextView tv_reCount, int type) {
        this.tv_reCount = tv_reCount;
        this.type = type;
    }

    @Override
    protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
        return new BaseViewHolder(View.inflate(XDYApplication.getInstance(), R.layout.t3_stock_delivery_storage_item, null));
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, int pos, final SpStockResult data) {
        holder.setText(R.id.tv_library, data.getWarehouse() + "-" + data.getShelfNo() + "-" + data.getShelfLayer());
        // Shows the absolute value of the integer part of the amount; for example, -3.7 shows as
        // 3.
        holder.setText(R.id.tv_amount, "" + Math.abs(data.getAmount().intValue()));

        EditText et_Num = (EditText) holder.getView(R.id.et_Num);
        // The listener is detached before setText and reattached afterwards, so filling in the
        // stored quantity does not fire onTextChanged. Otherwise the listener would write back
        // into the record, or cause a recount or redraw. Reassigning data points the reused
        // listener at the record now bound to this view.
        TextListener listener = (TextListener) et_Num.getTag();
        if (listener != null) {
            et_Num.removeTextChangedListener(listener);
            listener.data = data;
        } else {
            listener = new TextListener(data);
            et_Num.setTag(listener);
        }

        // A zero quantity shows as an empty field. A nonzero one shows as the double's string
        // form, for example 2.0.
        if (data.getOutAmount() == 0) {
            et_Num.setText("");
        } else {
            et_Num.setText("" + data.getOutAmount());
        }

        et_Num.addTextChangedListener(listener);
    }

    class TextListener implements TextWatcher {

        private SpStockResult data;

        public TextListener(SpStockResult data) {
            this.data = data;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String countStr = s.toString();
            // Clearing the field counts as 0, so emptying it resets the record's quantity.
            if (TextUtils.isEmpty(countStr)) {
                countStr = "0";
            }

            // a lone minus sign or decimal point is an incomplete number, wait for more input
            if (!"-".equals(countStr) && !".".equals(countStr) && !"-.".equals(countStr)) {
                double outcount = Double.parseDouble(countStr);
                // Type 1 stores any parsed value without a stock check and then totals every row's
                // outAmount from the adapter's data.
                if (type == 1) {
                    data.setOutAmount(outcount);
                    double amount = 0;
                    // Rows holding 1.5 and 2 give a total of 3.5.
                    for (SpStockResult ssr : getDatas()) {
                        amount += ssr.getOutAmount();
                    }
                    tv_reCount.setText("退料数：" + amount);
                } else {
                    // The limit is the integer part of the stock: with stock 5.8, 5 is accepted
                    // and 5.5 is refused. A refused value shows a toast and resets the record to
                    // 0. The redraw then empties the field, and because the bind detaches the
                    // listener first, this method is not re-entered.
                    if (outcount <= data.getAmount().intValue()) {
                        data.setOutAmount(outcount);
                    } else {
                        ToastUtil.showLong("出库数不能大于库存");
                        data.setOutAmount(0.0);
                        notifyDataSetChanged();
                    }
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
