/*
 * Builds its content in code: a title above a ListView whose rows show each item's toString
 * through a plain ArrayAdapter. The dialog is its own item-click listener. A tap dismisses it
 * first and then passes the position to each receiver that is set: handler, callback and item
 * listener, in that order. Subclasses such as CouponDialog pass a prepared list through the
 * protected constructor and register their own listener.
 */
package com.pritalio.qxzst.ui.dialog.common;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.dialog.NormalDialog;

import java.util.Arrays;
import java.util.List;

/**
 * Lists items under a title. A tap closes the dialog and hands the row index on: to the handler
 * as what = the id given, obj = Integer index; to the callback as callBack(Integer index); to an
 * item listener as onItemClick(list, row, index, index).
 */
public class CheckPriceTypeDialog extends NormalDialog implements AdapterView.OnItemClickListener {

    protected final ListView listView;
    /**
     * Stays 0 unless the handler constructor sets it.
     */
    private int what;
    private CallBackInterface callback;
    private AdapterView.OnItemClickListener itemListener;

    public CheckPriceTypeDialog(Context context, String title, String[] items) {
        // Arrays.asList wraps the array, so the rows show the array's own entries.
        this(context, title, Arrays.asList(items));
    }

    public CheckPriceTypeDialog(Context context, String title, String[] items, Handler handler, int what) {
        this(context, title, items);
        // mHandler is the field inherited from NormalDialog; this constructor assigns it directly.
        this.mHandler = handler;
        this.what = what;
    }

    protected CheckPriceTypeDialog(Context context, String title, List<?> items) {
        super(context);
        // 16 dp converted to pixels, e.g. 32 px at density 2.0.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setBackgroundColor(Color.WHITE);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(18);
        titleView.setPadding(pad, pad, pad, pad);
        body.addView(titleView);
        listView = new ListView(context);
        // Unchecked cast; each row shows the item's toString.
        listView.setAdapter(new ArrayAdapter<Object>(context, android.R.layout.simple_list_item_1, (List<Object>) items));
        listView.setOnItemClickListener(this);
        body.addView(listView);
        setContentView(body);
    }

    public void setCallback(CallBackInterface callback) {
        this.callback = callback;
    }

    protected void setItemListener(AdapterView.OnItemClickListener listener) {
        this.itemListener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dismiss();
        if (mHandler != null) {
            // obj is the position boxed as an Integer.
            mHandler.obtainMessage(what, position).sendToTarget();
        }
        if (callback != null) {
            callback.callBack(position);
        }
        if (itemListener != null) {
            // ArrayAdapter's item id is its position, so id equals the index here.
            itemListener.onItemClick(parent, view, position, id);
        }
    }
}
