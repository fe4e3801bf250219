/*
 * Builds a scrap confirmation whose text lists each stock's warehouse, shelf number and scrap
 * amount, one per line. Confirm reads the handler from the dialog at click time, so setHandler may
 * run after construction but must run before the user confirms; without a handler nothing is sent.
 */
package com.pritalio.qxzst.ui.dialog.storeroom;

import android.content.Context;
import android.os.Handler;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.SpStockResult;
import com.pritalio.qxzst.ui.dialog.common.ConfirmTradeDialog;
import com.pritalio.qxzst.ui.dialog.common.DoTradeListener;

import java.util.List;

/**
 * Lists the stocks to scrap with their amounts and asks to confirm; confirm sends
 * what = R.id.rightButton to the handler set through setHandler.
 */
public class ScrapConfirmDialog extends ConfirmTradeDialog {

    public ScrapConfirmDialog(Context context, List<SpStockResult> stocks) {
        super(context, "确认报废", summary(stocks), "确定", new DoTradeListener() {
            @Override
            protected void onConfirm(android.content.DialogInterface dialog) {
                // The listener is created before the dialog exists, so it casts the dialog it is
                // handed to reach mHandler.
                Handler handler = ((ScrapConfirmDialog) dialog).mHandler;
                if (handler != null) {
                    handler.sendEmptyMessage(R.id.rightButton);
                }
            }
        });
    }

    private static String summary(List<SpStockResult> stocks) {
        StringBuilder text = new StringBuilder();
        for (SpStockResult stock : stocks) {
            // Example: warehouse A, shelf 3, amount 2 gives "A 3  报废数量：2" plus a newline; an empty
            // list gives an empty message.
            text.append(stock.getWarehouse()).append(' ').append(stock.getShelfNo())
                    .append("  报废数量：").append(stock.getScrapAmount()).append('\n');
        }
        return text.toString();
    }
}
