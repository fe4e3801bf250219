/*
 * Each past-order item is one group row with a check box and one or two buttons. Items have no
 * children here: children returns null and getChildView draws nothing. The caller owns both lists.
 * The adapter reads items through the ExpandListAdapter base, and the check boxes write straight
 * into selectedItems, which the screen reads afterwards. Button taps go out as handler messages
 * built by button().
 */
package com.pritalio.qxzst.ui.adapter.order;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.SpHyOrderItemResult;
import com.pritalio.qxzst.ui.adapter.ExpandListAdapter;

import java.util.List;

/**
 * A past order's items: each row's box puts the item into (or takes it out of) the selected
 * list; "照片" sends what R.id.img_pics (obj = the position), "返修原因" what R.id.outRework
 * (obj = {position, the button}) to the handler.
 */
public class OrderItemAdapter extends ExpandListAdapter<SpHyOrderItemResult, Object> {

    /**
     * This is the caller's own list, changed in place by the check boxes; membership is tested
     * with the items' equals.
     */
    private final List<SpHyOrderItemResult> selectedItems;
    private final Handler handler;

    public OrderItemAdapter(List<SpHyOrderItemResult> items, List<SpHyOrderItemResult> selectedItems, Handler handler) {
        super(items);
        this.selectedItems = selectedItems;
        this.handler = handler;
    }

    @Override
    protected List<Object> children(SpHyOrderItemResult item) {
        return null;
    }

    /**
     * Adds a non-focusable button to the row, so the row itself still receives list clicks. If obj
     * is an Object[], it is replaced at tap time by {its first element, the tapped view}, so the
     * handler learns which button was pressed: new Object[]{3} arrives as {3, button}. Any other
     * obj is sent unchanged.
     */
    private Button button(LinearLayout row, String label, final int what, final Object obj) {
        Button button = new Button(row.getContext());
        button.setText(label);
        button.setFocusable(false);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.obtainMessage(what, obj instanceof Object[] ? new Object[]{((Object[]) obj)[0], v} : obj).sendToTarget();
            }
        });
        row.addView(button);
        return button;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A fresh row is built on every call, so each row's listener and buttons always match the
        // item now at this position.
        LinearLayout row = new LinearLayout(parent.getContext());
        final SpHyOrderItemResult item = getGroup(groupPosition);
        CheckBox box = new CheckBox(parent.getContext());
        box.setFocusable(false);
        // The box starts from the selected list, so a redrawn row shows the choice already made.
        box.setChecked(selectedItems.contains(item));
        box.setText(item.getItemName() + "  ¥" + (item.getAllPrice() == null ? "0" : item.getAllPrice().toPlainString())
                + (item.getPrincipalName() == null ? "" : "  " + item.getPrincipalName()));
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The contains check stops an item from being added twice when its box is checked
                // again; unchecking removes it.
                if (isChecked && !selectedItems.contains(item)) {
                    selectedItems.add(item);
                } else if (!isChecked) {
                    selectedItems.remove(item);
                }
            }
        });
        row.addView(box, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        button(row, "照片", R.id.img_pics, groupPosition);
        // Only items whose out-rework flag equals 1 get the second button; a null flag counts as
        // not set.
        if (item.getOutRework() != null && item.getOutRework() == 1) {
            button(row, "返修原因", R.id.outRework, new Object[]{groupPosition});
        }
        return row;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return null;
    }
}
