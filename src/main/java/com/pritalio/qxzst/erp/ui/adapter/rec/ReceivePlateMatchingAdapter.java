/*
 * Shows received cars as rows that hold only each car's plate number, starting from an empty list
 * that is filled later.
 */
package com.pritalio.qxzst.erp.ui.adapter.rec;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.ReceiveCarResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;

import java.util.ArrayList;

public class ReceivePlateMatchingAdapter extends BaseAdapter<ReceiveCarResult> {

    public ReceivePlateMatchingAdapter() {
        super(R.layout.receive_plate_matching_item,new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, ReceiveCarResult data) {
        holder.setText(R.id.txt_plateNo,data.getPlateNo());
    }

}
