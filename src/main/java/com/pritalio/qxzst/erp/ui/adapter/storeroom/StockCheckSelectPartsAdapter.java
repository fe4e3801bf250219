/*
 * Renders stock-check part rows, each with name, code and spec, its warehouse text and stock
 * amount, plus a check image. The check image shows checked when the row's item is in a selection
 * list supplied by the caller. The adapter never changes that selection itself; the caller passes
 * it in through setSelectParts, which redraws every row.
 */
package com.pritalio.qxzst.erp.ui.adapter.storeroom;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.StockCheckPartsResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class StockCheckSelectPartsAdapter extends BaseAdapter<StockCheckPartsResult> {

    private List<StockCheckPartsResult> mSelectParts = new ArrayList<>();

    public StockCheckSelectPartsAdapter() {
        super(R.layout.activity_check_select_parts_item, new ArrayList());
    }

    /**
     * A null argument becomes an empty list, so convert can call contains without a null check. A
     * non-null list is stored by reference, so later edits by the caller only show after another
     * redraw.
     */
    public void setSelectParts(List<StockCheckPartsResult> selectParts) {
        if (selectParts == null) {
            this.mSelectParts = new ArrayList<>();
            notifyDataSetChanged();
        } else {
            this.mSelectParts = selectParts;
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, StockCheckPartsResult data) {
        ImageView img_selected = holder.getView(R.id.img_selected);
        holder.setText(R.id.txt_part_detail, data.getPartName() + "-" + data.getPartCode() + "-" + data.getSpec());
        holder.setText(R.id.txt_library, data.getWarehouseInfo());
        holder.setText(R.id.txt_stockNum, "库存：" + data.getAmount());
        // Membership is decided by List.contains, which uses StockCheckPartsResult equality.
        if (mSelectParts.contains(data)) {
            ViewUtil.showImg(img_selected, R.drawable.t4_ruku_duoxuan2);
        } else {
            ViewUtil.showImg(img_selected, R.drawable.t4_ruku_duoxuan1);
        }
    }
}
