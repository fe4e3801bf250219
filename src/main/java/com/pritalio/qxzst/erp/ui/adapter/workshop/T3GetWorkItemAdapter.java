/*
 * Binds each repair item waiting to be taken: a numbered item name, the principal's name with a
 * marker shown only when that name is non-empty, a checkbox image reflecting membership in the
 * selection list, and up to two of its parts. When an item has more than two parts a detail view
 * is revealed, and tapping it sends a Message with what set to R.id.partDetail and the item as obj
 * to mHandler.
 */
package com.pritalio.qxzst.erp.ui.adapter.workshop;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.workshop.OrderItemPartResult;
import com.pritalio.qxzst.erp.model.workshop.RepairItemResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 待接工单item
 */
public class T3GetWorkItemAdapter extends BaseAdapter<RepairItemResult> {

    /**
     * The caller's selection list; the adapter only reads it through contains, which uses equals,
     * so changing it and refreshing updates the checkboxes.
     */
    private List<RepairItemResult> selectedItems;

    public T3GetWorkItemAdapter(List<RepairItemResult> items) {
        // Displayed rows start empty and are separate from selectedItems.
        super(R.layout.t3_workshop_wait_get_work_item, new ArrayList<RepairItemResult>());
        selectedItems = items;
    }


    @Override
    protected void convert(BaseViewHolder vHolder, RepairItemResult data) {

        // The number comes from the holder's layout position, not from the item.
        vHolder.setText(R.id.proName, vHolder.getLayoutPosition() + "、" + data.getItemName());
        vHolder.setText(R.id.empName, data.getPrincipalName());
        if (!TextUtils.isEmpty(data.getPrincipalName())) {
            vHolder.getView(R.id.isAcollte).setVisibility(View.VISIBLE);
        }else{
            vHolder.getView(R.id.isAcollte).setVisibility(View.GONE);
        }


        if (selectedItems.contains(data)) {
            ViewUtil.showImg((ImageView)vHolder.getView(R.id.selectImg), R.drawable.t4_ruku_duoxuan2);
        } else {
            ViewUtil.showImg((ImageView)vHolder.getView(R.id.selectImg), R.drawable.t4_ruku_duoxuan1);
        }
        doPartData(vHolder, data);
    }

    /**
     * Shows at most the first two parts inline, as "name-brand" and "X" plus amount; with three or
     * more, partDetail also appears. Example: parts A and B with amounts 2 and 1 fill both lines
     * as "X2" and "X1", and a third part only makes partDetail visible.
     */
    private void doPartData(BaseViewHolder vHolder, final RepairItemResult data) {
        // Null or empty parts hide all three views; visibility is set in every branch because rows
        // are reused.
        if (data.getOrderItemParts() == null || data.getOrderItemParts().size() == 0) {
            vHolder.getView(R.id.partLayout1).setVisibility(View.GONE);
            vHolder.getView(R.id.partLayout2).setVisibility(View.GONE);
            vHolder.getView(R.id.partDetail).setVisibility(View.GONE);
        } else {
            if (data.getOrderItemParts().size() == 1) {
                vHolder.getView(R.id.partLayout1).setVisibility(View.VISIBLE);
                vHolder.getView(R.id.partLayout2).setVisibility(View.GONE);
                vHolder.getView(R.id.partDetail).setVisibility(View.GONE);
                OrderItemPartResult part = data.getOrderItemParts().get(0);
                vHolder.setText(R.id.partcount1, "X" + part.getAmount());
                vHolder.setText(R.id.partName1, part.getPartName() + "-" + part.getPartBrand());
            } else if (data.getOrderItemParts().size() == 2) {
                vHolder.getView(R.id.partLayout1).setVisibility(View.VISIBLE);
                vHolder.getView(R.id.partLayout2).setVisibility(View.VISIBLE);
                vHolder.getView(R.id.partDetail).setVisibility(View.GONE);
                OrderItemPartResult part = data.getOrderItemParts().get(0);
                vHolder.setText(R.id.partName1, part.getPartName() + "-" + part.getPartBrand());
                vHolder.setText(R.id.partcount1, "X" + part.getAmount());
                OrderItemPartResult part2 = data.getOrderItemParts().get(1);
                vHolder.setText(R.id.partName2, part2.getPartName() + "-" + part2.getPartBrand());
                vHolder.setText(R.id.partcount2, "X" + part2.getAmount());
            } else {
                vHolder.getView(R.id.partLayout1).setVisibility(View.VISIBLE);
                vHolder.getView(R.id.partLayout2).setVisibility(View.VISIBLE);
                vHolder.getView(R.id.partDetail).setVisibility(View.VISIBLE);
                OrderItemPartResult part = data.getOrderItemParts().get(0);
                vHolder.setText(R.id.partName1, part.getPartName() + "-" + part.getPartBrand());
                vHolder.setText(R.id.partcount1, "X" + part.getAmount());
                OrderItemPartResult part2 = data.getOrderItemParts().get(1);
                vHolder.setText(R.id.partcount2, "X" + part2.getAmount());
                vHolder.setText(R.id.partName2, part2.getPartName() + "-" + part2.getPartBrand());
            }
            // The listener is set whenever parts exist, but with one or two parts partDetail is
            // gone and so gets no taps.
            vHolder.getView(R.id.partDetail).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message message = Message.obtain();
                    message.what = R.id.partDetail;
                    message.obj = data;
                    mHandler.sendMessage(message);
                }
            });

        }


    }


}
