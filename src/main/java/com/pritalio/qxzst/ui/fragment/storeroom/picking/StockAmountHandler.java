/*
 * Checks an amount typed for one stock row of the change-part page against that row's stock, then
 * records it as the row's scrap amount and adds the row to selectedStocks.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.picking;

import android.os.Handler;
import android.os.Message;

import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.model.rec.SpStockResult;

/**
 * The amount typed for the tapped stock row (its index under "pos"): taken from there, at most the
 * stock it holds.
 */
class StockAmountHandler extends Handler {

    private final ChangeMaterialHouseFragment screen;

    StockAmountHandler(ChangeMaterialHouseFragment screen) {
        this.screen = screen;
    }

    @Override
    public void handleMessage(Message msg) {
        Integer pos = (Integer) ErpMap.getValue("pos");
        String text = msg.obj == null ? "" : msg.obj.toString().trim();
        // A missing row index, an index past the end of the list or blank text leaves the page
        // unchanged.
        if (pos == null || pos >= screen.stocks.size() || text.isEmpty()) {
            return;
        }
        SpStockResult stock = screen.stocks.get(pos);
        int amount = Integer.parseInt(text);
        // The amount must run from 1 up to the stock: with 5 in stock, 5 is accepted, while 6 or 0
        // shows the limit.
        if (amount <= 0 || amount > stock.getAmount()) {
            screen.showDialog(-1, "换件数量不能超过库存 " + stock.getAmount());
            return;
        }
        stock.setScrapAmount(amount);
        screen.selectedStocks.add(stock);
        screen.stockAdapter.notifyDataSetChanged();
    }
}
