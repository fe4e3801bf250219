/*
 * Handles two kinds of message for the scrap screen. A rightButton message sends the selected
 * stock rows to the scrap URL. Any other message carries the amount typed for the row whose index
 * is stored under "pos". An accepted amount is stored on that row, the row joins screen.selected
 * and the list redraws. scrap() reads only selected, so rows must get their amounts before the
 * confirm.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import android.os.Handler;
import android.os.Message;

import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.model.rec.SpStockResult;
import com.pritalio.qxzst.erp.model.storeroom.SpStockParam;
import com.pritalio.qxzst.ui.fragment.storeroom.DoneCallback;
import com.pritalio.qxzst.util.HttpClient;

import java.util.ArrayList;
import java.util.List;

/**
 * The scrap amount typed for the tapped stock row (its index under "pos"), at most its stock; on
 * the confirm dialog's R.id.rightButton the chosen amounts are scrapped.
 */
class ScrapHandler extends Handler {

    private final ScrapMaterialFragment screen;

    ScrapHandler(ScrapMaterialFragment screen) {
        this.screen = screen;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == R.id.rightButton) {
            scrap();
            return;
        }
        Integer pos = (Integer) ErpMap.getValue("pos");
        String text = msg.obj == null ? "" : msg.obj.toString().trim();
        // Nothing happens if no row index is stored, the index is past the list's end or the text
        // is blank.
        if (pos == null || pos >= screen.stocks.size() || text.isEmpty()) {
            return;
        }
        SpStockResult stock = screen.stocks.get(pos);
        int amount = Integer.parseInt(text);
        // Example: with 5 in stock, 5 is accepted, while 0 or 6 shows the dialog with the stock
        // figure.
        if (amount <= 0 || amount > stock.getAmount()) {
            screen.showDialog(-1, "报废数量不能超过库存 " + stock.getAmount());
            return;
        }
        stock.setScrapAmount(amount);
        screen.selected.add(stock);
        screen.adapter.notifyDataSetChanged();
    }

    private void scrap() {
        // Builds one SpStockParam per selected row, copying where the stock sits (part, supplier,
        // warehouse, shelf and layer) along with its scrap amount.
        List<SpStockParam> params = new ArrayList<>();
        for (SpStockResult stock : screen.selected) {
            SpStockParam param = new SpStockParam();
            param.setPartId(stock.getPartId());
            param.setSupplierId(stock.getSupplierId());
            param.setWarehouseId(stock.getWarehouseId());
            param.setShelfNo(stock.getShelfNo());
            param.setShelfLayer(stock.getShelfLayer());
            param.setAmount(stock.getScrapAmount());
            params.add(param);
        }
        // Loading shows before the POST, and DoneCallback answers with 报废成功.
        screen.showLoading();
        HttpClient.request(HttpMethod.POST, screen.requestKeys.SCRAP_MATERIAL_URL, params, new DoneCallback(screen, "报废成功"));
    }
}
