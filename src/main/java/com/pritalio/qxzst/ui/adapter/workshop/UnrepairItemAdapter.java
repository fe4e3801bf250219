/*
 * Draws an expandable list in which each group row shows an item's number, name and staff name
 * with a tick, and each child row shows one of that item's parts with its amount. The tick is not
 * stored in the row. It is recomputed on every bind from the shared selection list, and a tap on
 * it toggles the item in that list and then redraws. RepairItemAdapter reuses the selection field
 * and the child rows.
 */
package com.pritalio.qxzst.ui.adapter.workshop;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.workshop.OrderItemPartResult;
import com.pritalio.qxzst.erp.model.workshop.UnrepairItemResult;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.ui.adapter.ExpandListAdapter;

import java.util.List;

/**
 * An order's service items not yet taken (groups) with their parts (children). The tick on a row
 * adds the item to or removes it from the caller's selection list, which the adapter shares.
 */
public class UnrepairItemAdapter extends ExpandListAdapter<UnrepairItemResult, OrderItemPartResult> {

    /**
     * Raw type so that subclasses can pass a list of their own item type. The contains and remove
     * calls below find items through equals. The caller owns this list, so changes made here are
     * seen by the caller at once.
     */
    protected final List selectedItems;

    public UnrepairItemAdapter(List<? extends UnrepairItemResult> items, List selectedItems) {
        super(items);
        this.selectedItems = selectedItems;
    }

    @Override
    protected List<OrderItemPartResult> children(UnrepairItemResult item) {
        // Each item's part list is the source of the child rows under that item.
        return item.getOrderItemParts();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(XDYApplication.getInstance(), R.layout.t3_workshop_wait_get_work_item, null);
        }
        // The number shown is position plus one, so group 0 reads "1、" followed by the name.
        final UnrepairItemResult item = getGroup(groupPosition);
        ((TextView) convertView.findViewById(R.id.proName)).setText((groupPosition + 1) + "、" + item.getItemName());
        ((TextView) convertView.findViewById(R.id.empName)).setText(item.getStaName());
        ImageView tick = (ImageView) convertView.findViewById(R.id.selectImg);
        // Reset on every bind because convertView may be a recycled row that showed another item's
        // state.
        ViewUtil.showImg(tick, selectedItems.contains(item) ? R.drawable.t4_ruku_duoxuan2 : R.drawable.t4_yuyue_weixuanzhong);
        // A new listener replaces any listener left on a recycled row. It captures the item shown
        // now, so the tap acts on that item.
        tick.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onClick(View v) {
                // remove returns true only if the item was in the list, so one call both tests and
                // removes. The item is added only when it was absent, which gives a toggle.
                if (!selectedItems.remove(item)) {
                    selectedItems.add(item);
                }
                // Redraws so that every tick is recomputed from the changed list.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(XDYApplication.getInstance(), R.layout.t3_workshop_perf_dialog_item, null);
        }
        // The amount is shown after an "x", so an amount of 2 reads "x2".
        OrderItemPartResult part = getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.leftText)).setText(part.getPartName());
        ((TextView) convertView.findViewById(R.id.rightText)).setText("x" + part.getAmount());
        return convertView;
    }
}
