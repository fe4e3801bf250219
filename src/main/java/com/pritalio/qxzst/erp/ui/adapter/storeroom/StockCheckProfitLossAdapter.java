/*
 * Adapts a list of strings into profit/loss rows using a fixed layout. convert sets no views, so
 * each row shows only what the layout itself contains.
 */
package com.pritalio.qxzst.erp.ui.adapter.storeroom;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;

import java.util.ArrayList;

public class StockCheckProfitLossAdapter extends BaseAdapter<String> {

    public StockCheckProfitLossAdapter() {
        super(R.layout.fragment_check_profit_loss_item, new ArrayList<>());
    }


    @Override
    protected void convert(BaseViewHolder holder, String data) {


    }
}
