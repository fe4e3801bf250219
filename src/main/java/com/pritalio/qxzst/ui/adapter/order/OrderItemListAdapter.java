/*
 * Groups are the order's items, and children come from each item's getShowItemDetails; both are
 * read through the ExpandListAdapter base. Every group and child row is built in code by row(),
 * which lays out the text and the buttons and wires each button to send its message id with a
 * fixed obj. setStatus stores the order's status and redraws, and on each redraw editable()
 * decides whether any buttons are added.
 */
package com.pritalio.qxzst.ui.adapter.order;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.SpOrderItemDetailResult;
import com.pritalio.qxzst.erp.model.rec.SpOrderItemResult;
import com.pritalio.qxzst.ui.adapter.ExpandListAdapter;

import java.math.BigDecimal;
import java.util.List;

/**
 * An order's items (groups) and their materials (children). The buttons send to the handler:
 * coupon what R.id.discountButton, labour discount R.id.updateTPriceButton, insurance
 * R.id.insureAmt (obj = the item's position); material discount R.id.updatePriceButton and delete
 * R.id.deleteButton (obj = int[]{item, material}). A settled order (status above 6) shows no
 * buttons.
 */
public class OrderItemListAdapter extends ExpandListAdapter<SpOrderItemResult, SpOrderItemDetailResult> {

    private final Handler handler;
    /**
     * Stays null until setStatus is called, and a null status leaves the rows editable.
     */
    private Integer status;

    public OrderItemListAdapter(Handler handler, List<SpOrderItemResult> items, Integer isRescue, Integer receiveId) {
        super(items);
        this.handler = handler;
    }

    public void setStatus(Integer status) {
        this.status = status;
        notifyDataSetChanged();
    }

    private boolean editable() {
        // For example, status 6 keeps the buttons, while status 7 removes them from every row.
        return status == null || status <= 6;
    }

    @Override
    protected List<SpOrderItemDetailResult> children(SpOrderItemResult item) {
        return item.getShowItemDetails();
    }

    private static String money(BigDecimal value) {
        // A null price prints as "0"; toPlainString avoids exponent notation.
        return value == null ? "0" : value.toPlainString();
    }

    /** A row: the text, then one button per label sending what[i] with obj. */
    private LinearLayout row(Context context, String text, String[] labels, int[] whats, final Object obj) {
        LinearLayout row = new LinearLayout(context);
        row.setPadding(60, 10, 10, 10);
        TextView textView = new TextView(context);
        textView.setText(text);
        row.addView(textView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        // The editable check sits in the loop condition, so a settled order gets the text alone.
        // labels and whats are paired by index and must have the same length.
        for (int i = 0; editable() && i < labels.length; i++) {
            final int what = whats[i];
            Button button = new Button(context);
            button.setText(labels[i]);
            button.setFocusable(false);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every button in a row sends the same obj, so the message id alone tells the
                    // handler which button was pressed.
                    handler.obtainMessage(what, obj).sendToTarget();
                }
            });
            row.addView(button);
        }
        return row;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        SpOrderItemResult item = getGroup(groupPosition);
        // Deleted items stay in the list, marked "（已删除）" and shown with their real price.
        String text = item.getItemName() + "  ¥" + money(item.getRealPrice())
                + (item.isDelete() ? "（已删除）" : "");
        return row(parent.getContext(), text, new String[]{"优惠", "工时", "保险"},
                new int[]{R.id.discountButton, R.id.updateTPriceButton, R.id.insureAmt}, groupPosition);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        SpOrderItemDetailResult detail = getChild(groupPosition, childPosition);
        String text = detail.getPartName() + "  ×" + detail.getAmount() + "  ¥" + money(detail.getRealPrice())
                + (detail.isDelete() ? "（已删除）" : "");
        // Children send int[]{groupPosition, childPosition}, for example {1, 2} for the third
        // material of the second item, so the handler can find the material through getChild.
        return row(parent.getContext(), text, new String[]{"打折", "删除"},
                new int[]{R.id.updatePriceButton, R.id.deleteButton}, new int[]{groupPosition, childPosition});
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets taps on material rows reach the list's child click listener.
        return true;
    }
}
