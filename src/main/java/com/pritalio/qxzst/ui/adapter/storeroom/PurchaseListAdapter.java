/*
 * Turns purchase orders into rows of one layout and passes user actions to the screen's handler
 * instead of acting on them itself. bind runs for every shown row and sets new listeners each
 * time, because list rows are reused. askCancelReason is reached only from the long-tap path and
 * reports back through the same handler. The positions it sends index the list given to the
 * constructor, so the screen looks the order up in its own list.
 */
package com.pritalio.qxzst.ui.adapter.storeroom;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.SpPurchaseResult;

import java.util.List;

/**
 * Purchase orders of one state (listType 1 purchasing, 2 completed, 3 cancelled). A tap sends the
 * handler what 1 with the row position as arg1; a long tap on a purchasing order asks for a cancel
 * reason and sends what 0 with the reason as obj and the row position as arg1.
 */
public class PurchaseListAdapter extends RowAdapter<SpPurchaseResult> {

    private final Context context;
    private final int listType;
    private final Handler handler;

    public PurchaseListAdapter(Context context, List<SpPurchaseResult> purchases, int listType, Handler handler) {
        super(purchases, R.layout.t3_stock_purchase_list_detail_item);
        this.context = context;
        this.listType = listType;
        this.handler = handler;
    }

    @Override
    protected void bind(View row, SpPurchaseResult purchase, final int position) {
        text(row, R.id.tv_supplier, purchase.getSupplierName());
        text(row, R.id.tv_time, date(purchase.getPurchaseTime()));
        text(row, R.id.tv_price, "￥" + purchase.getAllPrice());
        // Integer.valueOf(1).equals keeps a null isOnline from unboxing, so null or any value but
        // 1 shows the parts-city label.
        text(row, R.id.tv_purchaseWay, Integer.valueOf(1).equals(purchase.getIsOnline()) ? "互联网采购" : "汽配城采购");
        text(row, R.id.tv_payState, Integer.valueOf(1).equals(purchase.getPayStatus()) ? "已付款" : "未付款");
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message.obtain(handler, 1, position, 0).sendToTarget();
            }
        });
        // Passing null clears a long-tap listener that a reused row kept from a purchasing order,
        // so completed and cancelled rows offer no cancel.
        row.setOnLongClickListener(listType != 1 ? null : new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                askCancelReason(position);
                // Returning true consumes the long tap, so the plain tap message is not sent as
                // well.
                return true;
            }
        });
    }

    private void askCancelReason(final int position) {
        final EditText input = new EditText(context);
        new AlertDialog.Builder(context).setTitle("取消原因").setView(input)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The reason is trimmed, so a blank field sends an empty string; the
                        // cancel button closes the dialog without sending anything.
                        Message.obtain(handler, 0, position, 0, input.getText().toString().trim()).sendToTarget();
                    }
                }).setNegativeButton("取消", null).show();
    }
}
