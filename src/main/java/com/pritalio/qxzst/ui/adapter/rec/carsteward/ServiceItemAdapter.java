/*
 * Shows each steward service item as a row built in code, with a text and a 提醒 button. The text
 * gives the item name and the days left. The button posts a message with what 0 and the item as
 * obj to the handler, which takes over from there.
 */
package com.pritalio.qxzst.ui.adapter.rec.carsteward;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritalio.qxzst.erp.model.manage.StewardServiceItemResult;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseListAdapter;

import java.util.List;

/**
 * A client's steward service items with the days left; a row's button sends the item to the
 * handler (obj = the item) to remind the owner.
 */
public class ServiceItemAdapter extends BaseListAdapter<StewardServiceItemResult> {

    private final Handler handler;

    public ServiceItemAdapter(List<StewardServiceItemResult> items, Handler handler) {
        super(items, XDYApplication.getInstance());
        this.handler = handler;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(parent.getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            TextView text = new TextView(parent.getContext());
            row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            Button button = new Button(parent.getContext());
            button.setText("提醒");
            // The button is made non-focusable so that a tap elsewhere on the row still reaches
            // the list's item click.
            button.setFocusable(false);
            row.addView(button);
        }
        final StewardServiceItemResult item = mDatas.get(position);
        ((TextView) row.getChildAt(0)).setText(item.getServiceItemName() + "  剩余" + item.getRestDay() + "天");
        // The listener is replaced on every bind, so a recycled button always sends the item its
        // row now shows.
        row.getChildAt(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.obtainMessage(0, item).sendToTarget();
            }
        });
        return row;
    }
}
